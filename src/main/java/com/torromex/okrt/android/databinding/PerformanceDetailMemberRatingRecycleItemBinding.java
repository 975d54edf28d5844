/*
 * Binds one item layout made of a RecyclerView, a SuperTextView, two TextViews and a plain View,
 * so callers reach them as typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind resolves every
 * required child once and throws if any is absent. The binding keeps no state beyond these view
 * references.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceDetailMemberRatingRecycleItemBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return the narrower type without a cast at each call
   * site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvSelect;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final View vTimeLine;

  private PerformanceDetailMemberRatingRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvSelect, @NonNull TextView tvIndicator,
      @NonNull TextView tvProcess, @NonNull View vTimeLine) {
    this.rootView = rootView;
    this.rv = rv;
    this.stvSelect = stvSelect;
    this.tvIndicator = tvIndicator;
    this.tvProcess = tvProcess;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceDetailMemberRatingRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceDetailMemberRatingRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent supply layout params while
    // attachment stays under the caller's control; with attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.performance_detail_member_rating_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceDetailMemberRatingRecycleItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_select;
      SuperTextView stvSelect = rootView.findViewById(id);
      if (stvSelect == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.v_time_line;
      View vTimeLine = rootView.findViewById(id);
      if (vTimeLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new PerformanceDetailMemberRatingRecycleItemBinding((ConstraintLayout) rootView, rv,
          stvSelect, tvIndicator, tvProcess, vTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
