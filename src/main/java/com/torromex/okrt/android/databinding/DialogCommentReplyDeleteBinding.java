/*
 * Binds the comment-reply-delete dialog layout to typed fields for three text views, a plain View
 * named line and a LinearLayout ll1. Both inflate overloads end in bind, which finds each view by
 * id in a fixed order. bind builds the binding around the ConstraintLayout root, or throws naming
 * the first missing id.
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

public final class DialogCommentReplyDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogDelete;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  private DialogCommentReplyDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogButton, @NonNull TextView dialogCancel, @NonNull TextView dialogDelete,
      @NonNull View line, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogCancel = dialogCancel;
    this.dialogDelete = dialogDelete;
    this.line = line;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentReplyDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentReplyDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation only borrows parent's layout parameters; addView
    // attaches later and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment_reply_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentReplyDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id naming the absent view, skipping the rest.
    missingId: {
      id = R.id.dialog_button;
      TextView dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_delete;
      TextView dialogDelete = rootView.findViewById(id);
      if (dialogDelete == null) {
        break missingId;
      }

      // line is typed as plain View, so any view class with this id passes the check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      // Reached only after all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogCommentReplyDeleteBinding((ConstraintLayout) rootView, dialogButton,
          dialogCancel, dialogDelete, line, ll1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
