/*
 * Binds the okr_menu_item layout, whose root is a ConstraintLayout. inflate builds the tree and
 * passes it to bind, which looks up six child views by id in order and stops at the first missing
 * one with a NullPointerException naming it. Unlike the other children, llMenu is not looked up:
 * it is the root itself, so llMenu and getRoot() return the same object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class OkrMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind stores the root here instead of searching for it by id.
   */
  @NonNull
  public final ConstraintLayout llMenu;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberSelected;

  @NonNull
  public final NestedRecycleview rvFollowedInfo;

  @NonNull
  public final TextView tvHead;

  private OkrMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llMenu,
      @NonNull LinearLayoutCompat llTitle, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName, @NonNull ImageView memberSelected,
      @NonNull NestedRecycleview rvFollowedInfo, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.llTitle = llTitle;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberSelected = memberSelected;
    this.rvFollowedInfo = rvFollowedInfo;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; parent, when given, only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.okr_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root cast comes before any id is assigned, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than taking the missing-id path. No break can happen
      // yet, so id is always assigned before it is read below.
      ConstraintLayout llMenu = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that a break leaves it naming the view that came
      // back null.
      id = R.id.ll_title;
      LinearLayoutCompat llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.member_head_img;
      ImageFilterView memberHeadImg = rootView.findViewById(id);
      if (memberHeadImg == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_selected;
      ImageView memberSelected = rootView.findViewById(id);
      if (memberSelected == null) {
        break missingId;
      }

      id = R.id.rv_followed_info;
      NestedRecycleview rvFollowedInfo = rootView.findViewById(id);
      if (rvFollowedInfo == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      return new OkrMenuItemBinding((ConstraintLayout) rootView, llMenu, llTitle, memberHeadImg,
          memberName, memberSelected, rvFollowedInfo, tvHead);
    }
    // After a break, id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
