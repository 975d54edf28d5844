/*
 * Holds typed references to the eight child views of the performance_main_department_recycle_item
 * layout, whose root is a ConstraintLayout. The inflate overloads create the tree and defer to
 * bind. bind resolves each child by id in the order the fields are declared and stops at the first
 * absent one with a NullPointerException that names it. A successful bind hands every view to the
 * private constructor, and the fields are final, so a holder keeps the same views for as long as
 * it lives.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceMainDepartmentRecycleItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final SuperTextView tvCycle;

  @NonNull
  public final SuperTextView tvHandler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SuperTextView tvStage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after each view has been found.
   */
  private PerformanceMainDepartmentRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull SuperTextView tvCycle,
      @NonNull SuperTextView tvHandler, @NonNull TextView tvName, @NonNull SuperTextView tvStage,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.tvCycle = tvCycle;
    this.tvHandler = tvHandler;
    this.tvName = tvName;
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
  public static PerformanceMainDepartmentRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceMainDepartmentRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the root is added only
    // once, by the addView below. A parent passed either way still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.performance_main_department_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceMainDepartmentRecycleItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      SuperTextView tvStage = rootView.findViewById(id);
      if (tvStage == null) {
        break missingId;
      }

      // This lookup uses the id tvStatus, while the other ids in this layout use underscores; a
      // layout whose status view carries any other id fails here.
      id = R.id.tvStatus;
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

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      return new PerformanceMainDepartmentRecycleItemBinding((ConstraintLayout) rootView, ifvHead,
          tvCycle, tvHandler, tvName, tvStage, tvStatus, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
