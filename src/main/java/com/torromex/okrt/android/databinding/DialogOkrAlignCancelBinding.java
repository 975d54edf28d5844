/*
 * Binds the dialog_okr_align_cancel layout, a LinearLayout root with two text views whose ids are
 * dialog_align_cancel and dialog_cancel. inflate builds the tree and delegates to bind, which
 * returns a binding only when both ids are found and otherwise throws a NullPointerException
 * naming the absent one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogOkrAlignCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAlignCancel;

  @NonNull
  public final TextView dialogCancel;

  private DialogOkrAlignCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAlignCancel, @NonNull TextView dialogCancel) {
    this.rootView = rootView;
    this.dialogAlignCancel = dialogAlignCancel;
    this.dialogCancel = dialogCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkrAlignCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkrAlignCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent; attaching, done below,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_okr_align_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkrAlignCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With two lookups, the reported id is dialog_align_cancel whenever it is absent, even if
    // dialog_cancel is missing as well.
    missingId: {
      id = R.id.dialog_align_cancel;
      TextView dialogAlignCancel = rootView.findViewById(id);
      if (dialogAlignCancel == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // Reached only after both views were found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogOkrAlignCancelBinding((LinearLayout) rootView, dialogAlignCancel,
          dialogCancel);
    }
    // Converts the missing id into its package:id/entry name, used as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
