/*
 * Binds the dialog_add_comment layout: a ConstraintLayout root, two TextViews, an EditText and an
 * included sub-layout exposed as its own IncludeDriveBinding. bind looks up ca_cancel, complete,
 * drive and et_desc in that order. The included root is wrapped by IncludeDriveBinding.bind as
 * soon as it is found, so that nested binding is built before et_desc is checked. A missing id
 * stops the sequence and is reported by resource name in a NullPointerException.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  /**
   * This field holds a nested binding, not a View. Reach the included widgets through it, and the
   * include's root through drive.getRoot().
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final EditText etDesc;

  private DialogAddCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull IncludeDriveBinding drive, @NonNull EditText etDesc) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.drive = drive;
    this.etDesc = etDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCommentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = (TextView) rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = (TextView) rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.drive;
      // The include is looked up as a plain View because only IncludeDriveBinding.bind needs its
      // concrete type. A missing include is reported as drive, like any other id.
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // If this call throws, that exception leaves bind directly and the missing-id message below
      // is never built.
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.et_desc;
      EditText etDesc = (EditText) rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      return new DialogAddCommentBinding((ConstraintLayout) rootView, caCancel, complete,
          binding_drive, etDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
