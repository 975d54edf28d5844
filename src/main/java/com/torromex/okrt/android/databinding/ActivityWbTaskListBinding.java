/*
 * Binds activity_wb_task_list, exposing a RelativeLayout, RecyclerView, SmartRefreshLayout,
 * ImageView and TextView as final fields over a ConstraintLayout root. inflate creates the tree
 * and optionally attaches it, and bind resolves the five ids in order, throwing on the first
 * absent one and otherwise constructing the binding.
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

public final class ActivityWbTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private ActivityWbTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout swipelayout, @NonNull ImageView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.swipelayout = swipelayout;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWbTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; attachment, when asked, happens in the next
    // step so root remains the layout's own root.
    View root = inflater.inflate(R.layout.activity_wb_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on null, leaving id set to that lookup's id; only
    // falling through to the return avoids the exception.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWbTaskListBinding((ConstraintLayout) rootView, rlTitle, rvList, swipelayout,
          tvFinish, tvTitle);
    }
    // Example: if rl_title, rv_list and swipelayout resolve but tv_finish does not, the break
    // happens with id equal to R.id.tv_finish, tv_title is never looked up, and the message ends
    // in the package:id/tv_finish name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
