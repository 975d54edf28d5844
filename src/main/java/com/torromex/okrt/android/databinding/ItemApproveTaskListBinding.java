/*
 * Gives typed access to the six child views of the item_approve_task_list layout, one image view
 * and five text views. inflate creates the tree from that layout and hands its root to bind. bind
 * finds each child by id and builds the binding only when all are present; a missing child ends
 * binding with an exception naming its id.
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

public final class ItemApproveTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaskRelation;

  /**
   * Final and non-null: bind guarantees this view exists before the binding is constructed.
   */
  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemApproveTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHeadImg, @NonNull TextView tvApproveStatus,
      @NonNull TextView tvDepart, @NonNull TextView tvName, @NonNull TextView tvTaskRelation,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ifvHeadImg = ifvHeadImg;
    this.tvApproveStatus = tvApproveStatus;
    this.tvDepart = tvDepart;
    this.tvName = tvName;
    this.tvTaskRelation = tvTaskRelation;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root's layout params
    // are not set from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching, when asked for, happens exactly once, in the
    // step below.
    View root = inflater.inflate(R.layout.item_approve_task_list, parent, false);
    if (attachToParent) {
      // Adds the new root to parent only on request; callers that let a list or container attach
      // it themselves pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveTaskListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each break leaves this block with id set to the lookup that failed, which the lines after
    // the block turn into an error.
    missingId: {
      // Head image first: if it and later views are all missing, the message names ifv_head_img.
      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_approve_status;
      TextView tvApproveStatus = rootView.findViewById(id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_task_relation;
      TextView tvTaskRelation = rootView.findViewById(id);
      if (tvTaskRelation == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after the lookups have passed.
      return new ItemApproveTaskListBinding((ConstraintLayout) rootView, ifvHeadImg, tvApproveStatus,
          tvDepart, tvName, tvTaskRelation, tvTaskTitle);
    }
    // Resource names read like package:id/tv_name, which makes the failing layout entry easy to
    // find in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
