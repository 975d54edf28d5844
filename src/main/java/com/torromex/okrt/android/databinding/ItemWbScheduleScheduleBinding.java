/*
 * Holds direct references to the views of the item_wb_schedule_schedule layout. The inflate
 * overloads build the layout and call bind. bind casts the root to RelativeLayout and finds an
 * ImageFilterView and two TextViews by ID. It builds the binding only when all three exist, and
 * otherwise throws a NullPointerException with the first missing ID's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemWbScheduleScheduleBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * clScheduleTask is the root cast to RelativeLayout, so it and getRoot() refer to the same view.
   */
  @NonNull
  public final RelativeLayout clScheduleTask;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemWbScheduleScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clScheduleTask, @NonNull ImageFilterView ifvHeadImg,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clScheduleTask = clScheduleTask;
    this.ifvHeadImg = ifvHeadImg;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbScheduleScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbScheduleScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false then calling addView keeps the returned root as the binding
    // root; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wb_schedule_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbScheduleScheduleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, ahead of the child
      // checks.
      RelativeLayout clScheduleTask = (RelativeLayout) rootView;

      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWbScheduleScheduleBinding((RelativeLayout) rootView, clScheduleTask, ifvHeadImg,
          tvDate, tvTitle);
    }
    // If tv_date and tv_title are both absent, the message names tv_date, because lookups stop at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
