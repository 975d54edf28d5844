/*
 * Binds layout_meeting_conclusion_kr_info, a LinearLayout root with thirty-two required views:
 * containers, image views, badges, rich editors, nested lists and text views. inflate builds the
 * tree and hands its root to bind. bind looks the views up by id one after another and either
 * constructs a binding with every public final field non-null or throws naming the first id it
 * could not find. One field, llMeetingAddKrExplain, is taken from the root itself instead of a
 * lookup, and callers read the fields directly after bind returns.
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

public final class LayoutMeetingConclusionKrInfoBinding implements ViewBinding {
  /**
   * The top-level view of the layout; getRoot returns it, and it is the same object as
   * llMeetingAddKrExplain.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from id cl_meeting_kr_extend_comment; like every field here it is final and non-null once
   * a binding exists, since bind throws before construction on any miss.
   */
  @NonNull
  public final ConstraintLayout clMeetingKrExtendComment;

  @NonNull
  public final ConstraintLayout clMeetingKrProblemExtendComment;

  @NonNull
  public final HorizontalScrollView hsvMeetingKrAddButtons;

  @NonNull
  public final ImageView ivMeetingDeleteKrPlanExplain;

  @NonNull
  public final ImageView ivMeetingKrExplainComment;

  @NonNull
  public final ImageView ivMeetingKrProblemComment;

  /**
   * Not looked up by id: bind assigns the root itself here, so changing visibility or padding
   * through this field changes the entire layout.
   */
  @NonNull
  public final LinearLayout llMeetingAddKrExplain;

  @NonNull
  public final LinearLayout llMeetingKrExplain;

  @NonNull
  public final LinearLayout llMeetingKrPlanExplain;

  @NonNull
  public final LinearLayout llMeetingKrProblem;

  @NonNull
  public final LinearLayout llMeetingKrProject;

  @NonNull
  public final LinearLayout llMeetingKrSchedule;

  @NonNull
  public final LinearLayout llMeetingKrSolution;

  @NonNull
  public final LinearLayout llMeetingKrSolutionTitle;

  @NonNull
  public final LinearLayout llMeetingKrTask;

  /**
   * Typed as the app's BadgeViewBlue, so the layout must declare a view of that class under this
   * id or bind fails with ClassCastException.
   */
  @NonNull
  public final BadgeViewBlue meetingKrExtendCount;

  @NonNull
  public final BadgeViewBlue meetingKrExtendProblemCount;

  @NonNull
  public final RichEditor reMeetingKrExplain;

  @NonNull
  public final RichEditor reMeetingKrPlanExplain;

  @NonNull
  public final RichEditor reMeetingKrProblem;

  /**
   * bind only locates these list views and sets nothing on them.
   */
  @NonNull
  public final NestedRecycleview rvMeetingKrProject;

  @NonNull
  public final NestedRecycleview rvMeetingKrSchedule;

  @NonNull
  public final NestedRecycleview rvMeetingKrTask;

  @NonNull
  public final TextView tvMeetingKrAddPlan;

  @NonNull
  public final TextView tvMeetingKrAddProject;

  @NonNull
  public final TextView tvMeetingKrAddSchedule;

  @NonNull
  public final TextView tvMeetingKrAddTask;

  @NonNull
  public final TextView tvMeetingKrExplain;

  @NonNull
  public final TextView tvMeetingKrExplainMust;

  @NonNull
  public final TextView tvMeetingKrImportExplain;

  @NonNull
  public final TextView tvMeetingKrPlanExplain;

  @NonNull
  public final TextView tvMeetingKrProblem;

  /**
   * Stores the views in the order bind passes them; the argument list is positional, so adding a
   * view means changing this signature and the call in bind together.
   */
  private LayoutMeetingConclusionKrInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMeetingKrExtendComment,
      @NonNull ConstraintLayout clMeetingKrProblemExtendComment,
      @NonNull HorizontalScrollView hsvMeetingKrAddButtons,
      @NonNull ImageView ivMeetingDeleteKrPlanExplain, @NonNull ImageView ivMeetingKrExplainComment,
      @NonNull ImageView ivMeetingKrProblemComment, @NonNull LinearLayout llMeetingAddKrExplain,
      @NonNull LinearLayout llMeetingKrExplain, @NonNull LinearLayout llMeetingKrPlanExplain,
      @NonNull LinearLayout llMeetingKrProblem, @NonNull LinearLayout llMeetingKrProject,
      @NonNull LinearLayout llMeetingKrSchedule, @NonNull LinearLayout llMeetingKrSolution,
      @NonNull LinearLayout llMeetingKrSolutionTitle, @NonNull LinearLayout llMeetingKrTask,
      @NonNull BadgeViewBlue meetingKrExtendCount,
      @NonNull BadgeViewBlue meetingKrExtendProblemCount, @NonNull RichEditor reMeetingKrExplain,
      @NonNull RichEditor reMeetingKrPlanExplain, @NonNull RichEditor reMeetingKrProblem,
      @NonNull NestedRecycleview rvMeetingKrProject, @NonNull NestedRecycleview rvMeetingKrSchedule,
      @NonNull NestedRecycleview rvMeetingKrTask, @NonNull TextView tvMeetingKrAddPlan,
      @NonNull TextView tvMeetingKrAddProject, @NonNull TextView tvMeetingKrAddSchedule,
      @NonNull TextView tvMeetingKrAddTask, @NonNull TextView tvMeetingKrExplain,
      @NonNull TextView tvMeetingKrExplainMust, @NonNull TextView tvMeetingKrImportExplain,
      @NonNull TextView tvMeetingKrPlanExplain, @NonNull TextView tvMeetingKrProblem) {
    this.rootView = rootView;
    this.clMeetingKrExtendComment = clMeetingKrExtendComment;
    this.clMeetingKrProblemExtendComment = clMeetingKrProblemExtendComment;
    this.hsvMeetingKrAddButtons = hsvMeetingKrAddButtons;
    this.ivMeetingDeleteKrPlanExplain = ivMeetingDeleteKrPlanExplain;
    this.ivMeetingKrExplainComment = ivMeetingKrExplainComment;
    this.ivMeetingKrProblemComment = ivMeetingKrProblemComment;
    this.llMeetingAddKrExplain = llMeetingAddKrExplain;
    this.llMeetingKrExplain = llMeetingKrExplain;
    this.llMeetingKrPlanExplain = llMeetingKrPlanExplain;
    this.llMeetingKrProblem = llMeetingKrProblem;
    this.llMeetingKrProject = llMeetingKrProject;
    this.llMeetingKrSchedule = llMeetingKrSchedule;
    this.llMeetingKrSolution = llMeetingKrSolution;
    this.llMeetingKrSolutionTitle = llMeetingKrSolutionTitle;
    this.llMeetingKrTask = llMeetingKrTask;
    this.meetingKrExtendCount = meetingKrExtendCount;
    this.meetingKrExtendProblemCount = meetingKrExtendProblemCount;
    this.reMeetingKrExplain = reMeetingKrExplain;
    this.reMeetingKrPlanExplain = reMeetingKrPlanExplain;
    this.reMeetingKrProblem = reMeetingKrProblem;
    this.rvMeetingKrProject = rvMeetingKrProject;
    this.rvMeetingKrSchedule = rvMeetingKrSchedule;
    this.rvMeetingKrTask = rvMeetingKrTask;
    this.tvMeetingKrAddPlan = tvMeetingKrAddPlan;
    this.tvMeetingKrAddProject = tvMeetingKrAddProject;
    this.tvMeetingKrAddSchedule = tvMeetingKrAddSchedule;
    this.tvMeetingKrAddTask = tvMeetingKrAddTask;
    this.tvMeetingKrExplain = tvMeetingKrExplain;
    this.tvMeetingKrExplainMust = tvMeetingKrExplainMust;
    this.tvMeetingKrImportExplain = tvMeetingKrImportExplain;
    this.tvMeetingKrPlanExplain = tvMeetingKrPlanExplain;
    this.tvMeetingKrProblem = tvMeetingKrProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which the caller places in a container itself when inflate
    // was called without attaching.
    return rootView;
  }

  @NonNull
  public static LayoutMeetingConclusionKrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no params from a container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingConclusionKrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; a given
    // parent still supplies the layout params read from the root's layout attributes.
    View root = inflater.inflate(R.layout.layout_meeting_conclusion_kr_info, parent, false);
    if (attachToParent) {
      // Attaching here keeps the inflated root as the view handed to bind; parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetingConclusionKrInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the id that
    // failed; the return inside the block is reached only when all thirty-one lookups succeed.
    missingId: {
      id = R.id.cl_meeting_kr_extend_comment;
      // findViewById searches the root and all its descendants; its generic result is cast on
      // assignment, so a view of a different class under this id throws ClassCastException here
      // rather than yielding null.
      ConstraintLayout clMeetingKrExtendComment = rootView.findViewById(id);
      if (clMeetingKrExtendComment == null) {
        break missingId;
      }

      id = R.id.cl_meeting_kr_problem_extend_comment;
      ConstraintLayout clMeetingKrProblemExtendComment = rootView.findViewById(id);
      if (clMeetingKrProblemExtendComment == null) {
        break missingId;
      }

      id = R.id.hsv_meeting_kr_add_buttons;
      // Lookups stop at the first miss: if this scroll view is absent, none of the ids after it
      // are searched and the message names hsv_meeting_kr_add_buttons.
      HorizontalScrollView hsvMeetingKrAddButtons = rootView.findViewById(id);
      if (hsvMeetingKrAddButtons == null) {
        break missingId;
      }

      id = R.id.iv_meeting_delete_kr_plan_explain;
      ImageView ivMeetingDeleteKrPlanExplain = rootView.findViewById(id);
      if (ivMeetingDeleteKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.iv_meeting_kr_explain_comment;
      ImageView ivMeetingKrExplainComment = rootView.findViewById(id);
      if (ivMeetingKrExplainComment == null) {
        break missingId;
      }

      id = R.id.iv_meeting_kr_problem_comment;
      ImageView ivMeetingKrProblemComment = rootView.findViewById(id);
      if (ivMeetingKrProblemComment == null) {
        break missingId;
      }

      // This view is the root LinearLayout itself, cast without a lookup and without updating id;
      // it cannot be missing, so no break follows it.
      LinearLayout llMeetingAddKrExplain = (LinearLayout) rootView;

      id = R.id.ll_meeting_kr_explain;
      // id is reset to ll_meeting_kr_explain before this search, so the root cast just above has
      // no effect on what a later failure reports.
      LinearLayout llMeetingKrExplain = rootView.findViewById(id);
      if (llMeetingKrExplain == null) {
        break missingId;
      }

      id = R.id.ll_meeting_kr_plan_explain;
      LinearLayout llMeetingKrPlanExplain = rootView.findViewById(id);
      if (llMeetingKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.ll_meeting_kr_problem;
      LinearLayout llMeetingKrProblem = rootView.findViewById(id);
      if (llMeetingKrProblem == null) {
        break missingId;
      }

      id = R.id.ll_meeting_kr_project;
      LinearLayout llMeetingKrProject = rootView.findViewById(id);
      if (llMeetingKrProject == null) {
        break missingId;
      }

      id = R.id.ll_meeting_kr_schedule;
      LinearLayout llMeetingKrSchedule = rootView.findViewById(id);
      if (llMeetingKrSchedule == null) {
        break missingId;
      }

      id = R.id.ll_meeting_kr_solution;
      LinearLayout llMeetingKrSolution = rootView.findViewById(id);
      if (llMeetingKrSolution == null) {
        break missingId;
      }

      id = R.id.ll_meeting_kr_solution_title;
      LinearLayout llMeetingKrSolutionTitle = rootView.findViewById(id);
      if (llMeetingKrSolutionTitle == null) {
        break missingId;
      }

      id = R.id.ll_meeting_kr_task;
      LinearLayout llMeetingKrTask = rootView.findViewById(id);
      if (llMeetingKrTask == null) {
        break missingId;
      }

      id = R.id.meeting_kr_extend_count;
      // The cast to BadgeViewBlue happens on assignment, so a view of another class under this id
      // fails here with ClassCastException.
      BadgeViewBlue meetingKrExtendCount = rootView.findViewById(id);
      if (meetingKrExtendCount == null) {
        break missingId;
      }

      id = R.id.meeting_kr_extend_problem_count;
      BadgeViewBlue meetingKrExtendProblemCount = rootView.findViewById(id);
      if (meetingKrExtendProblemCount == null) {
        break missingId;
      }

      id = R.id.re_meeting_kr_explain;
      // The three editors are looked up in the order explain, plan explain, problem; a layout
      // missing all of them reports only re_meeting_kr_explain.
      RichEditor reMeetingKrExplain = rootView.findViewById(id);
      if (reMeetingKrExplain == null) {
        break missingId;
      }

      id = R.id.re_meeting_kr_plan_explain;
      RichEditor reMeetingKrPlanExplain = rootView.findViewById(id);
      if (reMeetingKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.re_meeting_kr_problem;
      RichEditor reMeetingKrProblem = rootView.findViewById(id);
      if (reMeetingKrProblem == null) {
        break missingId;
      }

      id = R.id.rv_meeting_kr_project;
      // The three nested lists come next; reordering these blocks changes which id is named when
      // more than one is missing, but not the binding built on success.
      NestedRecycleview rvMeetingKrProject = rootView.findViewById(id);
      if (rvMeetingKrProject == null) {
        break missingId;
      }

      id = R.id.rv_meeting_kr_schedule;
      NestedRecycleview rvMeetingKrSchedule = rootView.findViewById(id);
      if (rvMeetingKrSchedule == null) {
        break missingId;
      }

      id = R.id.rv_meeting_kr_task;
      NestedRecycleview rvMeetingKrTask = rootView.findViewById(id);
      if (rvMeetingKrTask == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_add_plan;
      TextView tvMeetingKrAddPlan = rootView.findViewById(id);
      if (tvMeetingKrAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_add_project;
      TextView tvMeetingKrAddProject = rootView.findViewById(id);
      if (tvMeetingKrAddProject == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_add_schedule;
      TextView tvMeetingKrAddSchedule = rootView.findViewById(id);
      if (tvMeetingKrAddSchedule == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_add_task;
      // For example, with only tv_meeting_kr_add_task absent, every earlier lookup succeeds, the
      // break below fires, and the exception names that id.
      TextView tvMeetingKrAddTask = rootView.findViewById(id);
      if (tvMeetingKrAddTask == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_explain;
      TextView tvMeetingKrExplain = rootView.findViewById(id);
      if (tvMeetingKrExplain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_explain_must;
      TextView tvMeetingKrExplainMust = rootView.findViewById(id);
      if (tvMeetingKrExplainMust == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_import_explain;
      TextView tvMeetingKrImportExplain = rootView.findViewById(id);
      if (tvMeetingKrImportExplain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_plan_explain;
      TextView tvMeetingKrPlanExplain = rootView.findViewById(id);
      if (tvMeetingKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_kr_problem;
      // Last of the thirty-one lookups; passing this check means every required view is present.
      TextView tvMeetingKrProblem = rootView.findViewById(id);
      if (tvMeetingKrProblem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for the root field as well as for llMeetingAddKrExplain,
      // so both arguments are the same object; the arguments follow the constructor's order.
      return new LayoutMeetingConclusionKrInfoBinding((LinearLayout) rootView,
          clMeetingKrExtendComment, clMeetingKrProblemExtendComment, hsvMeetingKrAddButtons,
          ivMeetingDeleteKrPlanExplain, ivMeetingKrExplainComment, ivMeetingKrProblemComment,
          llMeetingAddKrExplain, llMeetingKrExplain, llMeetingKrPlanExplain, llMeetingKrProblem,
          llMeetingKrProject, llMeetingKrSchedule, llMeetingKrSolution, llMeetingKrSolutionTitle,
          llMeetingKrTask, meetingKrExtendCount, meetingKrExtendProblemCount, reMeetingKrExplain,
          reMeetingKrPlanExplain, reMeetingKrProblem, rvMeetingKrProject, rvMeetingKrSchedule,
          rvMeetingKrTask, tvMeetingKrAddPlan, tvMeetingKrAddProject, tvMeetingKrAddSchedule,
          tvMeetingKrAddTask, tvMeetingKrExplain, tvMeetingKrExplainMust, tvMeetingKrImportExplain,
          tvMeetingKrPlanExplain, tvMeetingKrProblem);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, such as one ending in id/tv_meeting_kr_problem, so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; the message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
