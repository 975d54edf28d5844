/*
 * Gives typed access to the views of the item_approve_progress layout. Either inflate overload
 * builds the view tree from that layout and passes its root to bind. bind looks up eleven child
 * ids in a fixed order and builds the binding only when every one is found; otherwise it throws,
 * naming the first id it could not find. Callers then read the public fields to fill the row, and
 * getRoot returns the top ConstraintLayout to show.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemApproveProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvApproveDate;

  @NonNull
  public final TextView tvApproveInstuct;

  @NonNull
  public final TextView tvApproveName;

  @NonNull
  public final TextView tvApproveSuggest;

  @NonNull
  public final TextView tvApproveType;

  @NonNull
  public final TextView tvApproveUrge;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked against null.
   */
  private ItemApproveProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull View line, @NonNull View line1, @NonNull LinearLayoutCompat llTitle,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvApproveDate,
      @NonNull TextView tvApproveInstuct, @NonNull TextView tvApproveName,
      @NonNull TextView tvApproveSuggest, @NonNull TextView tvApproveType,
      @NonNull TextView tvApproveUrge) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.line = line;
    this.line1 = line1;
    this.llTitle = llTitle;
    this.rlInfo = rlInfo;
    this.tvApproveDate = tvApproveDate;
    this.tvApproveInstuct = tvApproveInstuct;
    this.tvApproveName = tvApproveName;
    this.tvApproveSuggest = tvApproveSuggest;
    this.tvApproveType = tvApproveType;
    this.tvApproveUrge = tvApproveUrge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params from parent while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.item_approve_progress, parent, false);
    // When true, the root is added to parent here, so the caller must not add it again; a second
    // addView of the same view would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Labelled block: every break skips the return below and leaves id holding the id whose lookup
    // just returned null.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one, iv_dot before line, line before line_1 and so on.
      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The field line1 is found under the resource id line_1.
      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_approve_date;
      TextView tvApproveDate = rootView.findViewById(id);
      if (tvApproveDate == null) {
        break missingId;
      }

      id = R.id.tv_approve_instuct;
      TextView tvApproveInstuct = rootView.findViewById(id);
      if (tvApproveInstuct == null) {
        break missingId;
      }

      id = R.id.tv_approve_name;
      TextView tvApproveName = rootView.findViewById(id);
      if (tvApproveName == null) {
        break missingId;
      }

      id = R.id.tv_approve_suggest;
      TextView tvApproveSuggest = rootView.findViewById(id);
      if (tvApproveSuggest == null) {
        break missingId;
      }

      id = R.id.tv_approve_type;
      TextView tvApproveType = rootView.findViewById(id);
      if (tvApproveType == null) {
        break missingId;
      }

      id = R.id.tv_approve_urge;
      TextView tvApproveUrge = rootView.findViewById(id);
      if (tvApproveUrge == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new ItemApproveProgressBinding((ConstraintLayout) rootView, ivDot, line, line1,
          llTitle, rlInfo, tvApproveDate, tvApproveInstuct, tvApproveName, tvApproveSuggest,
          tvApproveType, tvApproveUrge);
    }
    // Turns the numeric id into its full resource name, so a missing line_1 gives a message ending
    // in :id/line_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
