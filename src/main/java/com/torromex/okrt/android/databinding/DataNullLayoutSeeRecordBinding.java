/*
 * Wraps the data_null_layout_see_record layout: a ConstraintLayout root and its ImageView with id
 * empty_view. Inflation and binding both end in bind, which finds the child once and keeps it
 * beside the root. Callers then use the field instead of repeated lookups.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DataNullLayoutSeeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  private DataNullLayoutSeeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNullLayoutSeeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutSeeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes layout params; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_null_layout_see_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutSeeRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      return new DataNullLayoutSeeRecordBinding((ConstraintLayout) rootView, emptyView);
    }
    // Only reached after empty_view was not found; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
