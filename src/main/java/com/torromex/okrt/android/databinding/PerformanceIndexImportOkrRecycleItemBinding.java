/*
 * Gives typed access to five child views of performance_index_import_okr_recycle_item, whose root
 * is a ConstraintLayout. inflate creates the hierarchy and hands its root to bind. bind resolves
 * iv_icon, iv_select, tv_okr, tv_title and v_tag in that order. It builds the binding only when
 * all five exist, and otherwise throws with the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PerformanceIndexImportOkrRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvOkr;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTag;

  private PerformanceIndexImportOkrRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelect, @NonNull TextView tvOkr,
      @NonNull TextView tvTitle, @NonNull View vTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvOkr = tvOkr;
    this.tvTitle = tvTitle;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceIndexImportOkrRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceIndexImportOkrRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, not in the inflater, so a true attachToParent with
    // a null parent cannot be satisfied.
    View root = inflater.inflate(R.layout.performance_index_import_okr_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceIndexImportOkrRecycleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Example: a layout without tv_okr gets past iv_icon and iv_select and breaks with id equal to
    // R.id.tv_okr, so the message names tv_okr even if tv_title is also absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_okr;
      TextView tvOkr = rootView.findViewById(id);
      if (tvOkr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, matching getRoot's return type.
      return new PerformanceIndexImportOkrRecycleItemBinding((ConstraintLayout) rootView, ivIcon,
          ivSelect, tvOkr, tvTitle, vTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
