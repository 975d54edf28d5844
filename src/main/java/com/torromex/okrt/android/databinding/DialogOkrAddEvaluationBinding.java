/*
 * Binds the dialog_okr_add_evaluation layout, a ConstraintLayout root with cancel and complete
 * text views, a checkbox inside a nested ConstraintLayout, four detail text views, an included
 * drive section, a LinearLayout and an EditText. inflate builds the tree and passes the root to
 * bind. bind looks up eleven ids in a fixed order, wraps the drive include in IncludeDriveBinding,
 * and calls the private constructor only when every lookup has succeeded. All fields are final, so
 * each binding stays tied to the tree it was built from.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogOkrAddEvaluationBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout only after all eleven lookups pass; getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final CheckBox detailsCheckPk1;

  /**
   * A ConstraintLayout of its own below the root, so it and getRoot are distinct views of the same
   * type.
   */
  @NonNull
  public final ConstraintLayout detailsConPk1;

  @NonNull
  public final TextView detailsKrContent;

  @NonNull
  public final TextView detailsKrIndex;

  @NonNull
  public final TextView detailsTvPk1;

  @NonNull
  public final TextView detailsTvPk2;

  /**
   * A nested binding built from the view with id drive, not a widget; access to the included
   * section's views goes through it.
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final EditText updateKp;

  /**
   * Private, taking the root plus eleven checked views, so instances come only from bind.
   */
  private DialogOkrAddEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caCancel, @NonNull TextView complete, @NonNull CheckBox detailsCheckPk1,
      @NonNull ConstraintLayout detailsConPk1, @NonNull TextView detailsKrContent,
      @NonNull TextView detailsKrIndex, @NonNull TextView detailsTvPk1,
      @NonNull TextView detailsTvPk2, @NonNull IncludeDriveBinding drive,
      @NonNull LinearLayout ll1, @NonNull EditText updateKp) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.detailsCheckPk1 = detailsCheckPk1;
    this.detailsConPk1 = detailsConPk1;
    this.detailsKrContent = detailsKrContent;
    this.detailsKrIndex = detailsKrIndex;
    this.detailsTvPk1 = detailsTvPk1;
    this.detailsTvPk2 = detailsTvPk2;
    this.drive = drive;
    this.ll1 = ll1;
    this.updateKp = updateKp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkrAddEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkrAddEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root rather than parent; parent, when given,
    // only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.dialog_okr_add_evaluation, parent, false);
    // Attaching requires a non-null parent; the one-argument overload passes null together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkrAddEvaluationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow constructor order; for example, if only update_kp is missing, the ten earlier
    // views, including the drive binding, are found and built and then discarded.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.details_check_pk1;
      CheckBox detailsCheckPk1 = rootView.findViewById(id);
      if (detailsCheckPk1 == null) {
        break missingId;
      }

      id = R.id.details_con_pk1;
      ConstraintLayout detailsConPk1 = rootView.findViewById(id);
      if (detailsConPk1 == null) {
        break missingId;
      }

      id = R.id.details_kr_content;
      TextView detailsKrContent = rootView.findViewById(id);
      if (detailsKrContent == null) {
        break missingId;
      }

      id = R.id.details_kr_index;
      TextView detailsKrIndex = rootView.findViewById(id);
      if (detailsKrIndex == null) {
        break missingId;
      }

      id = R.id.details_tv_pk1;
      TextView detailsTvPk1 = rootView.findViewById(id);
      if (detailsTvPk1 == null) {
        break missingId;
      }

      id = R.id.details_tv_pk2;
      TextView detailsTvPk2 = rootView.findViewById(id);
      if (detailsTvPk2 == null) {
        break missingId;
      }

      // Only the presence of the drive view is checked here; the views inside it are left to
      // IncludeDriveBinding.bind, which runs before ll1 and update_kp are looked up.
      id = R.id.drive;
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.update_kp;
      EditText updateKp = rootView.findViewById(id);
      if (updateKp == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new DialogOkrAddEvaluationBinding((ConstraintLayout) rootView, caCancel, complete,
          detailsCheckPk1, detailsConPk1, detailsKrContent, detailsKrIndex, detailsTvPk1,
          detailsTvPk2, binding_drive, ll1, updateKp);
    }
    // getResourceName converts the first missing id to its package:id/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
