/*
 * Binds the data_null_layout_milepost layout: a ConstraintLayout root with two TextViews,
 * tv_create_milepost and tv_hint1. bind looks them up in that order and builds the binding only
 * when both exist. Both inflate overloads end in bind.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DataNullLayoutMilepostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreateMilepost;

  @NonNull
  public final TextView tvHint1;

  private DataNullLayoutMilepostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreateMilepost, @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.tvCreateMilepost = tvCreateMilepost;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNullLayoutMilepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutMilepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used for layout params; the attach flag triggers addView, so
    // true needs a parent.
    View root = inflater.inflate(R.layout.data_null_layout_milepost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutMilepostBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so the shared error names the first missing view. If
    // tv_create_milepost is found but tv_hint1 is not, id is tv_hint1 when the block is left, and
    // the message names it.
    int id;
    missingId: {
      id = R.id.tv_create_milepost;
      TextView tvCreateMilepost = rootView.findViewById(id);
      if (tvCreateMilepost == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      return new DataNullLayoutMilepostBinding((ConstraintLayout) rootView, tvCreateMilepost,
          tvHint1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
