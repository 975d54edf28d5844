/*
 * Holds typed references to the root ConstraintLayout and the listed child views of the
 * fragment_company_statistics layout: seven MPAndroidChart widgets, a SmartRefreshLayout, a
 * NestedScrollView, two NestedRecycleview lists, two LinearLayouts and twelve TextViews.
 * Construction runs one way. Either inflate overload builds the view tree, then bind looks up each
 * child by ID and passes them all to the private constructor. Every reference is final and set
 * once, so callers reach the tree through getRoot or the public fields for as long as the tree
 * lives.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCompanyStatisticsBinding implements ViewBinding {
  /**
   * Kept private so callers reach the top-level view only through getRoot; bind fills it by
   * casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The charts come in four kinds: three HorizontalBarChart fields, one BarChart, two LineChart
   * and one PieChart, each non-null once bind has succeeded.
   */
  @NonNull
  public final HorizontalBarChart chartOkrLowQuality;

  @NonNull
  public final HorizontalBarChart chartOkrNotFill;

  @NonNull
  public final LineChart chartOkrProgress;

  @NonNull
  public final HorizontalBarChart chartOkrProgressUpdate;

  @NonNull
  public final BarChart chartOkrRiskDistribution;

  @NonNull
  public final LineChart chartOkrTaskContrast;

  @NonNull
  public final PieChart chartOkrTaskPrincipal;

  @NonNull
  public final LinearLayout llCompanyStatistics;

  @NonNull
  public final LinearLayout llCycleStatistics;

  /**
   * Both lists are looked up under the project's NestedRecycleview type, so a view of another
   * class under the same ID fails the cast in bind.
   */
  @NonNull
  public final NestedRecycleview rvOkrView;

  @NonNull
  public final NestedRecycleview rvTaskView;

  /**
   * Its ID is the camelCase smartLayout, unlike the snake_case IDs of the other views, so renaming
   * it in the layout means changing R.id.smartLayout in bind as well.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final NestedScrollView svStatistical;

  @NonNull
  public final TextView tvBigCycleStatistics;

  @NonNull
  public final TextView tvCompanyStatistics;

  @NonNull
  public final TextView tvOkrLowQuality;

  @NonNull
  public final TextView tvOkrNotFill;

  @NonNull
  public final TextView tvOkrProgress;

  @NonNull
  public final TextView tvOkrProgressUpdate;

  @NonNull
  public final TextView tvOkrRiskDistribution;

  @NonNull
  public final TextView tvOkrTaskContrast;

  @NonNull
  public final TextView tvOkrTaskPrincipal;

  @NonNull
  public final TextView tvOkrView;

  @NonNull
  public final TextView tvSmallCycleStatistics;

  @NonNull
  public final TextView tvTaskView;

  /**
   * Private, so a binding exists only after bind has found every view; it stores each argument in
   * its matching field and does no null checks of its own.
   */
  private FragmentCompanyStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart chartOkrLowQuality, @NonNull HorizontalBarChart chartOkrNotFill,
      @NonNull LineChart chartOkrProgress, @NonNull HorizontalBarChart chartOkrProgressUpdate,
      @NonNull BarChart chartOkrRiskDistribution, @NonNull LineChart chartOkrTaskContrast,
      @NonNull PieChart chartOkrTaskPrincipal, @NonNull LinearLayout llCompanyStatistics,
      @NonNull LinearLayout llCycleStatistics, @NonNull NestedRecycleview rvOkrView,
      @NonNull NestedRecycleview rvTaskView, @NonNull SmartRefreshLayout smartLayout,
      @NonNull NestedScrollView svStatistical, @NonNull TextView tvBigCycleStatistics,
      @NonNull TextView tvCompanyStatistics, @NonNull TextView tvOkrLowQuality,
      @NonNull TextView tvOkrNotFill, @NonNull TextView tvOkrProgress,
      @NonNull TextView tvOkrProgressUpdate, @NonNull TextView tvOkrRiskDistribution,
      @NonNull TextView tvOkrTaskContrast, @NonNull TextView tvOkrTaskPrincipal,
      @NonNull TextView tvOkrView, @NonNull TextView tvSmallCycleStatistics,
      @NonNull TextView tvTaskView) {
    this.rootView = rootView;
    this.chartOkrLowQuality = chartOkrLowQuality;
    this.chartOkrNotFill = chartOkrNotFill;
    this.chartOkrProgress = chartOkrProgress;
    this.chartOkrProgressUpdate = chartOkrProgressUpdate;
    this.chartOkrRiskDistribution = chartOkrRiskDistribution;
    this.chartOkrTaskContrast = chartOkrTaskContrast;
    this.chartOkrTaskPrincipal = chartOkrTaskPrincipal;
    this.llCompanyStatistics = llCompanyStatistics;
    this.llCycleStatistics = llCycleStatistics;
    this.rvOkrView = rvOkrView;
    this.rvTaskView = rvTaskView;
    this.smartLayout = smartLayout;
    this.svStatistical = svStatistical;
    this.tvBigCycleStatistics = tvBigCycleStatistics;
    this.tvCompanyStatistics = tvCompanyStatistics;
    this.tvOkrLowQuality = tvOkrLowQuality;
    this.tvOkrNotFill = tvOkrNotFill;
    this.tvOkrProgress = tvOkrProgress;
    this.tvOkrProgressUpdate = tvOkrProgressUpdate;
    this.tvOkrRiskDistribution = tvOkrRiskDistribution;
    this.tvOkrTaskContrast = tvOkrTaskContrast;
    this.tvOkrTaskPrincipal = tvOkrTaskPrincipal;
    this.tvOkrView = tvOkrView;
    this.tvSmallCycleStatistics = tvSmallCycleStatistics;
    this.tvTaskView = tvTaskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which
    // bind needs; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_company_statistics, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout root; when
    // attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyStatisticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the ID that failed; the return inside the block runs only when all lookups succeed.
    missingId: {
      // findViewById searches rootView and all its descendants, so nesting depth does not matter;
      // a view of a different class under this ID throws ClassCastException at the assignment
      // instead of reaching the null check.
      id = R.id.chart_okr_low_quality;
      HorizontalBarChart chartOkrLowQuality = rootView.findViewById(id);
      if (chartOkrLowQuality == null) {
        break missingId;
      }

      id = R.id.chart_okr_not_fill;
      HorizontalBarChart chartOkrNotFill = rootView.findViewById(id);
      if (chartOkrNotFill == null) {
        break missingId;
      }

      id = R.id.chart_okr_progress;
      LineChart chartOkrProgress = rootView.findViewById(id);
      // For example, if the layout lacked chart_okr_progress, the first two lookups succeed, this
      // check breaks out with id equal to R.id.chart_okr_progress, and no later view is looked up.
      if (chartOkrProgress == null) {
        break missingId;
      }

      id = R.id.chart_okr_progress_update;
      HorizontalBarChart chartOkrProgressUpdate = rootView.findViewById(id);
      if (chartOkrProgressUpdate == null) {
        break missingId;
      }

      id = R.id.chart_okr_risk_distribution;
      BarChart chartOkrRiskDistribution = rootView.findViewById(id);
      if (chartOkrRiskDistribution == null) {
        break missingId;
      }

      id = R.id.chart_okr_task_contrast;
      LineChart chartOkrTaskContrast = rootView.findViewById(id);
      if (chartOkrTaskContrast == null) {
        break missingId;
      }

      id = R.id.chart_okr_task_principal;
      PieChart chartOkrTaskPrincipal = rootView.findViewById(id);
      if (chartOkrTaskPrincipal == null) {
        break missingId;
      }

      id = R.id.ll_company_statistics;
      LinearLayout llCompanyStatistics = rootView.findViewById(id);
      if (llCompanyStatistics == null) {
        break missingId;
      }

      id = R.id.ll_cycle_statistics;
      LinearLayout llCycleStatistics = rootView.findViewById(id);
      if (llCycleStatistics == null) {
        break missingId;
      }

      id = R.id.rv_okr_view;
      NestedRecycleview rvOkrView = rootView.findViewById(id);
      if (rvOkrView == null) {
        break missingId;
      }

      id = R.id.rv_task_view;
      NestedRecycleview rvTaskView = rootView.findViewById(id);
      if (rvTaskView == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.sv_statistical;
      NestedScrollView svStatistical = rootView.findViewById(id);
      if (svStatistical == null) {
        break missingId;
      }

      id = R.id.tv_big_cycle_statistics;
      TextView tvBigCycleStatistics = rootView.findViewById(id);
      if (tvBigCycleStatistics == null) {
        break missingId;
      }

      id = R.id.tv_company_statistics;
      TextView tvCompanyStatistics = rootView.findViewById(id);
      if (tvCompanyStatistics == null) {
        break missingId;
      }

      id = R.id.tv_okr_low_quality;
      TextView tvOkrLowQuality = rootView.findViewById(id);
      if (tvOkrLowQuality == null) {
        break missingId;
      }

      id = R.id.tv_okr_not_fill;
      TextView tvOkrNotFill = rootView.findViewById(id);
      if (tvOkrNotFill == null) {
        break missingId;
      }

      id = R.id.tv_okr_progress;
      TextView tvOkrProgress = rootView.findViewById(id);
      if (tvOkrProgress == null) {
        break missingId;
      }

      id = R.id.tv_okr_progress_update;
      TextView tvOkrProgressUpdate = rootView.findViewById(id);
      if (tvOkrProgressUpdate == null) {
        break missingId;
      }

      id = R.id.tv_okr_risk_distribution;
      TextView tvOkrRiskDistribution = rootView.findViewById(id);
      if (tvOkrRiskDistribution == null) {
        break missingId;
      }

      id = R.id.tv_okr_task_contrast;
      TextView tvOkrTaskContrast = rootView.findViewById(id);
      if (tvOkrTaskContrast == null) {
        break missingId;
      }

      id = R.id.tv_okr_task_principal;
      TextView tvOkrTaskPrincipal = rootView.findViewById(id);
      if (tvOkrTaskPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_okr_view;
      TextView tvOkrView = rootView.findViewById(id);
      if (tvOkrView == null) {
        break missingId;
      }

      id = R.id.tv_small_cycle_statistics;
      TextView tvSmallCycleStatistics = rootView.findViewById(id);
      if (tvSmallCycleStatistics == null) {
        break missingId;
      }

      id = R.id.tv_task_view;
      TextView tvTaskView = rootView.findViewById(id);
      if (tvTaskView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share a type,
      // so swapping two TextViews would still compile but bind the wrong views.
      return new FragmentCompanyStatisticsBinding((ConstraintLayout) rootView, chartOkrLowQuality,
          chartOkrNotFill, chartOkrProgress, chartOkrProgressUpdate, chartOkrRiskDistribution,
          chartOkrTaskContrast, chartOkrTaskPrincipal, llCompanyStatistics, llCycleStatistics,
          rvOkrView, rvTaskView, smartLayout, svStatistical, tvBigCycleStatistics,
          tvCompanyStatistics, tvOkrLowQuality, tvOkrNotFill, tvOkrProgress, tvOkrProgressUpdate,
          tvOkrRiskDistribution, tvOkrTaskContrast, tvOkrTaskPrincipal, tvOkrView,
          tvSmallCycleStatistics, tvTaskView);
    }
    // getResourceName returns the full package:id/name form, ending in id/chart_okr_progress in
    // the example above, so the message names the layout ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
