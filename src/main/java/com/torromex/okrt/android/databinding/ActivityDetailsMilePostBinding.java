/*
 * Binds the activity_details_mile_post layout: a ConstraintLayout root and twenty-seven children,
 * one of which, rl_comment, is exposed as a LayoutCommentBinding built over that view instead of
 * as a view. inflate creates the layout and forwards the root to bind; bind resolves each id in a
 * fixed order and keeps the current id so the first absent view can be named in the exception. A
 * returned instance therefore has every field set, and it keeps no state besides these references.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, and final fields mean a binding
 * never changes which views it refers to.
 */
public final class ActivityDetailsMilePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDesc;

  @NonNull
  public final ImageFilterView ifvPrincipalHeadImg;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageFilterView line1;

  /**
   * Typed as plain View, so any view class with this id satisfies bind, but only View methods are
   * available without a cast.
   */
  @NonNull
  public final View lineTempDivider;

  @NonNull
  public final LinearLayout llPrincipal;

  @NonNull
  public final LinearLayout llRelatedInfo;

  @NonNull
  public final LinearLayout llRemindWay;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayout llTempEndTime;

  @NonNull
  public final SmartRefreshLayout mainOsrlcontrol;

  /**
   * Holds a nested binding, not a view; the children of the included layout are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutCommentBinding rlComment;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedRecycleview rvComments;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCommentDy;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Declared as ImageView, not TextView, so text methods are not available on it.
   */
  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvMileTitle;

  @NonNull
  public final TextView tvPrincipalName;

  @NonNull
  public final TextView tvRelatedProject;

  @NonNull
  public final TextView tvRemindWay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RichEditor tvTempDesc;

  @NonNull
  public final View viewTempDesc;

  /**
   * Many parameters share a type, so the argument order in bind's final call must match this list;
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  private ActivityDetailsMilePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDesc, @NonNull ImageFilterView ifvPrincipalHeadImg,
      @NonNull ImageView ivOperate, @NonNull ImageView ivStatus, @NonNull ImageFilterView line1,
      @NonNull View lineTempDivider, @NonNull LinearLayout llPrincipal,
      @NonNull LinearLayout llRelatedInfo, @NonNull LinearLayout llRemindWay,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTemp,
      @NonNull LinearLayout llTempEndTime, @NonNull SmartRefreshLayout mainOsrlcontrol,
      @NonNull LayoutCommentBinding rlComment, @NonNull RelativeLayout rlTitle,
      @NonNull NestedRecycleview rvComments, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCommentDy, @NonNull TextView tvEndTime, @NonNull ImageView tvFinish,
      @NonNull TextView tvMileTitle, @NonNull TextView tvPrincipalName,
      @NonNull TextView tvRelatedProject, @NonNull TextView tvRemindWay, @NonNull TextView tvStatus,
      @NonNull RichEditor tvTempDesc, @NonNull View viewTempDesc) {
    this.rootView = rootView;
    this.flDesc = flDesc;
    this.ifvPrincipalHeadImg = ifvPrincipalHeadImg;
    this.ivOperate = ivOperate;
    this.ivStatus = ivStatus;
    this.line1 = line1;
    this.lineTempDivider = lineTempDivider;
    this.llPrincipal = llPrincipal;
    this.llRelatedInfo = llRelatedInfo;
    this.llRemindWay = llRemindWay;
    this.llStatus = llStatus;
    this.llTemp = llTemp;
    this.llTempEndTime = llTempEndTime;
    this.mainOsrlcontrol = mainOsrlcontrol;
    this.rlComment = rlComment;
    this.rlTitle = rlTitle;
    this.rvComments = rvComments;
    this.scrollView = scrollView;
    this.tvCommentDy = tvCommentDy;
    this.tvEndTime = tvEndTime;
    this.tvFinish = tvFinish;
    this.tvMileTitle = tvMileTitle;
    this.tvPrincipalName = tvPrincipalName;
    this.tvRelatedProject = tvRelatedProject;
    this.tvRemindWay = tvRemindWay;
    this.tvStatus = tvStatus;
    this.tvTempDesc = tvTempDesc;
    this.viewTempDesc = viewTempDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsMilePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsMilePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's ConstraintLayout root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_details_mile_post, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsMilePostBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order, so only the first of several absent views is reported.
      id = R.id.fl_desc;
      FrameLayout flDesc = rootView.findViewById(id);
      if (flDesc == null) {
        break missingId;
      }

      id = R.id.ifv_principal_headImg;
      ImageFilterView ifvPrincipalHeadImg = rootView.findViewById(id);
      if (ifvPrincipalHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = rootView.findViewById(id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageFilterView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_temp_divider;
      View lineTempDivider = rootView.findViewById(id);
      if (lineTempDivider == null) {
        break missingId;
      }

      id = R.id.ll_principal;
      LinearLayout llPrincipal = rootView.findViewById(id);
      if (llPrincipal == null) {
        break missingId;
      }

      id = R.id.ll_related_info;
      LinearLayout llRelatedInfo = rootView.findViewById(id);
      if (llRelatedInfo == null) {
        break missingId;
      }

      id = R.id.ll_remind_way;
      LinearLayout llRemindWay = rootView.findViewById(id);
      if (llRemindWay == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = rootView.findViewById(id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.ll_temp_end_time;
      LinearLayout llTempEndTime = rootView.findViewById(id);
      if (llTempEndTime == null) {
        break missingId;
      }

      id = R.id.main_osrlcontrol;
      SmartRefreshLayout mainOsrlcontrol = rootView.findViewById(id);
      if (mainOsrlcontrol == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      // Looked up as a plain View because the found view is handed whole to
      // LayoutCommentBinding.bind below.
      View rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, so any exception it raises surfaces before rl_title and
      // the later ids have been checked.
      LayoutCommentBinding binding_rlComment = LayoutCommentBinding.bind(rlComment);

      // id is reassigned here, so a view missing after the nested bind is still reported under its
      // own id.
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      NestedRecycleview rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_comment_dy;
      TextView tvCommentDy = rootView.findViewById(id);
      if (tvCommentDy == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_mile_title;
      TextView tvMileTitle = rootView.findViewById(id);
      if (tvMileTitle == null) {
        break missingId;
      }

      id = R.id.tv_principal_name;
      TextView tvPrincipalName = rootView.findViewById(id);
      if (tvPrincipalName == null) {
        break missingId;
      }

      id = R.id.tv_related_project;
      TextView tvRelatedProject = rootView.findViewById(id);
      if (tvRelatedProject == null) {
        break missingId;
      }

      id = R.id.tv_remind_way;
      TextView tvRemindWay = rootView.findViewById(id);
      if (tvRemindWay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temp_desc;
      // The assignment casts to RichEditor, so a different view class under tv_temp_desc throws
      // ClassCastException rather than the missing-id exception.
      RichEditor tvTempDesc = rootView.findViewById(id);
      if (tvTempDesc == null) {
        break missingId;
      }

      id = R.id.view_temp_desc;
      View viewTempDesc = rootView.findViewById(id);
      if (viewTempDesc == null) {
        break missingId;
      }

      // binding_rlComment fills the rlComment slot in place of the raw view; the root cast fails
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityDetailsMilePostBinding((ConstraintLayout) rootView, flDesc,
          ifvPrincipalHeadImg, ivOperate, ivStatus, line1, lineTempDivider, llPrincipal,
          llRelatedInfo, llRemindWay, llStatus, llTemp, llTempEndTime, mainOsrlcontrol,
          binding_rlComment, rlTitle, rvComments, scrollView, tvCommentDy, tvEndTime, tvFinish,
          tvMileTitle, tvPrincipalName, tvRelatedProject, tvRemindWay, tvStatus, tvTempDesc,
          viewTempDesc);
    }
    // For example, if every view through tv_remind_way is found but tv_status is absent, id is
    // R.id.tv_status and the message ends in "id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
