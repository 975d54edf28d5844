/*
 * Holds typed references to the views of the dialog_turn_down layout: two text views, an edit
 * field, a label and an included drive section wrapped in its own IncludeDriveBinding. inflate
 * builds the layout and passes it to bind. bind looks up each required id in order. It either
 * returns a binding around a ConstraintLayout root or throws as soon as one id is absent.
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

public final class DialogTurnDownBinding implements ViewBinding {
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

  @NonNull
  public final TextView tv1;

  private DialogTurnDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull IncludeDriveBinding drive, @NonNull EditText etDesc,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.drive = drive;
    this.etDesc = etDesc;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the parent only supplies layout params. The
    // view is added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_turn_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnDownBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labelled block therefore
    // leaves id naming the first view that was not found, and later ids are never checked.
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
      // The included root is handed to IncludeDriveBinding.bind, which looks up its own inner
      // views and can fail on its own terms.
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.et_desc;
      EditText etDesc = (EditText) rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogTurnDownBinding((ConstraintLayout) rootView, caCancel, complete,
          binding_drive, etDesc, tv1);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
