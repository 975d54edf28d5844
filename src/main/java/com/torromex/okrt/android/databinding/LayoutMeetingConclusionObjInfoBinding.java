/*
 * Wraps the inflated meeting-conclusion objective layout and exposes its root LinearLayout and
 * thirty-one public view fields, one of which is the root itself, so callers do not repeat
 * findViewById calls. Either inflate overload builds the tree from
 * R.layout.layout_meeting_conclusion_obj_info and passes it to bind. bind looks up each child by
 * id in a fixed order and calls the private constructor only after every lookup succeeds. Because
 * bind throws at the first failed lookup, a returned instance never holds a null field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeViewBlue;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;

/**
 * Holds only view references set once in the constructor. The constructor is private, so instances
 * come only from inflate or bind.
 */
public final class LayoutMeetingConclusionObjInfoBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and is what getRoot returns. bind casts the view it
   * receives to LinearLayout to fill this field, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMeetingExtendComment;

  @NonNull
  public final ConstraintLayout clMeetingProblemExtendComment;

  @NonNull
  public final HorizontalScrollView hscMeetingObjButtons;

  @NonNull
  public final ImageView ivMeetingDeleteObjPlanExplain;

  @NonNull
  public final ImageView ivMeetingObjExplainComment;

  @NonNull
  public final ImageView ivMeetingObjProblemComment;

  /**
   * This refers to the same object as rootView. bind fills it by casting the root rather than by
   * an id lookup, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llMeetingAddOkrExplain;

  @NonNull
  public final LinearLayout llMeetingObjExplain;

  @NonNull
  public final LinearLayout llMeetingObjPlanExplain;

  @NonNull
  public final LinearLayout llMeetingObjProblem;

  @NonNull
  public final LinearLayout llMeetingObjProject;

  @NonNull
  public final LinearLayout llMeetingObjSchedule;

  @NonNull
  public final LinearLayout llMeetingObjTask;

  @NonNull
  public final LinearLayout llMeetingSolution;

  @NonNull
  public final LinearLayout llMeetingSolutionTitle;

  @NonNull
  public final BadgeViewBlue meetingExtendCount;

  @NonNull
  public final BadgeViewBlue meetingExtendProblemCount;

  @NonNull
  public final RichEditor reMeetingObjExplain;

  @NonNull
  public final RichEditor reMeetingObjPlanExplain;

  @NonNull
  public final RichEditor reMeetingObjProblem;

  /**
   * This is one of three NestedRecycleview fields, for project, schedule and task. This class
   * holds them and sets no adapter on them.
   */
  @NonNull
  public final NestedRecycleview rvMeetingObjProject;

  @NonNull
  public final NestedRecycleview rvMeetingObjSchedule;

  @NonNull
  public final NestedRecycleview rvMeetingObjTask;

  @NonNull
  public final TextView tvMeetingObjAddPlan;

  @NonNull
  public final TextView tvMeetingObjAddProject;

  @NonNull
  public final TextView tvMeetingObjAddSchedule;

  @NonNull
  public final TextView tvMeetingObjAddTask;

  @NonNull
  public final TextView tvMeetingObjExplain;

  @NonNull
  public final TextView tvMeetingObjExplainMust;

  @NonNull
  public final TextView tvMeetingObjPlanExplain;

  @NonNull
  public final TextView tvMeetingObjProblem;

  /**
   * Only bind calls this, after all lookups succeeded. Many parameters share a type, so the
   * argument order in bind must match this list exactly: a swap would still compile but would put
   * views in the wrong fields.
   */
  private LayoutMeetingConclusionObjInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMeetingExtendComment,
      @NonNull ConstraintLayout clMeetingProblemExtendComment,
      @NonNull HorizontalScrollView hscMeetingObjButtons,
      @NonNull ImageView ivMeetingDeleteObjPlanExplain,
      @NonNull ImageView ivMeetingObjExplainComment,
      @NonNull ImageView ivMeetingObjProblemComment, @NonNull LinearLayout llMeetingAddOkrExplain,
      @NonNull LinearLayout llMeetingObjExplain, @NonNull LinearLayout llMeetingObjPlanExplain,
      @NonNull LinearLayout llMeetingObjProblem, @NonNull LinearLayout llMeetingObjProject,
      @NonNull LinearLayout llMeetingObjSchedule, @NonNull LinearLayout llMeetingObjTask,
      @NonNull LinearLayout llMeetingSolution, @NonNull LinearLayout llMeetingSolutionTitle,
      @NonNull BadgeViewBlue meetingExtendCount, @NonNull BadgeViewBlue meetingExtendProblemCount,
      @NonNull RichEditor reMeetingObjExplain, @NonNull RichEditor reMeetingObjPlanExplain,
      @NonNull RichEditor reMeetingObjProblem, @NonNull NestedRecycleview rvMeetingObjProject,
      @NonNull NestedRecycleview rvMeetingObjSchedule,
      @NonNull NestedRecycleview rvMeetingObjTask, @NonNull TextView tvMeetingObjAddPlan,
      @NonNull TextView tvMeetingObjAddProject, @NonNull TextView tvMeetingObjAddSchedule,
      @NonNull TextView tvMeetingObjAddTask, @NonNull TextView tvMeetingObjExplain,
      @NonNull TextView tvMeetingObjExplainMust, @NonNull TextView tvMeetingObjPlanExplain,
      @NonNull TextView tvMeetingObjProblem) {
    // These are plain field copies with no null checks, because bind has already rejected every
    // null lookup.
    this.rootView = rootView;
    this.clMeetingExtendComment = clMeetingExtendComment;
    this.clMeetingProblemExtendComment = clMeetingProblemExtendComment;
    this.hscMeetingObjButtons = hscMeetingObjButtons;
    this.ivMeetingDeleteObjPlanExplain = ivMeetingDeleteObjPlanExplain;
    this.ivMeetingObjExplainComment = ivMeetingObjExplainComment;
    this.ivMeetingObjProblemComment = ivMeetingObjProblemComment;
    this.llMeetingAddOkrExplain = llMeetingAddOkrExplain;
    this.llMeetingObjExplain = llMeetingObjExplain;
    this.llMeetingObjPlanExplain = llMeetingObjPlanExplain;
    this.llMeetingObjProblem = llMeetingObjProblem;
    this.llMeetingObjProject = llMeetingObjProject;
    this.llMeetingObjSchedule = llMeetingObjSchedule;
    this.llMeetingObjTask = llMeetingObjTask;
    this.llMeetingSolution = llMeetingSolution;
    this.llMeetingSolutionTitle = llMeetingSolutionTitle;
    this.meetingExtendCount = meetingExtendCount;
    this.meetingExtendProblemCount = meetingExtendProblemCount;
    this.reMeetingObjExplain = reMeetingObjExplain;
    this.reMeetingObjPlanExplain = reMeetingObjPlanExplain;
    this.reMeetingObjProblem = reMeetingObjProblem;
    this.rvMeetingObjProject = rvMeetingObjProject;
    this.rvMeetingObjSchedule = rvMeetingObjSchedule;
    this.rvMeetingObjTask = rvMeetingObjTask;
    this.tvMeetingObjAddPlan = tvMeetingObjAddPlan;
    this.tvMeetingObjAddProject = tvMeetingObjAddProject;
    this.tvMeetingObjAddSchedule = tvMeetingObjAddSchedule;
    this.tvMeetingObjAddTask = tvMeetingObjAddTask;
    this.tvMeetingObjExplain = tvMeetingObjExplain;
    this.tvMeetingObjExplainMust = tvMeetingObjExplainMust;
    this.tvMeetingObjPlanExplain = tvMeetingObjPlanExplain;
    this.tvMeetingObjProblem = tvMeetingObjProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the same view held in
    // llMeetingAddOkrExplain.
    return rootView;
  }

  @NonNull
  public static LayoutMeetingConclusionObjInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params created from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingConclusionObjInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always passes false for attaching. parent is used only to build the root's
    // layout params. With false, the inflater returns the layout root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.layout_meeting_conclusion_obj_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated. rootView must be a LinearLayout and must
   * contain every listed id, otherwise an exception is thrown.
   */
  @NonNull
  public static LayoutMeetingConclusionObjInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block works as a jump: a break skips the constructor call and falls through to
    // the error path, so the code after the block runs only on failure.
    missingId: {
      // The lookup order fixes which id is reported when several are absent. For example, if both
      // cl_meeting_extend_comment and tv_meeting_obj_problem are missing, only
      // cl_meeting_extend_comment is named.
      id = R.id.cl_meeting_extend_comment;
      // findViewById searches rootView and its descendants. If an id appears more than once in the
      // layout, only the first match found is bound.
      ConstraintLayout clMeetingExtendComment = rootView.findViewById(R.id.cl_meeting_extend_comment);
      if (clMeetingExtendComment == null) {
        break missingId;
      }

      id = R.id.cl_meeting_problem_extend_comment;
      ConstraintLayout clMeetingProblemExtendComment = rootView.findViewById(R.id.cl_meeting_problem_extend_comment);
      if (clMeetingProblemExtendComment == null) {
        break missingId;
      }

      id = R.id.hsc_meeting_obj_buttons;
      HorizontalScrollView hscMeetingObjButtons = rootView.findViewById(R.id.hsc_meeting_obj_buttons);
      if (hscMeetingObjButtons == null) {
        break missingId;
      }

      id = R.id.iv_meeting_delete_obj_plan_explain;
      ImageView ivMeetingDeleteObjPlanExplain = rootView.findViewById(R.id.iv_meeting_delete_obj_plan_explain);
      if (ivMeetingDeleteObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.iv_meeting_obj_explain_comment;
      ImageView ivMeetingObjExplainComment = rootView.findViewById(R.id.iv_meeting_obj_explain_comment);
      if (ivMeetingObjExplainComment == null) {
        break missingId;
      }

      id = R.id.iv_meeting_obj_problem_comment;
      ImageView ivMeetingObjProblemComment = rootView.findViewById(R.id.iv_meeting_obj_problem_comment);
      if (ivMeetingObjProblemComment == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because this field is the root itself. If the
      // cast fails, a ClassCastException escapes instead of the missing-view error.
      LinearLayout llMeetingAddOkrExplain = (LinearLayout) rootView;

      id = R.id.ll_meeting_obj_explain;
      LinearLayout llMeetingObjExplain = rootView.findViewById(R.id.ll_meeting_obj_explain);
      if (llMeetingObjExplain == null) {
        break missingId;
      }

      id = R.id.ll_meeting_obj_plan_explain;
      LinearLayout llMeetingObjPlanExplain = rootView.findViewById(R.id.ll_meeting_obj_plan_explain);
      if (llMeetingObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.ll_meeting_obj_problem;
      LinearLayout llMeetingObjProblem = rootView.findViewById(R.id.ll_meeting_obj_problem);
      if (llMeetingObjProblem == null) {
        break missingId;
      }

      id = R.id.ll_meeting_obj_project;
      LinearLayout llMeetingObjProject = rootView.findViewById(R.id.ll_meeting_obj_project);
      if (llMeetingObjProject == null) {
        break missingId;
      }

      id = R.id.ll_meeting_obj_schedule;
      LinearLayout llMeetingObjSchedule = rootView.findViewById(R.id.ll_meeting_obj_schedule);
      if (llMeetingObjSchedule == null) {
        break missingId;
      }

      id = R.id.ll_meeting_obj_task;
      LinearLayout llMeetingObjTask = rootView.findViewById(R.id.ll_meeting_obj_task);
      if (llMeetingObjTask == null) {
        break missingId;
      }

      id = R.id.ll_meeting_solution;
      LinearLayout llMeetingSolution = rootView.findViewById(R.id.ll_meeting_solution);
      if (llMeetingSolution == null) {
        break missingId;
      }

      id = R.id.ll_meeting_solution_title;
      LinearLayout llMeetingSolutionTitle = rootView.findViewById(R.id.ll_meeting_solution_title);
      if (llMeetingSolutionTitle == null) {
        break missingId;
      }

      id = R.id.meeting_extend_count;
      BadgeViewBlue meetingExtendCount = rootView.findViewById(R.id.meeting_extend_count);
      if (meetingExtendCount == null) {
        break missingId;
      }

      id = R.id.meeting_extend_problem_count;
      BadgeViewBlue meetingExtendProblemCount = rootView.findViewById(R.id.meeting_extend_problem_count);
      if (meetingExtendProblemCount == null) {
        break missingId;
      }

      id = R.id.re_meeting_obj_explain;
      RichEditor reMeetingObjExplain = rootView.findViewById(R.id.re_meeting_obj_explain);
      if (reMeetingObjExplain == null) {
        break missingId;
      }

      id = R.id.re_meeting_obj_plan_explain;
      RichEditor reMeetingObjPlanExplain = rootView.findViewById(R.id.re_meeting_obj_plan_explain);
      if (reMeetingObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.re_meeting_obj_problem;
      RichEditor reMeetingObjProblem = rootView.findViewById(R.id.re_meeting_obj_problem);
      if (reMeetingObjProblem == null) {
        break missingId;
      }

      id = R.id.rv_meeting_obj_project;
      NestedRecycleview rvMeetingObjProject = rootView.findViewById(R.id.rv_meeting_obj_project);
      if (rvMeetingObjProject == null) {
        break missingId;
      }

      id = R.id.rv_meeting_obj_schedule;
      NestedRecycleview rvMeetingObjSchedule = rootView.findViewById(R.id.rv_meeting_obj_schedule);
      if (rvMeetingObjSchedule == null) {
        break missingId;
      }

      id = R.id.rv_meeting_obj_task;
      NestedRecycleview rvMeetingObjTask = rootView.findViewById(R.id.rv_meeting_obj_task);
      if (rvMeetingObjTask == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_add_plan;
      TextView tvMeetingObjAddPlan = rootView.findViewById(R.id.tv_meeting_obj_add_plan);
      if (tvMeetingObjAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_add_project;
      TextView tvMeetingObjAddProject = rootView.findViewById(R.id.tv_meeting_obj_add_project);
      if (tvMeetingObjAddProject == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_add_schedule;
      TextView tvMeetingObjAddSchedule = rootView.findViewById(R.id.tv_meeting_obj_add_schedule);
      if (tvMeetingObjAddSchedule == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_add_task;
      TextView tvMeetingObjAddTask = rootView.findViewById(R.id.tv_meeting_obj_add_task);
      if (tvMeetingObjAddTask == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_explain;
      TextView tvMeetingObjExplain = rootView.findViewById(R.id.tv_meeting_obj_explain);
      if (tvMeetingObjExplain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_explain_must;
      TextView tvMeetingObjExplainMust = rootView.findViewById(R.id.tv_meeting_obj_explain_must);
      if (tvMeetingObjExplainMust == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_plan_explain;
      TextView tvMeetingObjPlanExplain = rootView.findViewById(R.id.tv_meeting_obj_plan_explain);
      if (tvMeetingObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_obj_problem;
      TextView tvMeetingObjProblem = rootView.findViewById(R.id.tv_meeting_obj_problem);
      if (tvMeetingObjProblem == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. rootView is cast to LinearLayout
      // again for the rootView field, which is the same object passed as llMeetingAddOkrExplain.
      return new LayoutMeetingConclusionObjInfoBinding((LinearLayout) rootView,
          clMeetingExtendComment, clMeetingProblemExtendComment, hscMeetingObjButtons,
          ivMeetingDeleteObjPlanExplain, ivMeetingObjExplainComment, ivMeetingObjProblemComment,
          llMeetingAddOkrExplain, llMeetingObjExplain, llMeetingObjPlanExplain, llMeetingObjProblem,
          llMeetingObjProject, llMeetingObjSchedule, llMeetingObjTask, llMeetingSolution,
          llMeetingSolutionTitle, meetingExtendCount, meetingExtendProblemCount, reMeetingObjExplain,
          reMeetingObjPlanExplain, reMeetingObjProblem, rvMeetingObjProject, rvMeetingObjSchedule,
          rvMeetingObjTask, tvMeetingObjAddPlan, tvMeetingObjAddProject, tvMeetingObjAddSchedule,
          tvMeetingObjAddTask, tvMeetingObjExplain, tvMeetingObjExplainMust,
          tvMeetingObjPlanExplain, tvMeetingObjProblem);
    }
    // At this point id still holds the last value assigned before the break, which is the id whose
    // lookup failed. getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException to report the missing view instead of returning null, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
