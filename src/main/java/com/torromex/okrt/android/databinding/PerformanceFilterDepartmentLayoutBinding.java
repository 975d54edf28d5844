/*
 * Binds a filter panel layout with a title bar (rl_title holding iv_back and title), three
 * RecyclerViews (rv_date_time, rv_process, rv_status), a date block (cl_date) with start and end
 * time labels, section labels, a divider line and two SuperTextViews (stv_ok, stv_reset). inflate
 * builds the tree from the layout resource and hands the root to bind. bind resolves all fifteen
 * children in a fixed order and aborts at the first one missing. Its lookups match those of the
 * mine filter binding, plus rv_process and tv_process, which that binding does not require.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceFilterDepartmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDateTime;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final SuperTextView stvOk;

  @NonNull
  public final SuperTextView stvReset;

  /**
   * Named title with no prefix, matching the layout ID R.id.title that bind looks up.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLine;

  /**
   * Takes the fifteen resolved children; several parameters share the type TextView or
   * RecyclerView, so a swapped argument in bind would still compile, and the argument order must
   * match the call at the end of bind.
   */
  private PerformanceFilterDepartmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvDateTime, @NonNull RecyclerView rvProcess,
      @NonNull RecyclerView rvStatus, @NonNull SuperTextView stvOk,
      @NonNull SuperTextView stvReset, @NonNull TextView title, @NonNull TextView tvDateTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvProcess, @NonNull TextView tvStartTime,
      @NonNull TextView tvStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvDateTime = rvDateTime;
    this.rvProcess = rvProcess;
    this.rvStatus = rvStatus;
    this.stvOk = stvOk;
    this.stvReset = stvReset;
    this.title = title;
    this.tvDateTime = tvDateTime;
    this.tvEndTime = tvEndTime;
    this.tvProcess = tvProcess;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceFilterDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // width and height attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceFilterDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.performance_filter_department_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceFilterDepartmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The lookups run in alphabetical ID order, so with both stv_ok and tv_status missing, id
    // holds R.id.stv_ok at the break and the message names stv_ok.
    missingId: {
      id = R.id.cl_date;
      // findViewById casts to the variable's type on assignment, so if the view with this ID is a
      // different class the call throws ClassCastException instead of taking the missing-view
      // path.
      ConstraintLayout clDate = rootView.findViewById(id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_date_time;
      RecyclerView rvDateTime = rootView.findViewById(id);
      if (rvDateTime == null) {
        break missingId;
      }

      id = R.id.rv_process;
      RecyclerView rvProcess = rootView.findViewById(id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.stv_ok;
      SuperTextView stvOk = rootView.findViewById(id);
      if (stvOk == null) {
        break missingId;
      }

      id = R.id.stv_reset;
      SuperTextView stvReset = rootView.findViewById(id);
      if (stvReset == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast; arguments follow the constructor's parameter
      // order, which is the same alphabetical sequence as the lookups.
      return new PerformanceFilterDepartmentLayoutBinding((LinearLayout) rootView, clDate, ivBack,
          rlTitle, rvDateTime, rvProcess, rvStatus, stvOk, stvReset, title, tvDateTime, tvEndTime,
          tvProcess, tvStartTime, tvStatus, vLine);
    }
    // getResourceName yields the full package:type/name string, which concat appends to the fixed
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
