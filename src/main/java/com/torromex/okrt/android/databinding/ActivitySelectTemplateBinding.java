/*
 * Binds the activity_select_template layout, whose root is a ConstraintLayout, to three typed
 * child references. inflate builds the tree and calls bind. bind checks each required child in
 * order and constructs the holder only when all three exist, so the public fields are always
 * non-null. Any missing child ends in an exception that names it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivitySelectTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvNeedSubmitList;

  private ActivitySelectTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvNeedSubmitList) {
    this.rootView = rootView;
    this.back = back;
    this.rlTitle = rlTitle;
    this.rvNeedSubmitList = rvNeedSubmitList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point. It receives the root
    // through addView only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_need_submit_list;
      RecyclerView rvNeedSubmitList = rootView.findViewById(id);
      if (rvNeedSubmitList == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to roots of that class; a root of any other class
      // throws ClassCastException after the child lookups pass.
      return new ActivitySelectTemplateBinding((ConstraintLayout) rootView, back, rlTitle,
          rvNeedSubmitList);
    }
    // id holds the id whose lookup failed; for example, if rl_title is absent, back is found first
    // and rv_need_submit_list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
