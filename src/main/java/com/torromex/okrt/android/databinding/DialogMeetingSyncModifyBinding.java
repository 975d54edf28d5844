/*
 * Wraps the dialog_meeting_sync_modify layout in a typed holder. inflate builds the view tree and
 * hands its root to bind. bind finds three TextViews and a LinearLayout by ID, then passes them
 * with the ConstraintLayout root to the private constructor. The constructor is only called from
 * bind, after every lookup has passed its null check, so each field is set once and never null. A
 * layout lacking any listed ID fails at bind time instead of leaving a null field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMeetingSyncModifyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogModify;

  @NonNull
  public final TextView dialogSync;

  @NonNull
  public final LinearLayout llOperate;

  private DialogMeetingSyncModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogModify, @NonNull TextView dialogSync,
      @NonNull LinearLayout llOperate) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogModify = dialogModify;
    this.dialogSync = dialogSync;
    this.llOperate = llOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static DialogMeetingSyncModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingSyncModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from that parent
    // while still returning the new root, which bind needs. Attaching by hand below means a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meeting_sync_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingSyncModifyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_modify;
      TextView dialogModify = rootView.findViewById(id);
      if (dialogModify == null) {
        break missingId;
      }

      id = R.id.dialog_sync;
      TextView dialogSync = rootView.findViewById(id);
      if (dialogSync == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      return new DialogMeetingSyncModifyBinding((ConstraintLayout) rootView, dialogCancel,
          dialogModify, dialogSync, llOperate);
    }
    // id still holds the ID whose lookup failed. For example, if dialog_modify is absent, the
    // block exits after the second lookup and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
