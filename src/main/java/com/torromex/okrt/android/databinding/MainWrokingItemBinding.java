/*
 * Gives a list item layout rooted at a ConstraintLayout sixteen typed public view fields, so
 * callers can set text, images, a progress view, a label RecyclerView and a FlexboxLayout without
 * repeated lookups. Both inflate overloads create the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind resolves fifteen ids in a fixed order and stops at the
 * first one that is absent. The remaining field, mainWorkingItemRl, is filled with the root
 * itself. An instance is built only when every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * <p>
 * 工作模块item
 */

public final class MainWrokingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same object in mainWorkingItemRl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childCount;

  @NonNull
  public final ImageFilterView ivPriority;

  @NonNull
  public final LinearLayoutCompat llApproval;

  @NonNull
  public final ImageView mainWorkingItemCheckboxImg;

  @NonNull
  public final TextView mainWorkingItemDate;

  @NonNull
  public final ImageFilterView mainWorkingItemHeadImg;

  /**
   * Not found by id: bind assigns the root view here. It is therefore always the same object as
   * getRoot() and can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout mainWorkingItemRl;

  @NonNull
  public final TextView mainWorkingItemTx;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final FlexboxLayout rlDateSon;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvFatherTask;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvRelatedInfo;

  @NonNull
  public final TextView tvUnreadNum;

  private MainWrokingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childCount, @NonNull ImageFilterView ivPriority,
      @NonNull LinearLayoutCompat llApproval, @NonNull ImageView mainWorkingItemCheckboxImg,
      @NonNull TextView mainWorkingItemDate, @NonNull ImageFilterView mainWorkingItemHeadImg,
      @NonNull ConstraintLayout mainWorkingItemRl, @NonNull TextView mainWorkingItemTx,
      @NonNull CircleProgressView progressBar, @NonNull FlexboxLayout rlDateSon,
      @NonNull RecyclerView rvLabels, @NonNull TextView tvApproveStatus,
      @NonNull TextView tvFatherTask, @NonNull TextView tvPriority,
      @NonNull TextView tvRelatedInfo, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.childCount = childCount;
    this.ivPriority = ivPriority;
    this.llApproval = llApproval;
    this.mainWorkingItemCheckboxImg = mainWorkingItemCheckboxImg;
    this.mainWorkingItemDate = mainWorkingItemDate;
    this.mainWorkingItemHeadImg = mainWorkingItemHeadImg;
    this.mainWorkingItemRl = mainWorkingItemRl;
    this.mainWorkingItemTx = mainWorkingItemTx;
    this.progressBar = progressBar;
    this.rlDateSon = rlDateSon;
    this.rvLabels = rvLabels;
    this.tvApproveStatus = tvApproveStatus;
    this.tvFatherTask = tvFatherTask;
    this.tvPriority = tvPriority;
    this.tvRelatedInfo = tvRelatedInfo;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWrokingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWrokingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the item root and not the parent.
    // The parent, when non-null, still resolves the root's layout params.
    View root = inflater.inflate(R.layout.main_wroking_item, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent. The one-argument
      // overload passes null and false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWrokingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order, so when several ids are missing the exception names the
      // earliest. For example, if child_count and tv_unread_num are both absent, the error reports
      // child_count.
      TextView childCount = rootView.findViewById(R.id.child_count);
      if (childCount == null) {
        id = R.id.child_count;
        break missingId;
      }

      ImageFilterView ivPriority = rootView.findViewById(R.id.iv_priority);
      if (ivPriority == null) {
        id = R.id.iv_priority;
        break missingId;
      }

      LinearLayoutCompat llApproval = rootView.findViewById(R.id.ll_approval);
      if (llApproval == null) {
        id = R.id.ll_approval;
        break missingId;
      }

      ImageView mainWorkingItemCheckboxImg = rootView.findViewById(R.id.main_working_item_checkbox_img);
      if (mainWorkingItemCheckboxImg == null) {
        id = R.id.main_working_item_checkbox_img;
        break missingId;
      }

      TextView mainWorkingItemDate = rootView.findViewById(R.id.main_working_item_date);
      if (mainWorkingItemDate == null) {
        id = R.id.main_working_item_date;
        break missingId;
      }

      ImageFilterView mainWorkingItemHeadImg = rootView.findViewById(R.id.main_working_item_head_img);
      if (mainWorkingItemHeadImg == null) {
        id = R.id.main_working_item_head_img;
        break missingId;
      }

      // The root doubles as this field. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the later lookups run.
      ConstraintLayout mainWorkingItemRl = (ConstraintLayout) rootView;

      TextView mainWorkingItemTx = rootView.findViewById(R.id.main_working_item_tx);
      if (mainWorkingItemTx == null) {
        id = R.id.main_working_item_tx;
        break missingId;
      }

      CircleProgressView progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      FlexboxLayout rlDateSon = rootView.findViewById(R.id.rl_date_son);
      if (rlDateSon == null) {
        id = R.id.rl_date_son;
        break missingId;
      }

      RecyclerView rvLabels = rootView.findViewById(R.id.rv_labels);
      if (rvLabels == null) {
        id = R.id.rv_labels;
        break missingId;
      }

      TextView tvApproveStatus = rootView.findViewById(R.id.tv_approve_status);
      if (tvApproveStatus == null) {
        id = R.id.tv_approve_status;
        break missingId;
      }

      TextView tvFatherTask = rootView.findViewById(R.id.tv_father_task);
      if (tvFatherTask == null) {
        id = R.id.tv_father_task;
        break missingId;
      }

      TextView tvPriority = rootView.findViewById(R.id.tv_priority);
      if (tvPriority == null) {
        id = R.id.tv_priority;
        break missingId;
      }

      TextView tvRelatedInfo = rootView.findViewById(R.id.tv_related_info);
      if (tvRelatedInfo == null) {
        id = R.id.tv_related_info;
        break missingId;
      }

      TextView tvUnreadNum = rootView.findViewById(R.id.tv_unread_num);
      if (tvUnreadNum == null) {
        id = R.id.tv_unread_num;
        break missingId;
      }

      // Reached only when all fifteen lookups above returned non-null values, which is what keeps
      // the @NonNull fields valid.
      return new MainWrokingItemBinding((ConstraintLayout) rootView, childCount, ivPriority,
          llApproval, mainWorkingItemCheckboxImg, mainWorkingItemDate, mainWorkingItemHeadImg,
          mainWorkingItemRl, mainWorkingItemTx, progressBar, rlDateSon, rvLabels, tvApproveStatus,
          tvFatherTask, tvPriority, tvRelatedInfo, tvUnreadNum);
    }
    // Converts the int id of the first missing view into its resource name, for instance one
    // ending in id/progress_bar, so the NullPointerException message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
