/*
 * Holds typed references to nineteen child views of the fragment_project_statistics layout plus
 * its ConstraintLayout root, so callers look each view up once instead of on every use. Control
 * runs inflate, then bind, then the private constructor. inflate builds the view tree, bind looks
 * up each required child by id, and only a full set of views reaches the constructor. If any child
 * is missing, bind throws a NullPointerException that names its id, so a partly filled binding is
 * never returned. Every field is final and is set only in the constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Instances come only from bind, because the constructor is private. The chart fields use classes
 * from the imported charting library.
 */
public final class FragmentProjectStatisticsBinding implements ViewBinding {
  /**
   * This is the view bind received. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once an instance exists, because bind reaches the constructor
   * only after every lookup returned a view.
   */
  @NonNull
  public final PieChart chartTaskComplete;

  @NonNull
  public final BarChart chartTaskCompleteNum;

  @NonNull
  public final LineChart chartTaskContrast;

  @NonNull
  public final BarChart chartTaskOverdueNum;

  @NonNull
  public final PieChart chartTaskPrincipal;

  @NonNull
  public final BarChart chartTaskStay;

  @NonNull
  public final LinearLayout llLastTime;

  @NonNull
  public final LinearLayout llPlanTime;

  @NonNull
  public final LinearLayout llWorkTime;

  /**
   * CircularArcProgressView and NestedRecycleview come from the app's own view package. The
   * findViewById assignment in bind casts to them, so a view with that id of another type throws
   * ClassCastException.
   */
  @NonNull
  public final CircularArcProgressView pgPerson;

  @NonNull
  public final CircularArcProgressView pgTask;

  @NonNull
  public final NestedRecycleview rvTaskOverview;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvPersonNum1;

  @NonNull
  public final TextView tvPersonNum2;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvTaskNum1;

  @NonNull
  public final TextView tvTaskNum2;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * The constructor does no lookups or checks of its own and relies on bind having rejected nulls.
   * Its argument order must match the order of the call at the end of bind.
   */
  private FragmentProjectStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart chartTaskComplete, @NonNull BarChart chartTaskCompleteNum,
      @NonNull LineChart chartTaskContrast, @NonNull BarChart chartTaskOverdueNum,
      @NonNull PieChart chartTaskPrincipal, @NonNull BarChart chartTaskStay,
      @NonNull LinearLayout llLastTime, @NonNull LinearLayout llPlanTime,
      @NonNull LinearLayout llWorkTime, @NonNull CircularArcProgressView pgPerson,
      @NonNull CircularArcProgressView pgTask, @NonNull NestedRecycleview rvTaskOverview,
      @NonNull TextView tvLastTime, @NonNull TextView tvPersonNum1, @NonNull TextView tvPersonNum2,
      @NonNull TextView tvPlanTime, @NonNull TextView tvTaskNum1, @NonNull TextView tvTaskNum2,
      @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.chartTaskComplete = chartTaskComplete;
    this.chartTaskCompleteNum = chartTaskCompleteNum;
    this.chartTaskContrast = chartTaskContrast;
    this.chartTaskOverdueNum = chartTaskOverdueNum;
    this.chartTaskPrincipal = chartTaskPrincipal;
    this.chartTaskStay = chartTaskStay;
    this.llLastTime = llLastTime;
    this.llPlanTime = llPlanTime;
    this.llWorkTime = llWorkTime;
    this.pgPerson = pgPerson;
    this.pgTask = pgTask;
    this.rvTaskOverview = rvTaskOverview;
    this.tvLastTime = tvLastTime;
    this.tvPersonNum1 = tvPersonNum1;
    this.tvPersonNum2 = tvPersonNum2;
    this.tvPlanTime = tvPlanTime;
    this.tvTaskNum1 = tvTaskNum1;
    this.tvTaskNum2 = tvTaskNum2;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets that root. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_project_statistics, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectStatisticsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // throw, while id still holds the id just searched. Example: if chart_task_complete and
    // chart_task_complete_num are found but chart_task_contrast is not, id stays
    // chart_task_contrast and the message names it.
    missingId: {
      // findViewById checks rootView and its descendants and returns null when no view has this
      // id. Its generic result is cast to PieChart on assignment, so a view of the wrong type
      // throws ClassCastException instead of taking the break.
      id = R.id.chart_task_complete;
      PieChart chartTaskComplete = rootView.findViewById(id);
      if (chartTaskComplete == null) {
        break missingId;
      }

      id = R.id.chart_task_complete_num;
      BarChart chartTaskCompleteNum = rootView.findViewById(id);
      if (chartTaskCompleteNum == null) {
        break missingId;
      }

      id = R.id.chart_task_contrast;
      LineChart chartTaskContrast = rootView.findViewById(id);
      if (chartTaskContrast == null) {
        break missingId;
      }

      id = R.id.chart_task_overdue_num;
      BarChart chartTaskOverdueNum = rootView.findViewById(id);
      if (chartTaskOverdueNum == null) {
        break missingId;
      }

      id = R.id.chart_task_principal;
      PieChart chartTaskPrincipal = rootView.findViewById(id);
      if (chartTaskPrincipal == null) {
        break missingId;
      }

      id = R.id.chart_task_stay;
      BarChart chartTaskStay = rootView.findViewById(id);
      if (chartTaskStay == null) {
        break missingId;
      }

      id = R.id.ll_last_time;
      LinearLayout llLastTime = rootView.findViewById(id);
      if (llLastTime == null) {
        break missingId;
      }

      id = R.id.ll_plan_time;
      LinearLayout llPlanTime = rootView.findViewById(id);
      if (llPlanTime == null) {
        break missingId;
      }

      id = R.id.ll_work_time;
      LinearLayout llWorkTime = rootView.findViewById(id);
      if (llWorkTime == null) {
        break missingId;
      }

      id = R.id.pg_person;
      CircularArcProgressView pgPerson = rootView.findViewById(id);
      if (pgPerson == null) {
        break missingId;
      }

      id = R.id.pg_task;
      CircularArcProgressView pgTask = rootView.findViewById(id);
      if (pgTask == null) {
        break missingId;
      }

      id = R.id.rv_task_overview;
      NestedRecycleview rvTaskOverview = rootView.findViewById(id);
      if (rvTaskOverview == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_person_num1;
      TextView tvPersonNum1 = rootView.findViewById(id);
      if (tvPersonNum1 == null) {
        break missingId;
      }

      id = R.id.tv_person_num2;
      TextView tvPersonNum2 = rootView.findViewById(id);
      if (tvPersonNum2 == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = rootView.findViewById(id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_task_num1;
      TextView tvTaskNum1 = rootView.findViewById(id);
      if (tvTaskNum1 == null) {
        break missingId;
      }

      id = R.id.tv_task_num2;
      TextView tvTaskNum2 = rootView.findViewById(id);
      if (tvTaskNum2 == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = rootView.findViewById(id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout.
      return new FragmentProjectStatisticsBinding((ConstraintLayout) rootView, chartTaskComplete,
          chartTaskCompleteNum, chartTaskContrast, chartTaskOverdueNum, chartTaskPrincipal,
          chartTaskStay, llLastTime, llPlanTime, llWorkTime, pgPerson, pgTask, rvTaskOverview,
          tvLastTime, tvPersonNum1, tvPersonNum2, tvPlanTime, tvTaskNum1, tvTaskNum2, tvWorkTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind, on both
    // inflate methods and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
