/*
 * Binds a filter panel layout with a title bar (rl_title holding iv_back and title), two
 * RecyclerViews (rv_date_time, rv_status), a date block (cl_date) with start and end time labels,
 * section labels, a divider line and two SuperTextViews (stv_ok, stv_reset). inflate builds the
 * tree from the layout resource and passes the root to bind. bind resolves all thirteen children
 * in a fixed order and stops at the first one missing. It requires the same IDs as the department
 * filter binding except rv_process and tv_process, which it never looks up.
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

public final class PerformanceFilterMineLayoutBinding implements ViewBinding {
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
  public final RecyclerView rvStatus;

  @NonNull
  public final SuperTextView stvOk;

  @NonNull
  public final SuperTextView stvReset;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLine;

  /**
   * Takes the thirteen resolved children; as several share the type TextView, a swapped argument
   * would still compile, so the order must match the call in bind.
   */
  private PerformanceFilterMineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvDateTime, @NonNull RecyclerView rvStatus,
      @NonNull SuperTextView stvOk, @NonNull SuperTextView stvReset, @NonNull TextView title,
      @NonNull TextView tvDateTime, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvDateTime = rvDateTime;
    this.rvStatus = rvStatus;
    this.stvOk = stvOk;
    this.stvReset = stvReset;
    this.title = title;
    this.tvDateTime = tvDateTime;
    this.tvEndTime = tvEndTime;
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
  public static PerformanceFilterMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root then gets no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceFilterMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not the parent, which
    // bind needs; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.performance_filter_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceFilterMineLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // With lookups in alphabetical ID order, a layout missing both rv_status and tv_end_time is
    // reported as missing rv_status only, because the block breaks there first.
    missingId: {
      id = R.id.cl_date;
      // The declared type is enforced by the cast inside findViewById; a view with this ID but of
      // another class throws ClassCastException before the null test.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new PerformanceFilterMineLayoutBinding((LinearLayout) rootView, clDate, ivBack,
          rlTitle, rvDateTime, rvStatus, stvOk, stvReset, title, tvDateTime, tvEndTime, tvStartTime,
          tvStatus, vLine);
    }
    // Only reached by a break, so id is the failed lookup and the message names its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
