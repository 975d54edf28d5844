/*
 * Binds the activity_wb_okr layout, exposing a RelativeLayout, a RecyclerView, a
 * SmartRefreshLayout, an ImageView and two TextViews as final fields over a ConstraintLayout root.
 * inflate produces the tree and bind resolves the six ids in order, failing on the first absent
 * one, so a returned binding has every field set.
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

public final class ActivityWbOkrBinding implements ViewBinding {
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
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvSelectDepart;

  private ActivityWbOkrBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout swipelayout,
      @NonNull ImageView tvFinish, @NonNull TextView tvSelectCycle,
      @NonNull TextView tvSelectDepart) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.swipelayout = swipelayout;
    this.tvFinish = tvFinish;
    this.tvSelectCycle = tvSelectCycle;
    this.tvSelectDepart = tvSelectDepart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
    // the root's class without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityWbOkrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout parameters for the root from its layout
    // attributes, and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wb_okr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbOkrBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tv_select_cycle;
      TextView tvSelectCycle = (TextView) rootView.findViewById(id);
      if (tvSelectCycle == null) {
        break missingId;
      }

      id = R.id.tv_select_depart;
      TextView tvSelectDepart = (TextView) rootView.findViewById(id);
      if (tvSelectDepart == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast of rootView happens only
      // here, so a root that is not a ConstraintLayout fails after every child was already found.
      return new ActivityWbOkrBinding((ConstraintLayout) rootView, rlTitle, rvList, swipelayout,
          tvFinish, tvSelectCycle, tvSelectDepart);
    }
    // Example: with every view present except tv_select_depart, five lookups succeed, id ends as
    // R.id.tv_select_depart, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
