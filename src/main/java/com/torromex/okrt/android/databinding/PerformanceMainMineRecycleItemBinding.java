/*
 * Gives typed access to the six child views of the performance_main_mine_recycle_item layout,
 * rooted at a ConstraintLayout. Both inflate overloads end in bind, which finds the views by id
 * one at a time. It either builds an instance from all of them or throws a NullPointerException
 * carrying the resource name of the first view it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceMainMineRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvCycle;

  @NonNull
  public final SuperTextView tvHandler;

  @NonNull
  public final SuperTextView tvStage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Assigns the already-checked views; because it is private, bind is the single entry point for a
   * new holder.
   */
  private PerformanceMainMineRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvCycle, @NonNull SuperTextView tvHandler,
      @NonNull SuperTextView tvStage, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCycle = tvCycle;
    this.tvHandler = tvHandler;
    this.tvStage = tvStage;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceMainMineRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a parent to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceMainMineRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.performance_main_mine_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceMainMineRecycleItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each break leaves the labelled block and skips the constructor call, so only the throw below
    // runs. For example, if tv_stage is absent, the checks for tv_cycle and tv_handler have passed
    // and id equals R.id.tv_stage.
    missingId: {
      id = R.id.tv_cycle;
      SuperTextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      SuperTextView tvHandler = rootView.findViewById(id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      SuperTextView tvStage = rootView.findViewById(id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new PerformanceMainMineRecycleItemBinding((ConstraintLayout) rootView, tvCycle,
          tvHandler, tvStage, tvStatus, tvTitle, vLine);
    }
    // getResourceName maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
