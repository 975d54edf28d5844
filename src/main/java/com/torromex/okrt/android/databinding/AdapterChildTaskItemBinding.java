/*
 * Binds the adapter_child_task_item layout: two ImageViews, an ImageFilterView and a TextView are
 * found by ID. The root ConstraintLayout is exposed twice, through getRoot and as the public field
 * view. inflate delegates to bind, which checks the four child IDs in order and only then builds
 * the binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterChildTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageFilterView taskChildHeadIcon;

  @NonNull
  public final ImageView taskChildRightArrow;

  @NonNull
  public final TextView tvChildTitle;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a child lookup,
   * and unlike rootView it is public.
   */
  @NonNull
  public final ConstraintLayout view;

  private AdapterChildTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ImageFilterView taskChildHeadIcon,
      @NonNull ImageView taskChildRightArrow, @NonNull TextView tvChildTitle,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.taskChildHeadIcon = taskChildHeadIcon;
    this.taskChildRightArrow = taskChildRightArrow;
    this.tvChildTitle = tvChildTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChildTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChildTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The view is attached by addView below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_child_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChildTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so breaking out after a failed lookup leaves the
    // name of the first absent view. For example, it names task_child_right_arrow when the two
    // views before it exist but that one does not.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.task_child_head_icon;
      ImageFilterView taskChildHeadIcon = rootView.findViewById(id);
      if (taskChildHeadIcon == null) {
        break missingId;
      }

      id = R.id.task_child_right_arrow;
      ImageView taskChildRightArrow = rootView.findViewById(id);
      if (taskChildRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      // No lookup or null check is needed here: this is the root itself, so it cannot be missing.
      // The cast still fails if the root is not a ConstraintLayout.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new AdapterChildTaskItemBinding((ConstraintLayout) rootView, ivStatus,
          taskChildHeadIcon, taskChildRightArrow, tvChildTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
