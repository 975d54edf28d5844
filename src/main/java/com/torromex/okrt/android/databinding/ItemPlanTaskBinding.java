/*
 * Wraps the item_plan_task layout: an image, a type image, a priority text view, a plain View
 * named line, start and end date text views and a title; the root is also exposed as itemPlanTask.
 * bind casts the root, then resolves the seven children by id in declaration order. The first one
 * not found ends the search and becomes the NullPointerException message; otherwise the
 * constructor receives all nine references. inflate only adds the layout resource and optional
 * attachment before delegating to bind.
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

public final class ItemPlanTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPlanTask;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as TextView, so the assignment in bind throws ClassCastException if the view under
   * iv_priority is some other type.
   */
  @NonNull
  public final TextView ivPriority;

  @NonNull
  public final ImageFilterView ivType;

  /**
   * Only typed as View, so any widget with the id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemPlanTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPlanTask, @NonNull ImageView ivImg,
      @NonNull TextView ivPriority, @NonNull ImageFilterView ivType, @NonNull View line,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.itemPlanTask = itemPlanTask;
    this.ivImg = ivImg;
    this.ivPriority = ivPriority;
    this.ivType = ivType;
    this.line = line;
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
  public static ItemPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if asked for, follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_plan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    ConstraintLayout itemPlanTask = (ConstraintLayout) rootView;

    int id;
    // Seven lookups guard the constructor. If tv_end_date and tv_task_title were both absent, the
    // break at tv_end_date fires first and the message names tv_end_date.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      TextView ivPriority = rootView.findViewById(id);
      if (ivPriority == null) {
        break missingId;
      }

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
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // rootView appears twice: once as the private root and once as itemPlanTask.
      return new ItemPlanTaskBinding((ConstraintLayout) rootView, itemPlanTask, ivImg, ivPriority,
          ivType, line, tvEndDate, tvStartDate, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
