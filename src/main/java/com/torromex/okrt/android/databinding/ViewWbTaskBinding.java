/*
 * Binds the view_wb_task layout: three constraint sections, an image filter view, two plain image
 * views, an empty-state container and three text views. inflate parses the layout and hands its
 * root to bind. bind resolves each child by id in a fixed order and exits at the first missing
 * one. It builds the binding only when every lookup succeeds, so fields are never null. Failure
 * surfaces as NullPointerException carrying the missing id's resource name, and the root must be a
 * FrameLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ViewWbTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInCharge;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clOverdue;

  @NonNull
  public final ImageFilterView ifvView;

  /**
   * Typed as ImageView, so the layout may hold any ImageView subclass under iv_in.
   */
  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivOverdue;

  @NonNull
  public final LinearLayout llTaskNull;

  @NonNull
  public final TextView tvInNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOverdueNum;

  /**
   * Private constructor that only stores references; all validation happens in bind beforehand.
   */
  private ViewWbTaskBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clInCharge,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clOverdue,
      @NonNull ImageFilterView ifvView, @NonNull ImageView ivIn, @NonNull ImageView ivOverdue,
      @NonNull LinearLayout llTaskNull, @NonNull TextView tvInNum, @NonNull TextView tvName,
      @NonNull TextView tvOverdueNum) {
    this.rootView = rootView;
    this.clInCharge = clInCharge;
    this.clItem = clItem;
    this.clOverdue = clOverdue;
    this.ifvView = ifvView;
    this.ivIn = ivIn;
    this.ivOverdue = ivOverdue;
    this.llTaskNull = llTaskNull;
    this.tvInNum = tvInNum;
    this.tvName = tvName;
    this.tvOverdueNum = tvOverdueNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWbTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // it. attachToParent true then requires that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.view_wb_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs on the new root, so the same lookups apply whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewWbTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: if both cl_in_charge and cl_item are missing, only
      // cl_in_charge appears in the exception.
      id = R.id.cl_in_charge;
      ConstraintLayout clInCharge = rootView.findViewById(id);
      if (clInCharge == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_overdue;
      ConstraintLayout clOverdue = rootView.findViewById(id);
      if (clOverdue == null) {
        break missingId;
      }

      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.iv_in;
      // A view under iv_in that is not an ImageView throws ClassCastException here instead of
      // taking the missing-view path.
      ImageView ivIn = rootView.findViewById(id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_overdue;
      ImageView ivOverdue = rootView.findViewById(id);
      if (ivOverdue == null) {
        break missingId;
      }

      id = R.id.ll_task_null;
      LinearLayout llTaskNull = rootView.findViewById(id);
      if (llTaskNull == null) {
        break missingId;
      }

      id = R.id.tv_in_num;
      TextView tvInNum = rootView.findViewById(id);
      if (tvInNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overdue_num;
      TextView tvOverdueNum = rootView.findViewById(id);
      if (tvOverdueNum == null) {
        break missingId;
      }

      // Casting to FrameLayout makes the root's class part of the contract; any other root throws
      // ClassCastException.
      return new ViewWbTaskBinding((FrameLayout) rootView, clInCharge, clItem, clOverdue, ifvView,
          ivIn, ivOverdue, llTaskNull, tvInNum, tvName, tvOverdueNum);
    }
    // id still holds the lookup that broke out. For example, a missing tv_overdue_num yields a
    // message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
