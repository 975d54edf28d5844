/*
 * Binds the dialog_meeting_get_obj layout, a ConstraintLayout root that holds a cancel text and a
 * list text. inflate creates the tree and passes it to bind. bind requires both children and
 * throws with the name of the first one that is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMeetingGetObjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogList;

  private DialogMeetingGetObjBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogList) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogList = dialogList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingGetObjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root wherever the dialog
    // shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingGetObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here; the addView below attaches it only on request, and then
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meeting_get_obj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingGetObjBinding bind(@NonNull View rootView) {
    int id;
    // dialog_cancel is checked first, so when both views are missing the message names
    // dialog_cancel alone.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      TextView dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogMeetingGetObjBinding((ConstraintLayout) rootView, dialogCancel, dialogList);
    }
    // id still holds the lookup that returned null, and its resource name becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
