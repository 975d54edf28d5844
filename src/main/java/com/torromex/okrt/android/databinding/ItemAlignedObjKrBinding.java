/*
 * Binds the item_aligned_obj_kr layout, a ConstraintLayout root with nine required children that
 * include an ImageFilterView, a CircleProgressView, a NestedRecycleview and several TextViews.
 * inflate creates the views from the layout resource, and bind fills the final fields through id
 * lookups. Nothing is cached between calls, so each bind call searches the tree again and returns
 * a new binding. A layout missing any of the nine ids cannot be bound: bind throws instead of
 * returning a partial object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ItemAlignedObjKrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final ImageView ivBgObj;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final NestedRecycleview rvKr;

  @NonNull
  public final TextView tvCancelAlign;

  @NonNull
  public final TextView tvCycleName;

  @NonNull
  public final TextView tvObjProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemAlignedObjKrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHeadImg, @NonNull ImageView ivBgObj,
      @NonNull CircleProgressView progressBar, @NonNull NestedRecycleview rvKr,
      @NonNull TextView tvCancelAlign, @NonNull TextView tvCycleName,
      @NonNull TextView tvObjProgress, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ifvHeadImg = ifvHeadImg;
    this.ivBgObj = ivBgObj;
    this.progressBar = progressBar;
    this.rvKr = rvKr;
    this.tvCancelAlign = tvCancelAlign;
    this.tvCycleName = tvCycleName;
    this.tvObjProgress = tvObjProgress;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlignedObjKrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlignedObjKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The later addView attaches the returned root and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_aligned_obj_kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlignedObjKrBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the constructor call and lands on the throw. The block's only other
    // exit is the return, so reaching the throw always means some lookup returned null.
    missingId: {
      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_bg_obj;
      ImageView ivBgObj = rootView.findViewById(id);
      if (ivBgObj == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_kr;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this id but of a different class therefore fails with ClassCastException
      // rather than producing null.
      NestedRecycleview rvKr = rootView.findViewById(id);
      if (rvKr == null) {
        break missingId;
      }

      id = R.id.tv_cancel_align;
      TextView tvCancelAlign = rootView.findViewById(id);
      if (tvCancelAlign == null) {
        break missingId;
      }

      id = R.id.tv_cycle_name;
      TextView tvCycleName = rootView.findViewById(id);
      if (tvCycleName == null) {
        break missingId;
      }

      id = R.id.tv_obj_progress;
      TextView tvObjProgress = rootView.findViewById(id);
      if (tvObjProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemAlignedObjKrBinding((ConstraintLayout) rootView, ifvHeadImg, ivBgObj,
          progressBar, rvKr, tvCancelAlign, tvCycleName, tvObjProgress, tvTitle, tvType);
    }
    // For example, if tv_title is absent while the seven views checked before it are found, id is
    // R.id.tv_title and the message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
