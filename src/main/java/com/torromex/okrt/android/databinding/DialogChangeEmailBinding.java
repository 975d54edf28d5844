/*
 * Gives typed access to the two text views of the dialog_change_email layout. inflate creates the
 * layout detached, adds it to the parent on request and calls bind, which finds both views or
 * throws a NullPointerException naming the missing one.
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

public final class DialogChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvDialogCancel;

  private DialogChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangePhone, @NonNull TextView tvDialogCancel) {
    this.rootView = rootView;
    this.tvChangePhone = tvChangePhone;
    this.tvDialogCancel = tvDialogCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is its own root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // tv_change_phone is checked first, so if both views are missing the error names it.
      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout.
      return new DialogChangeEmailBinding((ConstraintLayout) rootView, tvChangePhone,
          tvDialogCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
