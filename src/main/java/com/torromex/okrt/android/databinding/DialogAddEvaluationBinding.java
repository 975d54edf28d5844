/*
 * Binds the dialog_add_evaluation layout: a ConstraintLayout root with two TextViews, two
 * EditTexts (et_desc and update_kp) and an included sub-layout wrapped as IncludeDriveBinding.
 * inflate builds the view tree and passes the root to bind. bind finds the five ids in a fixed
 * order and constructs the binding only when all of them exist. The first missing id is converted
 * to its resource name and thrown in a NullPointerException.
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

public final class DialogAddEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final EditText etDesc;

  /**
   * This second EditText is looked up last, so it is checked only after the drive binding has been
   * built.
   */
  @NonNull
  public final EditText updateKp;

  private DialogAddEvaluationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull IncludeDriveBinding drive, @NonNull EditText etDesc,
      @NonNull EditText updateKp) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.drive = drive;
    this.etDesc = etDesc;
    this.updateKp = updateKp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params derived from that
    // parent. Attaching is done separately below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEvaluationBinding bind(@NonNull View rootView) {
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
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // The include's own root view, not the dialog root, is handed to IncludeDriveBinding.bind,
      // so the nested binding is built from that include.
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.et_desc;
      EditText etDesc = (EditText) rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.update_kp;
      EditText updateKp = (EditText) rootView.findViewById(id);
      if (updateKp == null) {
        break missingId;
      }

      // For example, with all five views present, this returns a binding whose drive field holds
      // the nested binding and whose root is cast to ConstraintLayout.
      return new DialogAddEvaluationBinding((ConstraintLayout) rootView, caCancel, complete,
          binding_drive, etDesc, updateKp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
