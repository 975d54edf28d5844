/*
 * Binds the item_skeleton_plan_task layout to six typed fields, so item code can reach the dates,
 * the type image and the title area without its own findViewById calls. inflate produces the tree
 * and forwards it to bind. bind looks up five children by id and takes mainWorkingItemRl straight
 * from the root. Any missing id aborts the whole bind with an exception naming that id.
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

import com.torromex.okrt.android.R;

public final class ItemSkeletonPlanTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivType;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mainWorkingItemRl;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Kept as plain View although named like a text view; callers must cast before treating it as a
   * TextView.
   */
  @NonNull
  public final View tvTaskTitle;

  private ItemSkeletonPlanTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivType, @NonNull View line,
      @NonNull ConstraintLayout mainWorkingItemRl, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull View tvTaskTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.line = line;
    this.mainWorkingItemRl = mainWorkingItemRl;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root and is never attached here, which
    // is why the next lines add the view by hand.
    View root = inflater.inflate(R.layout.item_skeleton_plan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonPlanTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageFilterView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root itself in the middle of the lookups. The cast runs before tv_end_date
      // is checked, so a wrongly typed root fails with ClassCastException even when later ids are
      // also missing.
      ConstraintLayout mainWorkingItemRl = (ConstraintLayout) rootView;

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      View tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new ItemSkeletonPlanTaskBinding((ConstraintLayout) rootView, ivType, line,
          mainWorkingItemRl, tvEndDate, tvStartDate, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
