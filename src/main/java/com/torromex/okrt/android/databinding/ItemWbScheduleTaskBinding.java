/*
 * Holds direct references to the views of the item_wb_schedule_task layout, whose LinearLayout
 * root holds thirteen looked-up children, including a CircleProgressView, a FlexboxLayout and a
 * RecyclerView. Both inflate overloads create the layout and pass the root to bind. bind checks
 * each child ID in a fixed order, casts the root part-way through, and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing ID. All fields are
 * final and non-null once the constructor has run.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemWbScheduleTaskBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childCount;

  /**
   * ivPriority and tvPriority are separate views found under different IDs, iv_priority and
   * tv_priority.
   */
  @NonNull
  public final ImageFilterView ivPriority;

  @NonNull
  public final ImageView mainWorkingItemCheckboxImg;

  @NonNull
  public final TextView mainWorkingItemDate;

  @NonNull
  public final ImageFilterView mainWorkingItemHeadImg;

  /**
   * mainWorkingItemRl is not a child; bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout mainWorkingItemRl;

  @NonNull
  public final TextView mainWorkingItemTx;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final FlexboxLayout rlDateSon;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvFatherTask;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvRelatedInfo;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * All fifteen parameters are matched by position; any reordering here must match the call at the
   * end of bind.
   */
  private ItemWbScheduleTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView childCount,
      @NonNull ImageFilterView ivPriority, @NonNull ImageView mainWorkingItemCheckboxImg,
      @NonNull TextView mainWorkingItemDate, @NonNull ImageFilterView mainWorkingItemHeadImg,
      @NonNull LinearLayout mainWorkingItemRl, @NonNull TextView mainWorkingItemTx,
      @NonNull CircleProgressView progressBar, @NonNull FlexboxLayout rlDateSon,
      @NonNull RecyclerView rvLabels, @NonNull TextView tvFatherTask, @NonNull TextView tvPriority,
      @NonNull TextView tvRelatedInfo, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.childCount = childCount;
    this.ivPriority = ivPriority;
    this.mainWorkingItemCheckboxImg = mainWorkingItemCheckboxImg;
    this.mainWorkingItemDate = mainWorkingItemDate;
    this.mainWorkingItemHeadImg = mainWorkingItemHeadImg;
    this.mainWorkingItemRl = mainWorkingItemRl;
    this.mainWorkingItemTx = mainWorkingItemTx;
    this.progressBar = progressBar;
    this.rlDateSon = rlDateSon;
    this.rvLabels = rvLabels;
    this.tvFatherTask = tvFatherTask;
    this.tvPriority = tvPriority;
    this.tvRelatedInfo = tvRelatedInfo;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbScheduleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbScheduleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through addView below, so passing true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_wb_schedule_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbScheduleTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast only after the first five lookups, so a layout missing child_count
      // reports that ID before any ClassCastException for a wrong root class.
      id = R.id.child_count;
      TextView childCount = rootView.findViewById(id);
      if (childCount == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      ImageFilterView ivPriority = rootView.findViewById(id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.main_working_item_checkbox_img;
      ImageView mainWorkingItemCheckboxImg = rootView.findViewById(id);
      if (mainWorkingItemCheckboxImg == null) {
        break missingId;
      }

      id = R.id.main_working_item_date;
      TextView mainWorkingItemDate = rootView.findViewById(id);
      if (mainWorkingItemDate == null) {
        break missingId;
      }

      id = R.id.main_working_item_head_img;
      ImageFilterView mainWorkingItemHeadImg = rootView.findViewById(id);
      if (mainWorkingItemHeadImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; that check is reached only
      // after the five lookups above succeed.
      LinearLayout mainWorkingItemRl = (LinearLayout) rootView;

      id = R.id.main_working_item_tx;
      TextView mainWorkingItemTx = rootView.findViewById(id);
      if (mainWorkingItemTx == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findViewById returns whatever type the assignment asks for, so a view with this ID that is
      // not a CircleProgressView throws ClassCastException rather than reporting a missing view.
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_date_son;
      FlexboxLayout rlDateSon = rootView.findViewById(id);
      if (rlDateSon == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      RecyclerView rvLabels = rootView.findViewById(id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tv_father_task;
      TextView tvFatherTask = rootView.findViewById(id);
      if (tvFatherTask == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = rootView.findViewById(id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_related_info;
      TextView tvRelatedInfo = rootView.findViewById(id);
      if (tvRelatedInfo == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null, which upholds the @NonNull
      // promise on every public field.
      return new ItemWbScheduleTaskBinding((LinearLayout) rootView, childCount, ivPriority,
          mainWorkingItemCheckboxImg, mainWorkingItemDate, mainWorkingItemHeadImg, mainWorkingItemRl,
          mainWorkingItemTx, progressBar, rlDateSon, rvLabels, tvFatherTask, tvPriority,
          tvRelatedInfo, tvUnreadNum);
    }
    // If rv_labels and tv_unread_num are both absent, the message names rv_labels, the earlier of
    // the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
