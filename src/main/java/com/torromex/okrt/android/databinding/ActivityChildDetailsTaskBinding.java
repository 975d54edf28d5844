/*
 * Maps the views of the activity_child_details_task layout onto typed, non-null fields so callers
 * can use them without looking them up by id. A caller starts from inflate, which builds the view
 * tree from the layout resource and hands its root to bind. bind finds every required view under
 * that root by id and passes all of them to the private constructor, which only stores them. If
 * any id is absent, bind throws instead of returning a partly filled object, so every public field
 * can be used without null checks. getRoot returns the layout's root, which is what an activity or
 * parent view attaches.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.DiscussionAvatarView;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets code that works with any binding get the layout's root through
 * getRoot without knowing this class's field set.
 */
public final class ActivityChildDetailsTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ataPrivateName;

  @NonNull
  public final TextView ataRelatedTitle;

  @NonNull
  public final ImageView back;

  /**
   * Holds a nested binding, not a plain view: bind wraps the view found under cl_comment with
   * LayoutCommentBinding.bind, so that layout's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final LayoutCommentBinding clComment;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flDesc;

  @NonNull
  public final TextView hideMore;

  @NonNull
  public final ImageView iconTask;

  @NonNull
  public final DiscussionAvatarView ivCollaboratorHeads;

  @NonNull
  public final ImageView ivFollow;

  /**
   * Bound to R.id.line_1 as a plain View; not to be confused with line11, which is bound to the
   * separate id R.id.line1.
   */
  @NonNull
  public final View line1;

  /**
   * Bound to R.id.line1, an id distinct from R.id.line_1 used by line1; the extra 1 in the field
   * name keeps the two Java names apart.
   */
  @NonNull
  public final ImageFilterView line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineTempDivider;

  @NonNull
  public final LinearLayout llCustomDetails;

  @NonNull
  public final LinearLayout llPrivateInfo;

  @NonNull
  public final LinearLayout llProcessInfo;

  @NonNull
  public final LinearLayout llRelatedInfo;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llTdaCollaboratorNum;

  @NonNull
  public final LinearLayout llTdaPlanTime;

  @NonNull
  public final LinearLayout llTdaPrincipal;

  @NonNull
  public final LinearLayout llTdaRemindWay;

  @NonNull
  public final LinearLayout llTdaRepeatWay;

  @NonNull
  public final LinearLayout llTdaWorkTime;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayout llTempEndTime;

  @NonNull
  public final LinearLayout llTempPrincipal;

  @NonNull
  public final LinearLayout llTempPriority;

  @NonNull
  public final LinearLayout llTempRemindWay;

  /**
   * Declared as a ConstraintLayout, not a LinearLayout as its ll prefix might suggest, because
   * bind looks it up with that type.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * A SmartRefreshLayout from the refresh library; code that drives refresh or load-more on this
   * screen goes through this field.
   */
  @NonNull
  public final SmartRefreshLayout mainOsrlcontrol;

  @NonNull
  public final NestedRecycleview rvDefineFields;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final ImageFilterView statusPrivate;

  @NonNull
  public final TextView tdaEndTime;

  @NonNull
  public final ImageView tdaModify;

  @NonNull
  public final TextView tdaPlanTime;

  @NonNull
  public final ImageFilterView tdaPrincipalHeadImg;

  @NonNull
  public final TextView tdaPrincipalName;

  @NonNull
  public final TextView tdaProcessName;

  @NonNull
  public final TextView tdaRemindWay;

  @NonNull
  public final TextView tdaRepeatWay;

  @NonNull
  public final NestedRecycleview tdaRvComments;

  @NonNull
  public final TextView tdaStartTime;

  @NonNull
  public final TextView tdaStatus;

  @NonNull
  public final TextView tdaTempEndTime;

  @NonNull
  public final ImageFilterView tdaTempPrincipalHeadImg;

  @NonNull
  public final TextView tdaTempPrincipalName;

  @NonNull
  public final TextView tdaTempRemindWay;

  @NonNull
  public final ImageView tdaTempStatus;

  /**
   * An EditText rather than a TextView, so its content can be edited in place; tdaTitle below has
   * the same type.
   */
  @NonNull
  public final EditText tdaTempTitle;

  @NonNull
  public final EditText tdaTitle;

  @NonNull
  public final TextView tdaWorkTime;

  @NonNull
  public final TextView tvCollaborator;

  @NonNull
  public final TextView tvCommentDy;

  @NonNull
  public final TextView tvParent;

  @NonNull
  public final TextView tvTaskType;

  /**
   * A RichEditor rather than a TextView, even though its name starts with tv; code that sets or
   * reads its content must use that class's methods.
   */
  @NonNull
  public final RichEditor tvTempDesc;

  @NonNull
  public final TextView tvTempPriority;

  /**
   * Typed as an ImageView despite its view prefix; bind casts the view under R.id.view_divider to
   * ImageView.
   */
  @NonNull
  public final ImageView viewDivider;

  @NonNull
  public final View viewPlanTime;

  @NonNull
  public final View viewTempDesc;

  @NonNull
  public final View viewWorkTime;

  private ActivityChildDetailsTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ataPrivateName, @NonNull TextView ataRelatedTitle, @NonNull ImageView back,
      @NonNull LayoutCommentBinding clComment, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flDesc, @NonNull TextView hideMore, @NonNull ImageView iconTask,
      @NonNull DiscussionAvatarView ivCollaboratorHeads, @NonNull ImageView ivFollow,
      @NonNull View line1, @NonNull ImageFilterView line11, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View lineDivider,
      @NonNull View lineTempDivider, @NonNull LinearLayout llCustomDetails,
      @NonNull LinearLayout llPrivateInfo, @NonNull LinearLayout llProcessInfo,
      @NonNull LinearLayout llRelatedInfo, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout llTdaCollaboratorNum, @NonNull LinearLayout llTdaPlanTime,
      @NonNull LinearLayout llTdaPrincipal, @NonNull LinearLayout llTdaRemindWay,
      @NonNull LinearLayout llTdaRepeatWay, @NonNull LinearLayout llTdaWorkTime,
      @NonNull LinearLayout llTemp, @NonNull LinearLayout llTempEndTime,
      @NonNull LinearLayout llTempPrincipal, @NonNull LinearLayout llTempPriority,
      @NonNull LinearLayout llTempRemindWay, @NonNull ConstraintLayout llTitle,
      @NonNull SmartRefreshLayout mainOsrlcontrol, @NonNull NestedRecycleview rvDefineFields,
      @NonNull NestedScrollView scrollView, @NonNull TextView showMore,
      @NonNull ImageFilterView statusPrivate, @NonNull TextView tdaEndTime,
      @NonNull ImageView tdaModify, @NonNull TextView tdaPlanTime,
      @NonNull ImageFilterView tdaPrincipalHeadImg, @NonNull TextView tdaPrincipalName,
      @NonNull TextView tdaProcessName, @NonNull TextView tdaRemindWay,
      @NonNull TextView tdaRepeatWay, @NonNull NestedRecycleview tdaRvComments,
      @NonNull TextView tdaStartTime, @NonNull TextView tdaStatus,
      @NonNull TextView tdaTempEndTime, @NonNull ImageFilterView tdaTempPrincipalHeadImg,
      @NonNull TextView tdaTempPrincipalName, @NonNull TextView tdaTempRemindWay,
      @NonNull ImageView tdaTempStatus, @NonNull EditText tdaTempTitle, @NonNull EditText tdaTitle,
      @NonNull TextView tdaWorkTime, @NonNull TextView tvCollaborator,
      @NonNull TextView tvCommentDy, @NonNull TextView tvParent, @NonNull TextView tvTaskType,
      @NonNull RichEditor tvTempDesc, @NonNull TextView tvTempPriority,
      @NonNull ImageView viewDivider, @NonNull View viewPlanTime, @NonNull View viewTempDesc,
      @NonNull View viewWorkTime) {
    // Each argument is stored as given, with no lookup, copy or validation here; the constructor
    // is a plain holder for what bind found.
    this.rootView = rootView;
    this.ataPrivateName = ataPrivateName;
    this.ataRelatedTitle = ataRelatedTitle;
    this.back = back;
    this.clComment = clComment;
    this.flContent = flContent;
    this.flDesc = flDesc;
    this.hideMore = hideMore;
    this.iconTask = iconTask;
    this.ivCollaboratorHeads = ivCollaboratorHeads;
    this.ivFollow = ivFollow;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineDivider = lineDivider;
    this.lineTempDivider = lineTempDivider;
    this.llCustomDetails = llCustomDetails;
    this.llPrivateInfo = llPrivateInfo;
    this.llProcessInfo = llProcessInfo;
    this.llRelatedInfo = llRelatedInfo;
    this.llShowMore = llShowMore;
    this.llTdaCollaboratorNum = llTdaCollaboratorNum;
    this.llTdaPlanTime = llTdaPlanTime;
    this.llTdaPrincipal = llTdaPrincipal;
    this.llTdaRemindWay = llTdaRemindWay;
    this.llTdaRepeatWay = llTdaRepeatWay;
    this.llTdaWorkTime = llTdaWorkTime;
    this.llTemp = llTemp;
    this.llTempEndTime = llTempEndTime;
    this.llTempPrincipal = llTempPrincipal;
    this.llTempPriority = llTempPriority;
    this.llTempRemindWay = llTempRemindWay;
    this.llTitle = llTitle;
    this.mainOsrlcontrol = mainOsrlcontrol;
    this.rvDefineFields = rvDefineFields;
    this.scrollView = scrollView;
    this.showMore = showMore;
    this.statusPrivate = statusPrivate;
    this.tdaEndTime = tdaEndTime;
    this.tdaModify = tdaModify;
    this.tdaPlanTime = tdaPlanTime;
    this.tdaPrincipalHeadImg = tdaPrincipalHeadImg;
    this.tdaPrincipalName = tdaPrincipalName;
    this.tdaProcessName = tdaProcessName;
    this.tdaRemindWay = tdaRemindWay;
    this.tdaRepeatWay = tdaRepeatWay;
    this.tdaRvComments = tdaRvComments;
    this.tdaStartTime = tdaStartTime;
    this.tdaStatus = tdaStatus;
    this.tdaTempEndTime = tdaTempEndTime;
    this.tdaTempPrincipalHeadImg = tdaTempPrincipalHeadImg;
    this.tdaTempPrincipalName = tdaTempPrincipalName;
    this.tdaTempRemindWay = tdaTempRemindWay;
    this.tdaTempStatus = tdaTempStatus;
    this.tdaTempTitle = tdaTempTitle;
    this.tdaTitle = tdaTitle;
    this.tdaWorkTime = tdaWorkTime;
    this.tvCollaborator = tvCollaborator;
    this.tvCommentDy = tvCommentDy;
    this.tvParent = tvParent;
    this.tvTaskType = tvTaskType;
    this.tvTempDesc = tvTempDesc;
    this.tvTempPriority = tvTempPriority;
    this.viewDivider = viewDivider;
    this.viewPlanTime = viewPlanTime;
    this.viewTempDesc = viewTempDesc;
    this.viewWorkTime = viewWorkTime;
  }

  /**
   * Returns the same root instance on every call; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent, LayoutInflater
   * has no parent to build layout params from, so the root's layout width and height attributes
   * are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityChildDetailsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; when it is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityChildDetailsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachment is asked for, so the call returns
    // the layout's own root instead of the parent; the parent is still given so the root receives
    // layout params that suit it.
    View root = inflater.inflate(R.layout.activity_child_details_task, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating with attachment, while
      // root keeps pointing at this layout's root, which bind needs.
      parent.addView(root);
    }
    // All view lookups and the null checks happen in bind; inflate adds nothing beyond creating
    // and optionally attaching the tree.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ConstraintLayout, or at least contain all required
   * ids beneath it; lookups use findViewById, which searches the view and its descendants and
   * returns the first match for an id.
   */
  @NonNull
  public static ActivityChildDetailsTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    // A labeled block: break missingId jumps to the code after the block, and id still holds the
    // id whose lookup just failed, which is what the error message reports.
    missingId: {
      // Ids are checked in the fixed order below; the order only decides which id is reported when
      // several are missing at once, since the first gap stops the search.
      id = R.id.ata_private_name;
      // findViewById returns a view cast to the declared type, so a view that exists under this id
      // but has another type throws a ClassCastException here instead of reaching the missing-id
      // error.
      TextView ataPrivateName = rootView.findViewById(id);
      if (ataPrivateName == null) {
        break missingId;
      }

      id = R.id.ata_related_title;
      TextView ataRelatedTitle = rootView.findViewById(id);
      if (ataRelatedTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only passed on to LayoutCommentBinding.bind rather
      // than stored directly.
      id = R.id.cl_comment;
      View clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }
      // Bound right after its null check, so the nested binding exists before the remaining
      // lookups run; the outer binding stores this wrapper instead of the raw view.
      LayoutCommentBinding binding_clComment = LayoutCommentBinding.bind(clComment);

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_desc;
      FrameLayout flDesc = rootView.findViewById(id);
      if (flDesc == null) {
        break missingId;
      }

      id = R.id.hide_more;
      TextView hideMore = rootView.findViewById(id);
      if (hideMore == null) {
        break missingId;
      }

      id = R.id.icon_task;
      ImageView iconTask = rootView.findViewById(id);
      if (iconTask == null) {
        break missingId;
      }

      id = R.id.iv_collaborator_heads;
      DiscussionAvatarView ivCollaboratorHeads = rootView.findViewById(id);
      if (ivCollaboratorHeads == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      // This lookup uses R.id.line_1 and the next uses R.id.line1; both must exist, and swapping
      // them would bind each field to the other view, which could also fail the ImageFilterView
      // cast.
      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageFilterView line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.line_temp_divider;
      View lineTempDivider = rootView.findViewById(id);
      if (lineTempDivider == null) {
        break missingId;
      }

      id = R.id.ll_custom_details;
      LinearLayout llCustomDetails = rootView.findViewById(id);
      if (llCustomDetails == null) {
        break missingId;
      }

      id = R.id.ll_private_info;
      LinearLayout llPrivateInfo = rootView.findViewById(id);
      if (llPrivateInfo == null) {
        break missingId;
      }

      id = R.id.ll_process_info;
      LinearLayout llProcessInfo = rootView.findViewById(id);
      if (llProcessInfo == null) {
        break missingId;
      }

      id = R.id.ll_related_info;
      LinearLayout llRelatedInfo = rootView.findViewById(id);
      if (llRelatedInfo == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_tda_collaborator_num;
      LinearLayout llTdaCollaboratorNum = rootView.findViewById(id);
      if (llTdaCollaboratorNum == null) {
        break missingId;
      }

      id = R.id.ll_tda_plan_time;
      LinearLayout llTdaPlanTime = rootView.findViewById(id);
      if (llTdaPlanTime == null) {
        break missingId;
      }

      id = R.id.ll_tda_principal;
      LinearLayout llTdaPrincipal = rootView.findViewById(id);
      if (llTdaPrincipal == null) {
        break missingId;
      }

      id = R.id.ll_tda_remind_way;
      LinearLayout llTdaRemindWay = rootView.findViewById(id);
      if (llTdaRemindWay == null) {
        break missingId;
      }

      id = R.id.ll_tda_repeat_way;
      LinearLayout llTdaRepeatWay = rootView.findViewById(id);
      if (llTdaRepeatWay == null) {
        break missingId;
      }

      id = R.id.ll_tda_work_time;
      LinearLayout llTdaWorkTime = rootView.findViewById(id);
      if (llTdaWorkTime == null) {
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

      id = R.id.ll_temp_principal;
      LinearLayout llTempPrincipal = rootView.findViewById(id);
      if (llTempPrincipal == null) {
        break missingId;
      }

      id = R.id.ll_temp_priority;
      LinearLayout llTempPriority = rootView.findViewById(id);
      if (llTempPriority == null) {
        break missingId;
      }

      id = R.id.ll_temp_remind_way;
      LinearLayout llTempRemindWay = rootView.findViewById(id);
      if (llTempRemindWay == null) {
        break missingId;
      }

      // Cast to ConstraintLayout to match the llTitle field, so the view under R.id.ll_title must
      // be one.
      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The refresh layout is one of the required views, so a layout variant without it cannot be
      // bound by this class at all.
      id = R.id.main_osrlcontrol;
      SmartRefreshLayout mainOsrlcontrol = rootView.findViewById(id);
      if (mainOsrlcontrol == null) {
        break missingId;
      }

      id = R.id.rv_define_fields;
      NestedRecycleview rvDefineFields = rootView.findViewById(id);
      if (rvDefineFields == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.status_private;
      ImageFilterView statusPrivate = rootView.findViewById(id);
      if (statusPrivate == null) {
        break missingId;
      }

      id = R.id.tda_end_time;
      TextView tdaEndTime = rootView.findViewById(id);
      if (tdaEndTime == null) {
        break missingId;
      }

      id = R.id.tda_modify;
      ImageView tdaModify = rootView.findViewById(id);
      if (tdaModify == null) {
        break missingId;
      }

      id = R.id.tda_plan_time;
      TextView tdaPlanTime = rootView.findViewById(id);
      if (tdaPlanTime == null) {
        break missingId;
      }

      // The id entry here is tda_principal_headImg, with a capital I; resource ids are
      // case-sensitive, so the layout must use exactly this spelling.
      id = R.id.tda_principal_headImg;
      ImageFilterView tdaPrincipalHeadImg = rootView.findViewById(id);
      if (tdaPrincipalHeadImg == null) {
        break missingId;
      }

      id = R.id.tda_principal_name;
      TextView tdaPrincipalName = rootView.findViewById(id);
      if (tdaPrincipalName == null) {
        break missingId;
      }

      id = R.id.tda_process_name;
      TextView tdaProcessName = rootView.findViewById(id);
      if (tdaProcessName == null) {
        break missingId;
      }

      id = R.id.tda_remind_way;
      TextView tdaRemindWay = rootView.findViewById(id);
      if (tdaRemindWay == null) {
        break missingId;
      }

      id = R.id.tda_repeat_way;
      TextView tdaRepeatWay = rootView.findViewById(id);
      if (tdaRepeatWay == null) {
        break missingId;
      }

      id = R.id.tda_rv_comments;
      NestedRecycleview tdaRvComments = rootView.findViewById(id);
      if (tdaRvComments == null) {
        break missingId;
      }

      id = R.id.tda_start_time;
      TextView tdaStartTime = rootView.findViewById(id);
      if (tdaStartTime == null) {
        break missingId;
      }

      id = R.id.tda_status;
      TextView tdaStatus = rootView.findViewById(id);
      if (tdaStatus == null) {
        break missingId;
      }

      id = R.id.tda_temp_end_time;
      TextView tdaTempEndTime = rootView.findViewById(id);
      if (tdaTempEndTime == null) {
        break missingId;
      }

      // Like the principal avatar above, this id uses the mixed-case entry
      // tda_temp_principal_headImg and must match the layout exactly.
      id = R.id.tda_temp_principal_headImg;
      ImageFilterView tdaTempPrincipalHeadImg = rootView.findViewById(id);
      if (tdaTempPrincipalHeadImg == null) {
        break missingId;
      }

      id = R.id.tda_temp_principal_name;
      TextView tdaTempPrincipalName = rootView.findViewById(id);
      if (tdaTempPrincipalName == null) {
        break missingId;
      }

      id = R.id.tda_temp_remind_way;
      TextView tdaTempRemindWay = rootView.findViewById(id);
      if (tdaTempRemindWay == null) {
        break missingId;
      }

      id = R.id.tda_temp_status;
      ImageView tdaTempStatus = rootView.findViewById(id);
      if (tdaTempStatus == null) {
        break missingId;
      }

      id = R.id.tda_temp_title;
      EditText tdaTempTitle = rootView.findViewById(id);
      if (tdaTempTitle == null) {
        break missingId;
      }

      id = R.id.tda_title;
      EditText tdaTitle = rootView.findViewById(id);
      if (tdaTitle == null) {
        break missingId;
      }

      id = R.id.tda_work_time;
      TextView tdaWorkTime = rootView.findViewById(id);
      if (tdaWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_collaborator;
      TextView tvCollaborator = rootView.findViewById(id);
      if (tvCollaborator == null) {
        break missingId;
      }

      id = R.id.tv_comment_dy;
      TextView tvCommentDy = rootView.findViewById(id);
      if (tvCommentDy == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = rootView.findViewById(id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      // The RichEditor lookup behaves like the others: a view of another type under this id gives
      // a ClassCastException, not the missing-id error.
      id = R.id.tv_temp_desc;
      RichEditor tvTempDesc = rootView.findViewById(id);
      if (tvTempDesc == null) {
        break missingId;
      }

      id = R.id.tv_temp_priority;
      TextView tvTempPriority = rootView.findViewById(id);
      if (tvTempPriority == null) {
        break missingId;
      }

      // Although named like a generic view, this id must resolve to an ImageView or the cast
      // fails.
      id = R.id.view_divider;
      ImageView viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_plan_time;
      View viewPlanTime = rootView.findViewById(id);
      if (viewPlanTime == null) {
        break missingId;
      }

      id = R.id.view_temp_desc;
      View viewTempDesc = rootView.findViewById(id);
      if (viewTempDesc == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all lookups succeeded and every
      // constructor argument is non-null.
      id = R.id.view_work_time;
      View viewWorkTime = rootView.findViewById(id);
      if (viewWorkTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a wrong root
      // type shows up as a ClassCastException only when every id was found.
      return new ActivityChildDetailsTaskBinding((ConstraintLayout) rootView, ataPrivateName,
          ataRelatedTitle, back, binding_clComment, flContent, flDesc, hideMore, iconTask,
          ivCollaboratorHeads, ivFollow, line1, line11, line2, line3, line4, lineDivider,
          lineTempDivider, llCustomDetails, llPrivateInfo, llProcessInfo, llRelatedInfo,
          llShowMore, llTdaCollaboratorNum, llTdaPlanTime, llTdaPrincipal, llTdaRemindWay,
          llTdaRepeatWay, llTdaWorkTime, llTemp, llTempEndTime, llTempPrincipal, llTempPriority,
          llTempRemindWay, llTitle, mainOsrlcontrol, rvDefineFields, scrollView, showMore,
          statusPrivate, tdaEndTime, tdaModify, tdaPlanTime, tdaPrincipalHeadImg, tdaPrincipalName,
          tdaProcessName, tdaRemindWay, tdaRepeatWay, tdaRvComments, tdaStartTime, tdaStatus,
          tdaTempEndTime, tdaTempPrincipalHeadImg, tdaTempPrincipalName, tdaTempRemindWay,
          tdaTempStatus, tdaTempTitle, tdaTitle, tdaWorkTime, tvCollaborator, tvCommentDy, tvParent,
          tvTaskType, tvTempDesc, tvTempPriority, viewDivider, viewPlanTime, viewTempDesc,
          viewWorkTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing back view is reported with the entry id/back rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this NullPointerException, so callers
    // get either a complete binding or an exception carrying the failing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
