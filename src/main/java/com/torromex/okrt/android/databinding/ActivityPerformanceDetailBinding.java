/*
 * Binds the views of the activity_performance_detail layout, which include a SmartRefreshLayout, a
 * RecyclerView, a TabLayout and two ImageFilterView images, into final fields. inflate creates the
 * layout without attaching it, adds it to a parent only when asked, and always passes the layout
 * root on to bind. bind checks fifteen required children in a fixed order, from ifv_examinee to
 * tv_title, and calls the private constructor only if every one exists. The first missing child
 * ends the call with a NullPointerException naming its resource, so a caller never receives a
 * half-bound object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPerformanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ifvExaminee and ifvSuperior must both be ImageFilterView instances, or the casts in bind
   * throw.
   */
  @NonNull
  public final ImageFilterView ifvExaminee;

  @NonNull
  public final ImageFilterView ifvSuperior;

  @NonNull
  public final ImageView ivBack;

  /**
   * The SmartRefreshLayout library class is expected under refresh_layout. bind casts to it
   * without checking the type first.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The RecyclerView under the id rv. It is resolved like every other child, so its id must be
   * present in the layout.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvExaminee;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvSuperior;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already been null-checked.
   */
  private ActivityPerformanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvExaminee, @NonNull ImageFilterView ifvSuperior,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCycle, @NonNull TextView tvDateTime, @NonNull TextView tvDepartment,
      @NonNull TextView tvExaminee, @NonNull TextView tvPlan, @NonNull TextView tvProcess,
      @NonNull TextView tvSuperior, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ifvExaminee = ifvExaminee;
    this.ifvSuperior = ifvSuperior;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tvCycle = tvCycle;
    this.tvDateTime = tvDateTime;
    this.tvDepartment = tvDepartment;
    this.tvExaminee = tvExaminee;
    this.tvPlan = tvPlan;
    this.tvProcess = tvProcess;
    this.tvSuperior = tvSuperior;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it without
    // being added. This keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_performance_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break from this block leaves id set to the
    // missing view's id for the message after it.
    missingId: {
      id = R.id.ifv_examinee;
      ImageFilterView ifvExaminee = (ImageFilterView) rootView.findViewById(id);
      if (ifvExaminee == null) {
        break missingId;
      }

      id = R.id.ifv_superior;
      ImageFilterView ifvSuperior = (ImageFilterView) rootView.findViewById(id);
      if (ifvSuperior == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Checks run in order and stop at the first miss. If refresh_layout and rv were both absent,
      // the message would name only refresh_layout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The TabLayout comes from the Material Components library and is cast like the other
      // children, so a different widget under tab_layout causes a ClassCastException.
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = (TextView) rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = (TextView) rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = (TextView) rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_examinee;
      TextView tvExaminee = (TextView) rootView.findViewById(id);
      if (tvExaminee == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = (TextView) rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = (TextView) rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = (TextView) rootView.findViewById(id);
      if (tvSuperior == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded. The root cast requires the layout's
      // top view to be a LinearLayout.
      return new ActivityPerformanceDetailBinding((LinearLayout) rootView, ifvExaminee, ifvSuperior,
          ivBack, refreshLayout, rlTitle, rv, tabLayout, tvCycle, tvDateTime, tvDepartment,
          tvExaminee, tvPlan, tvProcess, tvSuperior, tvTitle);
    }
    // Converts the numeric id held in id into its package:type/entry resource name for the
    // message. An id with no name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
