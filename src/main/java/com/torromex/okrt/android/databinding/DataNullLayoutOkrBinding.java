/*
 * Gives typed access to the data_null_layout_okr layout, a ConstraintLayout root with an ImageView
 * child whose id is empty_view. The inflate overloads lead into bind, which finds that child once
 * and keeps it with the root for later use through the field.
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

public final class DataNullLayoutOkrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  private DataNullLayoutOkrBinding(@NonNull ConstraintLayout rootView,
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
  public static DataNullLayoutOkrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is the separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_null_layout_okr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutOkrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      return new DataNullLayoutOkrBinding((ConstraintLayout) rootView, emptyView);
    }
    // Only reached after a null lookup; the exception reports the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
