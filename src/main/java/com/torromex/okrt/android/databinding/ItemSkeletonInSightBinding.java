/*
 * Binds the item_skeleton_in_sight layout, whose five children are kept as plain View rather than
 * text views, so callers can use only View methods on them without casting. inflate builds the
 * tree and passes it to bind. bind looks up the five children in order and reuses the root itself
 * as warnItem. It throws naming the first id it cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemSkeletonInSightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View tvDate;

  @NonNull
  public final View tvOperation;

  @NonNull
  public final View tvRemindContent;

  @NonNull
  public final View tvRemindName;

  @NonNull
  public final View tvRemindTitle;

  /**
   * Always the same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout warnItem;

  private ItemSkeletonInSightBinding(@NonNull ConstraintLayout rootView, @NonNull View tvDate,
      @NonNull View tvOperation, @NonNull View tvRemindContent, @NonNull View tvRemindName,
      @NonNull View tvRemindTitle, @NonNull ConstraintLayout warnItem) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvOperation = tvOperation;
    this.tvRemindContent = tvRemindContent;
    this.tvRemindName = tvRemindName;
    this.tvRemindTitle = tvRemindTitle;
    this.warnItem = warnItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonInSightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonInSightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent is passed only for layout params. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_skeleton_in_sight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonInSightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      View tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      View tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      View tvRemindContent = rootView.findViewById(id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_name;
      View tvRemindName = rootView.findViewById(id);
      if (tvRemindName == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      View tvRemindTitle = rootView.findViewById(id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // No lookup is made for warnItem: the root view is used directly. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the five children were already
      // found.
      ConstraintLayout warnItem = (ConstraintLayout) rootView;

      return new ItemSkeletonInSightBinding((ConstraintLayout) rootView, tvDate, tvOperation,
          tvRemindContent, tvRemindName, tvRemindTitle, warnItem);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
