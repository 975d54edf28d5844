/*
 * Holds direct references to the views of the item_work_time_details layout, whose
 * ConstraintLayout root holds ten looked-up children: three ImageFilterViews, two ImageViews and
 * five TextViews. Both inflate overloads build the layout and pass its root to bind. bind casts
 * the root, checks each child ID in order, and either returns a fully populated binding or throws
 * a NullPointerException naming the first absent ID. No field can be reassigned afterwards.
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

public final class ItemWorkTimeDetailsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clWorkTimeItem is filled with the root cast to ConstraintLayout, so it and getRoot() are the
   * same view.
   */
  @NonNull
  public final ConstraintLayout clWorkTimeItem;

  @NonNull
  public final ImageFilterView ifvDesc;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final ImageFilterView ifvTime;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * The twelve parameters are bound by position; the call at the end of bind must list them in
   * this same order.
   */
  private ItemWorkTimeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWorkTimeItem, @NonNull ImageFilterView ifvDesc,
      @NonNull ImageFilterView ifvHeadImg, @NonNull ImageFilterView ifvTime,
      @NonNull ImageView ivDelete, @NonNull ImageView ivModify, @NonNull TextView tvDesc,
      @NonNull TextView tvDescContent, @NonNull TextView tvUserName, @NonNull TextView tvUserTime,
      @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.clWorkTimeItem = clWorkTimeItem;
    this.ifvDesc = ifvDesc;
    this.ifvHeadImg = ifvHeadImg;
    this.ifvTime = ifvTime;
    this.ivDelete = ivDelete;
    this.ivModify = ivModify;
    this.tvDesc = tvDesc;
    this.tvDescContent = tvDescContent;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTimeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_work_time_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTimeDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any of the
      // ten lookups.
      ConstraintLayout clWorkTimeItem = (ConstraintLayout) rootView;

      id = R.id.ifv_desc;
      ImageFilterView ifvDesc = rootView.findViewById(id);
      if (ifvDesc == null) {
        break missingId;
      }

      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.ifv_time;
      ImageFilterView ifvTime = rootView.findViewById(id);
      if (ifvTime == null) {
        break missingId;
      }

      // ivDelete and ivModify are plain ImageViews, while the three ifv fields above must be
      // ImageFilterView instances, or the assignment throws ClassCastException.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = rootView.findViewById(id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_content;
      TextView tvDescContent = rootView.findViewById(id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = rootView.findViewById(id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = rootView.findViewById(id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all public fields are set.
      return new ItemWorkTimeDetailsBinding((ConstraintLayout) rootView, clWorkTimeItem, ifvDesc,
          ifvHeadImg, ifvTime, ivDelete, ivModify, tvDesc, tvDescContent, tvUserName, tvUserTime,
          tvWorkTime);
    }
    // If iv_delete and tv_work_time are both absent, the message names iv_delete, since lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
