/*
 * Binds the item_approve_list layout, a ConstraintLayout root with an ImageFilterView and four
 * TextViews, to final fields so the views are looked up once per binding. inflate builds the
 * layout and calls bind. bind resolves the five ids in order and returns a binding only if every
 * one is present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemApproveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObjTitle;

  /**
   * Private: bind is the only caller, and it has checked each argument for null.
   */
  private ItemApproveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHeadImg, @NonNull TextView tvApproveStatus,
      @NonNull TextView tvDepart, @NonNull TextView tvName, @NonNull TextView tvObjTitle) {
    this.rootView = rootView;
    this.ifvHeadImg = ifvHeadImg;
    this.tvApproveStatus = tvApproveStatus;
    this.tvDepart = tvDepart;
    this.tvName = tvName;
    this.tvObjTitle = tvObjTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its LayoutParams. It is attached only by the
    // explicit addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_approve_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup so the throw below can name the missing view. The order
    // runs ifv_head_img, tv_approve_status, tv_depart, tv_name, then tv_obj_title.
    missingId: {
      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_approve_status;
      TextView tvApproveStatus = rootView.findViewById(id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_obj_title;
      TextView tvObjTitle = rootView.findViewById(id);
      if (tvObjTitle == null) {
        break missingId;
      }

      return new ItemApproveListBinding((ConstraintLayout) rootView, ifvHeadImg, tvApproveStatus,
          tvDepart, tvName, tvObjTitle);
    }
    // getResourceName expands the integer id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
