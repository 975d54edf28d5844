/*
 * Wraps the layout_conclusion_kr_info layout in a ViewBinding. Both inflate methods build the view
 * tree from R.layout.layout_conclusion_kr_info and pass its root to bind. bind looks up 24 child
 * views by id and hands them, with the root, to the private constructor. Each view is then
 * reachable through a public final field and the root through getRoot, so callers make no
 * findViewById calls of their own. A failed lookup throws before any object is built, so a
 * returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class LayoutConclusionKrInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot. bind casts it to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child view fields are final and set once in the constructor. Each holds the view found under
   * the matching R.id; for example, hsvKrAddButtons holds the view with id hsv_kr_add_buttons.
   */
  @NonNull
  public final HorizontalScrollView hsvKrAddButtons;

  @NonNull
  public final ImageView ivDeleteKrPlanExplain;

  @NonNull
  public final LinearLayout llKrExplain;

  @NonNull
  public final LinearLayout llKrPlanExplain;

  @NonNull
  public final LinearLayout llKrProblem;

  @NonNull
  public final LinearLayout llKrProject;

  @NonNull
  public final LinearLayout llKrSchedule;

  @NonNull
  public final LinearLayout llKrSolution;

  @NonNull
  public final LinearLayout llKrTask;

  /**
   * The RichEditor and NestedRecycleview fields are typed by their declared class, so a view of
   * another class under the same id fails the cast in bind.
   */
  @NonNull
  public final RichEditor reKrExplain;

  @NonNull
  public final RichEditor reKrPlanExplain;

  @NonNull
  public final RichEditor reKrProblem;

  @NonNull
  public final NestedRecycleview rvKrProject;

  @NonNull
  public final NestedRecycleview rvKrSchedule;

  @NonNull
  public final NestedRecycleview rvKrTask;

  @NonNull
  public final TextView tvKrAddPlan;

  @NonNull
  public final TextView tvKrAddProject;

  @NonNull
  public final TextView tvKrAddSchedule;

  @NonNull
  public final TextView tvKrAddTask;

  @NonNull
  public final TextView tvKrExplain;

  @NonNull
  public final TextView tvKrExplainMust;

  @NonNull
  public final TextView tvKrImportExplain;

  @NonNull
  public final TextView tvKrPlanExplain;

  @NonNull
  public final TextView tvKrProblem;

  /**
   * Takes the root and then the 24 views in field order. bind passes them by position, so swapping
   * two parameters of the same type here would silently swap the fields.
   */
  private LayoutConclusionKrInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvKrAddButtons, @NonNull ImageView ivDeleteKrPlanExplain,
      @NonNull LinearLayout llKrExplain, @NonNull LinearLayout llKrPlanExplain,
      @NonNull LinearLayout llKrProblem, @NonNull LinearLayout llKrProject,
      @NonNull LinearLayout llKrSchedule, @NonNull LinearLayout llKrSolution,
      @NonNull LinearLayout llKrTask, @NonNull RichEditor reKrExplain,
      @NonNull RichEditor reKrPlanExplain, @NonNull RichEditor reKrProblem,
      @NonNull NestedRecycleview rvKrProject, @NonNull NestedRecycleview rvKrSchedule,
      @NonNull NestedRecycleview rvKrTask, @NonNull TextView tvKrAddPlan,
      @NonNull TextView tvKrAddProject, @NonNull TextView tvKrAddSchedule,
      @NonNull TextView tvKrAddTask, @NonNull TextView tvKrExplain, @NonNull TextView tvKrExplainMust,
      @NonNull TextView tvKrImportExplain, @NonNull TextView tvKrPlanExplain,
      @NonNull TextView tvKrProblem) {
    this.rootView = rootView;
    this.hsvKrAddButtons = hsvKrAddButtons;
    this.ivDeleteKrPlanExplain = ivDeleteKrPlanExplain;
    this.llKrExplain = llKrExplain;
    this.llKrPlanExplain = llKrPlanExplain;
    this.llKrProblem = llKrProblem;
    this.llKrProject = llKrProject;
    this.llKrSchedule = llKrSchedule;
    this.llKrSolution = llKrSolution;
    this.llKrTask = llKrTask;
    this.reKrExplain = reKrExplain;
    this.reKrPlanExplain = reKrPlanExplain;
    this.reKrProblem = reKrProblem;
    this.rvKrProject = rvKrProject;
    this.rvKrSchedule = rvKrSchedule;
    this.rvKrTask = rvKrTask;
    this.tvKrAddPlan = tvKrAddPlan;
    this.tvKrAddProject = tvKrAddProject;
    this.tvKrAddSchedule = tvKrAddSchedule;
    this.tvKrAddTask = tvKrAddTask;
    this.tvKrExplain = tvKrExplain;
    this.tvKrExplainMust = tvKrExplainMust;
    this.tvKrImportExplain = tvKrImportExplain;
    this.tvKrPlanExplain = tvKrPlanExplain;
    this.tvKrProblem = tvKrProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root's layout_ attributes from the XML
   * are not turned into layout params.
   */
  @NonNull
  public static LayoutConclusionKrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConclusionKrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent is used only to
    // build the root's layout params. Attaching is done by hand below, which lets bind run on the
    // inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.layout_conclusion_kr_info, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConclusionKrInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each successful lookup falls through to the next one. Any null jumps past the
    // return to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.hsv_kr_add_buttons;
      HorizontalScrollView hsvKrAddButtons = rootView.findViewById(id);
      if (hsvKrAddButtons == null) {
        break missingId;
      }

      // Example: if hsv_kr_add_buttons is found but this lookup returns null, the break leaves id
      // equal to R.id.iv_delete_kr_plan_explain. The message then names that id, and the later ids
      // are never searched.
      id = R.id.iv_delete_kr_plan_explain;
      ImageView ivDeleteKrPlanExplain = rootView.findViewById(id);
      if (ivDeleteKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.ll_kr_explain;
      LinearLayout llKrExplain = rootView.findViewById(id);
      if (llKrExplain == null) {
        break missingId;
      }

      id = R.id.ll_kr_plan_explain;
      LinearLayout llKrPlanExplain = rootView.findViewById(id);
      if (llKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.ll_kr_problem;
      LinearLayout llKrProblem = rootView.findViewById(id);
      if (llKrProblem == null) {
        break missingId;
      }

      id = R.id.ll_kr_project;
      LinearLayout llKrProject = rootView.findViewById(id);
      if (llKrProject == null) {
        break missingId;
      }

      id = R.id.ll_kr_schedule;
      LinearLayout llKrSchedule = rootView.findViewById(id);
      if (llKrSchedule == null) {
        break missingId;
      }

      id = R.id.ll_kr_solution;
      LinearLayout llKrSolution = rootView.findViewById(id);
      if (llKrSolution == null) {
        break missingId;
      }

      id = R.id.ll_kr_task;
      LinearLayout llKrTask = rootView.findViewById(id);
      if (llKrTask == null) {
        break missingId;
      }

      id = R.id.re_kr_explain;
      RichEditor reKrExplain = rootView.findViewById(id);
      if (reKrExplain == null) {
        break missingId;
      }

      id = R.id.re_kr_plan_explain;
      RichEditor reKrPlanExplain = rootView.findViewById(id);
      if (reKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.re_kr_problem;
      RichEditor reKrProblem = rootView.findViewById(id);
      if (reKrProblem == null) {
        break missingId;
      }

      id = R.id.rv_kr_project;
      NestedRecycleview rvKrProject = rootView.findViewById(id);
      if (rvKrProject == null) {
        break missingId;
      }

      id = R.id.rv_kr_schedule;
      NestedRecycleview rvKrSchedule = rootView.findViewById(id);
      if (rvKrSchedule == null) {
        break missingId;
      }

      id = R.id.rv_kr_task;
      NestedRecycleview rvKrTask = rootView.findViewById(id);
      if (rvKrTask == null) {
        break missingId;
      }

      id = R.id.tv_kr_add_plan;
      TextView tvKrAddPlan = rootView.findViewById(id);
      if (tvKrAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_kr_add_project;
      TextView tvKrAddProject = rootView.findViewById(id);
      if (tvKrAddProject == null) {
        break missingId;
      }

      id = R.id.tv_kr_add_schedule;
      TextView tvKrAddSchedule = rootView.findViewById(id);
      if (tvKrAddSchedule == null) {
        break missingId;
      }

      id = R.id.tv_kr_add_task;
      TextView tvKrAddTask = rootView.findViewById(id);
      if (tvKrAddTask == null) {
        break missingId;
      }

      id = R.id.tv_kr_explain;
      TextView tvKrExplain = rootView.findViewById(id);
      if (tvKrExplain == null) {
        break missingId;
      }

      id = R.id.tv_kr_explain_must;
      TextView tvKrExplainMust = rootView.findViewById(id);
      if (tvKrExplainMust == null) {
        break missingId;
      }

      id = R.id.tv_kr_import_explain;
      TextView tvKrImportExplain = rootView.findViewById(id);
      if (tvKrImportExplain == null) {
        break missingId;
      }

      id = R.id.tv_kr_plan_explain;
      TextView tvKrPlanExplain = rootView.findViewById(id);
      if (tvKrPlanExplain == null) {
        break missingId;
      }

      id = R.id.tv_kr_problem;
      TextView tvKrProblem = rootView.findViewById(id);
      if (tvKrProblem == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutConclusionKrInfoBinding((LinearLayout) rootView, hsvKrAddButtons,
          ivDeleteKrPlanExplain, llKrExplain, llKrPlanExplain, llKrProblem, llKrProject,
          llKrSchedule, llKrSolution, llKrTask, reKrExplain, reKrPlanExplain, reKrProblem,
          rvKrProject, rvKrSchedule, rvKrTask, tvKrAddPlan, tvKrAddProject, tvKrAddSchedule,
          tvKrAddTask, tvKrExplain, tvKrExplainMust, tvKrImportExplain, tvKrPlanExplain,
          tvKrProblem);
    }
    // getResourceName turns the numeric id into its full resource name, whose last part is id/
    // followed by the XML id. The exception message therefore names the view that is missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
