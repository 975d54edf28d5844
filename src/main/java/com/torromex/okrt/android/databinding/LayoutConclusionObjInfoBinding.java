/*
 * Binds the layout_conclusion_obj_info layout the same way. inflate builds the tree and passes its
 * root to bind, which finds 33 child views by id in a fixed order and hands them, with the root,
 * to the private constructor. The views are layout groups, three RichEditor fields, three
 * NestedRecycleview lists, two BadgeViewBlue views, and text and image views, each exposed as a
 * public final field. A root that is not a LinearLayout, a view of the wrong class or any missing
 * id makes bind throw instead of returning. A caller that gets a binding can therefore use every
 * field without null checks.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The private constructor leaves bind as the only way to create an instance, and inflate always
 * ends in bind.
 */
public final class LayoutConclusionObjInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. Its declared type LinearLayout must match the layout's top
   * element, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ConstraintLayout fields are the first views bind searches. If both are absent, the
   * error names cl_extend_comment, not cl_problem_extend_comment.
   */
  @NonNull
  public final ConstraintLayout clExtendComment;

  @NonNull
  public final ConstraintLayout clProblemExtendComment;

  /**
   * Field names follow the id rather than a shared prefix: extendCount is the view under
   * R.id.extend_count, and llSolution is the one under R.id.ll_solution.
   */
  @NonNull
  public final BadgeViewBlue extendCount;

  @NonNull
  public final BadgeViewBlue extendProblemCount;

  @NonNull
  public final FrameLayout flObjExplain;

  @NonNull
  public final FrameLayout flObjProblem;

  /**
   * Found under R.id.hsc_obj_buttons, a different id from hsv_kr_add_buttons in the key-result
   * binding. Each binding searches only its own ids.
   */
  @NonNull
  public final HorizontalScrollView hscObjButtons;

  @NonNull
  public final ImageView ivDeleteObjPlanExplain;

  @NonNull
  public final ImageView ivObjExplainComment;

  @NonNull
  public final ImageView ivObjProblemComment;

  @NonNull
  public final LinearLayout llObjExplain;

  @NonNull
  public final LinearLayout llObjPlanExplain;

  @NonNull
  public final LinearLayout llObjProblem;

  @NonNull
  public final LinearLayout llObjProject;

  @NonNull
  public final LinearLayout llObjSchedule;

  @NonNull
  public final LinearLayout llObjTask;

  @NonNull
  public final LinearLayout llSolution;

  @NonNull
  public final RichEditor reObjExplain;

  @NonNull
  public final RichEditor reObjPlanExplain;

  @NonNull
  public final RichEditor reObjProblem;

  /**
   * The three NestedRecycleview fields are searched in project, schedule, task order. When more
   * than one is missing, the error names rv_obj_project first.
   */
  @NonNull
  public final NestedRecycleview rvObjProject;

  @NonNull
  public final NestedRecycleview rvObjSchedule;

  @NonNull
  public final NestedRecycleview rvObjTask;

  @NonNull
  public final TextView tvObjAddPlan;

  @NonNull
  public final TextView tvObjAddProject;

  @NonNull
  public final TextView tvObjAddSchedule;

  @NonNull
  public final TextView tvObjAddTask;

  @NonNull
  public final TextView tvObjExplain;

  @NonNull
  public final TextView tvObjExplainMust;

  /**
   * This field and tvObjProblemState exist only in this binding; the key-result binding has no
   * field for either.
   */
  @NonNull
  public final TextView tvObjExplainState;

  @NonNull
  public final TextView tvObjPlanExplain;

  @NonNull
  public final TextView tvObjProblem;

  @NonNull
  public final TextView tvObjProblemState;

  /**
   * Takes the root, then 33 views in the same order as the fields. Several parameters share a
   * type, so bind's positional call must keep this order or views land in the wrong fields.
   */
  private LayoutConclusionObjInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExtendComment, @NonNull ConstraintLayout clProblemExtendComment,
      @NonNull BadgeViewBlue extendCount, @NonNull BadgeViewBlue extendProblemCount,
      @NonNull FrameLayout flObjExplain, @NonNull FrameLayout flObjProblem,
      @NonNull HorizontalScrollView hscObjButtons, @NonNull ImageView ivDeleteObjPlanExplain,
      @NonNull ImageView ivObjExplainComment, @NonNull ImageView ivObjProblemComment,
      @NonNull LinearLayout llObjExplain, @NonNull LinearLayout llObjPlanExplain,
      @NonNull LinearLayout llObjProblem, @NonNull LinearLayout llObjProject,
      @NonNull LinearLayout llObjSchedule, @NonNull LinearLayout llObjTask,
      @NonNull LinearLayout llSolution, @NonNull RichEditor reObjExplain,
      @NonNull RichEditor reObjPlanExplain, @NonNull RichEditor reObjProblem,
      @NonNull NestedRecycleview rvObjProject, @NonNull NestedRecycleview rvObjSchedule,
      @NonNull NestedRecycleview rvObjTask, @NonNull TextView tvObjAddPlan,
      @NonNull TextView tvObjAddProject, @NonNull TextView tvObjAddSchedule,
      @NonNull TextView tvObjAddTask, @NonNull TextView tvObjExplain,
      @NonNull TextView tvObjExplainMust, @NonNull TextView tvObjExplainState,
      @NonNull TextView tvObjPlanExplain, @NonNull TextView tvObjProblem,
      @NonNull TextView tvObjProblemState) {
    this.rootView = rootView;
    this.clExtendComment = clExtendComment;
    this.clProblemExtendComment = clProblemExtendComment;
    this.extendCount = extendCount;
    this.extendProblemCount = extendProblemCount;
    this.flObjExplain = flObjExplain;
    this.flObjProblem = flObjProblem;
    this.hscObjButtons = hscObjButtons;
    this.ivDeleteObjPlanExplain = ivDeleteObjPlanExplain;
    this.ivObjExplainComment = ivObjExplainComment;
    this.ivObjProblemComment = ivObjProblemComment;
    this.llObjExplain = llObjExplain;
    this.llObjPlanExplain = llObjPlanExplain;
    this.llObjProblem = llObjProblem;
    this.llObjProject = llObjProject;
    this.llObjSchedule = llObjSchedule;
    this.llObjTask = llObjTask;
    this.llSolution = llSolution;
    this.reObjExplain = reObjExplain;
    this.reObjPlanExplain = reObjPlanExplain;
    this.reObjProblem = reObjProblem;
    this.rvObjProject = rvObjProject;
    this.rvObjSchedule = rvObjSchedule;
    this.rvObjTask = rvObjTask;
    this.tvObjAddPlan = tvObjAddPlan;
    this.tvObjAddProject = tvObjAddProject;
    this.tvObjAddSchedule = tvObjAddSchedule;
    this.tvObjAddTask = tvObjAddTask;
    this.tvObjExplain = tvObjExplain;
    this.tvObjExplainMust = tvObjExplainMust;
    this.tvObjExplainState = tvObjExplainState;
    this.tvObjPlanExplain = tvObjPlanExplain;
    this.tvObjProblem = tvObjProblem;
    this.tvObjProblemState = tvObjProblemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutConclusionObjInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConclusionObjInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes the root's layout params, and
    // the root is added by hand, so bind still receives the root and not the parent.
    View root = inflater.inflate(R.layout.layout_conclusion_obj_info, parent, false);
    // Passing true with a null parent fails at addView, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConclusionObjInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup sets id before searching. A null result breaks out of the block to the throw
    // below and skips the return, so no binding is built from a partly filled tree.
    missingId: {
      id = R.id.cl_extend_comment;
      // findViewById searches rootView and its descendants. The assignment casts to the declared
      // type, so a view of another class under this id throws ClassCastException rather than
      // returning null.
      ConstraintLayout clExtendComment = rootView.findViewById(id);
      if (clExtendComment == null) {
        break missingId;
      }

      id = R.id.cl_problem_extend_comment;
      ConstraintLayout clProblemExtendComment = rootView.findViewById(id);
      if (clProblemExtendComment == null) {
        break missingId;
      }

      id = R.id.extend_count;
      BadgeViewBlue extendCount = rootView.findViewById(id);
      if (extendCount == null) {
        break missingId;
      }

      id = R.id.extend_problem_count;
      BadgeViewBlue extendProblemCount = rootView.findViewById(id);
      if (extendProblemCount == null) {
        break missingId;
      }

      id = R.id.fl_obj_explain;
      FrameLayout flObjExplain = rootView.findViewById(id);
      if (flObjExplain == null) {
        break missingId;
      }

      id = R.id.fl_obj_problem;
      FrameLayout flObjProblem = rootView.findViewById(id);
      if (flObjProblem == null) {
        break missingId;
      }

      id = R.id.hsc_obj_buttons;
      HorizontalScrollView hscObjButtons = rootView.findViewById(id);
      if (hscObjButtons == null) {
        break missingId;
      }

      // Example: the first seven lookups succeed and iv_delete_obj_plan_explain is absent. id
      // holds R.id.iv_delete_obj_plan_explain when the break runs, the remaining 25 ids are never
      // searched, and only this one is reported.
      id = R.id.iv_delete_obj_plan_explain;
      ImageView ivDeleteObjPlanExplain = rootView.findViewById(id);
      if (ivDeleteObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.iv_obj_explain_comment;
      ImageView ivObjExplainComment = rootView.findViewById(id);
      if (ivObjExplainComment == null) {
        break missingId;
      }

      id = R.id.iv_obj_problem_comment;
      ImageView ivObjProblemComment = rootView.findViewById(id);
      if (ivObjProblemComment == null) {
        break missingId;
      }

      id = R.id.ll_obj_explain;
      LinearLayout llObjExplain = rootView.findViewById(id);
      if (llObjExplain == null) {
        break missingId;
      }

      id = R.id.ll_obj_plan_explain;
      LinearLayout llObjPlanExplain = rootView.findViewById(id);
      if (llObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.ll_obj_problem;
      LinearLayout llObjProblem = rootView.findViewById(id);
      if (llObjProblem == null) {
        break missingId;
      }

      id = R.id.ll_obj_project;
      LinearLayout llObjProject = rootView.findViewById(id);
      if (llObjProject == null) {
        break missingId;
      }

      id = R.id.ll_obj_schedule;
      LinearLayout llObjSchedule = rootView.findViewById(id);
      if (llObjSchedule == null) {
        break missingId;
      }

      id = R.id.ll_obj_task;
      LinearLayout llObjTask = rootView.findViewById(id);
      if (llObjTask == null) {
        break missingId;
      }

      id = R.id.ll_solution;
      LinearLayout llSolution = rootView.findViewById(id);
      if (llSolution == null) {
        break missingId;
      }

      id = R.id.re_obj_explain;
      RichEditor reObjExplain = rootView.findViewById(id);
      if (reObjExplain == null) {
        break missingId;
      }

      id = R.id.re_obj_plan_explain;
      RichEditor reObjPlanExplain = rootView.findViewById(id);
      if (reObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.re_obj_problem;
      RichEditor reObjProblem = rootView.findViewById(id);
      if (reObjProblem == null) {
        break missingId;
      }

      id = R.id.rv_obj_project;
      NestedRecycleview rvObjProject = rootView.findViewById(id);
      if (rvObjProject == null) {
        break missingId;
      }

      id = R.id.rv_obj_schedule;
      NestedRecycleview rvObjSchedule = rootView.findViewById(id);
      if (rvObjSchedule == null) {
        break missingId;
      }

      id = R.id.rv_obj_task;
      NestedRecycleview rvObjTask = rootView.findViewById(id);
      if (rvObjTask == null) {
        break missingId;
      }

      id = R.id.tv_obj_add_plan;
      TextView tvObjAddPlan = rootView.findViewById(id);
      if (tvObjAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_obj_add_project;
      TextView tvObjAddProject = rootView.findViewById(id);
      if (tvObjAddProject == null) {
        break missingId;
      }

      id = R.id.tv_obj_add_schedule;
      TextView tvObjAddSchedule = rootView.findViewById(id);
      if (tvObjAddSchedule == null) {
        break missingId;
      }

      id = R.id.tv_obj_add_task;
      TextView tvObjAddTask = rootView.findViewById(id);
      if (tvObjAddTask == null) {
        break missingId;
      }

      id = R.id.tv_obj_explain;
      TextView tvObjExplain = rootView.findViewById(id);
      if (tvObjExplain == null) {
        break missingId;
      }

      id = R.id.tv_obj_explain_must;
      TextView tvObjExplainMust = rootView.findViewById(id);
      if (tvObjExplainMust == null) {
        break missingId;
      }

      id = R.id.tv_obj_explain_state;
      TextView tvObjExplainState = rootView.findViewById(id);
      if (tvObjExplainState == null) {
        break missingId;
      }

      id = R.id.tv_obj_plan_explain;
      TextView tvObjPlanExplain = rootView.findViewById(id);
      if (tvObjPlanExplain == null) {
        break missingId;
      }

      id = R.id.tv_obj_problem;
      TextView tvObjProblem = rootView.findViewById(id);
      if (tvObjProblem == null) {
        break missingId;
      }

      // Last lookup; passing it means all 33 views were found.
      id = R.id.tv_obj_problem_state;
      TextView tvObjProblemState = rootView.findViewById(id);
      if (tvObjProblemState == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast of rootView is the last check
      // and throws ClassCastException if the root is not a LinearLayout.
      return new LayoutConclusionObjInfoBinding((LinearLayout) rootView, clExtendComment,
          clProblemExtendComment, extendCount, extendProblemCount, flObjExplain, flObjProblem,
          hscObjButtons, ivDeleteObjPlanExplain, ivObjExplainComment, ivObjProblemComment,
          llObjExplain, llObjPlanExplain, llObjProblem, llObjProject, llObjSchedule, llObjTask,
          llSolution, reObjExplain, reObjPlanExplain, reObjProblem, rvObjProject, rvObjSchedule,
          rvObjTask, tvObjAddPlan, tvObjAddProject, tvObjAddSchedule, tvObjAddTask, tvObjExplain,
          tvObjExplainMust, tvObjExplainState, tvObjPlanExplain, tvObjProblem, tvObjProblemState);
    }
    // id still holds the failing lookup's id. getResourceName gives its full resource name, ending
    // in id/ and the XML id, which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
