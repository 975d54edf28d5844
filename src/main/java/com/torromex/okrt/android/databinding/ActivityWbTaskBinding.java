/*
 * Binds the activity_wb_task layout's eight child views, two ImageViews, a RelativeLayout, a
 * RecyclerView, a SmartRefreshLayout and three TextViews, to final fields over a ConstraintLayout
 * root. inflate builds the tree and defers to bind, which looks the ids up in declaration order,
 * stops at the first that finds nothing and otherwise passes all nine views to the private
 * constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWbTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilterTask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvKrTask;

  @NonNull
  public final TextView tvProjectTask;

  @NonNull
  public final TextView tvTempTask;

  private ActivityWbTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilterTask, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout swipelayout,
      @NonNull ImageView tvFinish, @NonNull TextView tvKrTask, @NonNull TextView tvProjectTask,
      @NonNull TextView tvTempTask) {
    this.rootView = rootView;
    this.ivFilterTask = ivFilterTask;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.swipelayout = swipelayout;
    this.tvFinish = tvFinish;
    this.tvKrTask = tvKrTask;
    this.tvProjectTask = tvProjectTask;
    this.tvTempTask = tvTempTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWbTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of this layout's root, so
    // attachment is done separately in the next step.
    View root = inflater.inflate(R.layout.activity_wb_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants; if a view with this id exists but
      // is not an ImageView, the cast throws ClassCastException instead of reaching the break.
      id = R.id.iv_filter_task;
      ImageView ivFilterTask = (ImageView) rootView.findViewById(id);
      if (ivFilterTask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = (ImageView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_kr_task;
      TextView tvKrTask = (TextView) rootView.findViewById(id);
      if (tvKrTask == null) {
        break missingId;
      }

      id = R.id.tv_project_task;
      TextView tvProjectTask = (TextView) rootView.findViewById(id);
      if (tvProjectTask == null) {
        break missingId;
      }

      id = R.id.tv_temp_task;
      TextView tvTempTask = (TextView) rootView.findViewById(id);
      if (tvTempTask == null) {
        break missingId;
      }

      // Casting rootView succeeds only when bind was given a ConstraintLayout; a root of another
      // class throws ClassCastException here.
      return new ActivityWbTaskBinding((ConstraintLayout) rootView, ivFilterTask, rlTitle, rvList,
          swipelayout, tvFinish, tvKrTask, tvProjectTask, tvTempTask);
    }
    // Example: if the first seven ids resolve but tv_temp_task does not, id is R.id.tv_temp_task,
    // and getResourceName returns its full package:id/tv_temp_task name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
