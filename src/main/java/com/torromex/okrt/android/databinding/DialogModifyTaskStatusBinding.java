/*
 * Binds the dialog_modify_task_status layout to typed fields: inflate builds the views from the
 * layout and passes the root to bind, bind finds three checked text views and a cancel text by id,
 * and the private constructor stores them with the root. Both inflate overloads end in bind, so a
 * caller that already holds an inflated tree can call bind directly. bind returns a binding with
 * every field set, or throws a NullPointerException naming the first id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogModifyTaskStatusBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout only after all four lookups succeed, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvDone;

  @NonNull
  public final CheckedTextView ctvGoing;

  @NonNull
  public final CheckedTextView ctvUntreat;

  @NonNull
  public final TextView dialogCancel;

  private DialogModifyTaskStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvDone, @NonNull CheckedTextView ctvGoing,
      @NonNull CheckedTextView ctvUntreat, @NonNull TextView dialogCancel) {
    this.rootView = rootView;
    this.ctvDone = ctvDone;
    this.ctvGoing = ctvGoing;
    this.ctvUntreat = ctvUntreat;
    this.dialogCancel = dialogCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent, while parent
    // still supplies layout params; the root is attached by hand below.
    View root = inflater.inflate(R.layout.dialog_modify_task_status, parent, false);
    // Attaching needs a non-null parent; the one-argument overload passes null with false, which
    // yields a detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyTaskStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ctv_done;
      CheckedTextView ctvDone = rootView.findViewById(id);
      if (ctvDone == null) {
        break missingId;
      }

      id = R.id.ctv_going;
      CheckedTextView ctvGoing = rootView.findViewById(id);
      if (ctvGoing == null) {
        break missingId;
      }

      id = R.id.ctv_untreat;
      CheckedTextView ctvUntreat = rootView.findViewById(id);
      if (ctvUntreat == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      return new DialogModifyTaskStatusBinding((LinearLayout) rootView, ctvDone, ctvGoing,
          ctvUntreat, dialogCancel);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a layout
    // lacking ctv_going reports id/ctv_going even though ctv_done was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
