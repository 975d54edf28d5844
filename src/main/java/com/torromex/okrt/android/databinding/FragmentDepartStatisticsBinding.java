/*
 * Holds typed references to every view of the fragment_depart_statistics layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and hands all of them to the private
 * constructor. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that id, so a binding object exists only when every child was found.
 * All fields are final and set once, so callers read views from the binding instead of calling
 * findViewById again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.WaveView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDepartStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so a root of any other
   * type fails with a ClassCastException, but only after all the child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three chart types in these fields come from the MPAndroidChart library; the binding only
   * stores them, and any data or styling is applied by whoever holds the binding.
   */
  @NonNull
  public final HorizontalBarChart chartKrProgressDistribution;

  @NonNull
  public final HorizontalBarChart chartOkrLowQuality;

  @NonNull
  public final PieChart chartOkrProgressStatus;

  @NonNull
  public final LineChart chartOkrTaskContrast;

  @NonNull
  public final PieChart chartOkrTaskPrincipal;

  @NonNull
  public final ImageView ivCanChoose;

  @NonNull
  public final LinearLayout llCycleStatistics;

  @NonNull
  public final LinearLayout llDepartStatistics;

  /**
   * Both list fields use the NestedRecycleview type, so the views in the layout must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedRecycleview rvOkrView;

  @NonNull
  public final NestedRecycleview rvTaskView;

  /**
   * The SmartRefreshLayout and the NestedScrollView are found by id like every other child, so
   * these fields point at views inside the tree and not at the root itself.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final NestedScrollView svStatistical;

  @NonNull
  public final TextView tvCycleStatistics;

  @NonNull
  public final TextView tvDepartStatistics;

  @NonNull
  public final TextView tvKrProgressDistribution;

  @NonNull
  public final TextView tvLastRatio;

  @NonNull
  public final TextView tvOkrLowQuality;

  @NonNull
  public final TextView tvOkrProgressStatus;

  @NonNull
  public final TextView tvOkrTaskContrast;

  @NonNull
  public final TextView tvOkrTaskPrincipal;

  @NonNull
  public final TextView tvOkrView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTaskView;

  @NonNull
  public final WaveView waveView;

  private FragmentDepartStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart chartKrProgressDistribution,
      @NonNull HorizontalBarChart chartOkrLowQuality, @NonNull PieChart chartOkrProgressStatus,
      @NonNull LineChart chartOkrTaskContrast, @NonNull PieChart chartOkrTaskPrincipal,
      @NonNull ImageView ivCanChoose, @NonNull LinearLayout llCycleStatistics,
      @NonNull LinearLayout llDepartStatistics, @NonNull NestedRecycleview rvOkrView,
      @NonNull NestedRecycleview rvTaskView, @NonNull SmartRefreshLayout smartLayout,
      @NonNull NestedScrollView svStatistical, @NonNull TextView tvCycleStatistics,
      @NonNull TextView tvDepartStatistics, @NonNull TextView tvKrProgressDistribution,
      @NonNull TextView tvLastRatio, @NonNull TextView tvOkrLowQuality,
      @NonNull TextView tvOkrProgressStatus, @NonNull TextView tvOkrTaskContrast,
      @NonNull TextView tvOkrTaskPrincipal, @NonNull TextView tvOkrView,
      @NonNull TextView tvProgress, @NonNull TextView tvTaskView, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.chartKrProgressDistribution = chartKrProgressDistribution;
    this.chartOkrLowQuality = chartOkrLowQuality;
    this.chartOkrProgressStatus = chartOkrProgressStatus;
    this.chartOkrTaskContrast = chartOkrTaskContrast;
    this.chartOkrTaskPrincipal = chartOkrTaskPrincipal;
    this.ivCanChoose = ivCanChoose;
    this.llCycleStatistics = llCycleStatistics;
    this.llDepartStatistics = llDepartStatistics;
    this.rvOkrView = rvOkrView;
    this.rvTaskView = rvTaskView;
    this.smartLayout = smartLayout;
    this.svStatistical = svStatistical;
    this.tvCycleStatistics = tvCycleStatistics;
    this.tvDepartStatistics = tvDepartStatistics;
    this.tvKrProgressDistribution = tvKrProgressDistribution;
    this.tvLastRatio = tvLastRatio;
    this.tvOkrLowQuality = tvOkrLowQuality;
    this.tvOkrProgressStatus = tvOkrProgressStatus;
    this.tvOkrTaskContrast = tvOkrTaskContrast;
    this.tvOkrTaskPrincipal = tvOkrTaskPrincipal;
    this.tvOkrView = tvOkrView;
    this.tvProgress = tvProgress;
    this.tvTaskView = tvTaskView;
    this.waveView = waveView;
  }

  /**
   * Implements ViewBinding and returns the same stored root on every call; this is the view a
   * fragment would hand back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build LayoutParams from, so the
    // root's layout_width and layout_height attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true the inflater would
    // return the parent instead of the layout root and bind would search the wrong view; passing
    // parent still lets it create matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_depart_statistics, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found and the error path can report it.
    int id;
    // Labeled block: each break jumps over the return below straight to the error path, which
    // avoids a separate throw after every lookup.
    missingId: {
      // Lookups run in field order and the first miss wins. For example, if
      // chart_kr_progress_distribution is found but chart_okr_low_quality is not, id holds
      // R.id.chart_okr_low_quality at the break and none of the later ids are searched.
      id = R.id.chart_kr_progress_distribution;
      HorizontalBarChart chartKrProgressDistribution = rootView.findViewById(id);
      if (chartKrProgressDistribution == null) {
        break missingId;
      }

      id = R.id.chart_okr_low_quality;
      HorizontalBarChart chartOkrLowQuality = rootView.findViewById(id);
      if (chartOkrLowQuality == null) {
        break missingId;
      }

      id = R.id.chart_okr_progress_status;
      PieChart chartOkrProgressStatus = rootView.findViewById(id);
      if (chartOkrProgressStatus == null) {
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

      id = R.id.iv_can_choose;
      ImageView ivCanChoose = rootView.findViewById(id);
      if (ivCanChoose == null) {
        break missingId;
      }

      id = R.id.ll_cycle_statistics;
      LinearLayout llCycleStatistics = rootView.findViewById(id);
      if (llCycleStatistics == null) {
        break missingId;
      }

      id = R.id.ll_depart_statistics;
      LinearLayout llDepartStatistics = rootView.findViewById(id);
      if (llDepartStatistics == null) {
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

      id = R.id.tv_cycle_statistics;
      TextView tvCycleStatistics = rootView.findViewById(id);
      if (tvCycleStatistics == null) {
        break missingId;
      }

      id = R.id.tv_depart_statistics;
      TextView tvDepartStatistics = rootView.findViewById(id);
      if (tvDepartStatistics == null) {
        break missingId;
      }

      id = R.id.tv_kr_progress_distribution;
      TextView tvKrProgressDistribution = rootView.findViewById(id);
      if (tvKrProgressDistribution == null) {
        break missingId;
      }

      id = R.id.tv_last_ratio;
      TextView tvLastRatio = rootView.findViewById(id);
      if (tvLastRatio == null) {
        break missingId;
      }

      id = R.id.tv_okr_low_quality;
      TextView tvOkrLowQuality = rootView.findViewById(id);
      if (tvOkrLowQuality == null) {
        break missingId;
      }

      id = R.id.tv_okr_progress_status;
      TextView tvOkrProgressStatus = rootView.findViewById(id);
      if (tvOkrProgressStatus == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_view;
      TextView tvTaskView = rootView.findViewById(id);
      if (tvTaskView == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the view passed to bind is the
      // layout's ConstraintLayout root.
      return new FragmentDepartStatisticsBinding((ConstraintLayout) rootView,
          chartKrProgressDistribution, chartOkrLowQuality, chartOkrProgressStatus,
          chartOkrTaskContrast, chartOkrTaskPrincipal, ivCanChoose, llCycleStatistics,
          llDepartStatistics, rvOkrView, rvTaskView, smartLayout, svStatistical, tvCycleStatistics,
          tvDepartStatistics, tvKrProgressDistribution, tvLastRatio, tvOkrLowQuality,
          tvOkrProgressStatus, tvOkrTaskContrast, tvOkrTaskPrincipal, tvOkrView, tvProgress,
          tvTaskView, waveView);
    }
    // Turns the numeric id into its resource name, e.g. com.torromex.okrt.android:id/wave_view, so
    // the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup throws rather than returning null, so a changed layout fails at bind time
    // instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
