/*
 * Binds the dialog_modify_process_name layout, a ConstraintLayout holding four TextViews. inflate
 * builds the views and forwards the root to bind. bind resolves createProcess, deleteProcess,
 * dialogCancel and editName by ID in that order. The private constructor runs only after all four
 * are found, so each public field is a final, non-null reference for the life of the binding.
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

public final class DialogModifyProcessNameBinding implements ViewBinding {
  /**
   * ConstraintLayout at the top of the layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four public TextViews are final and assigned once, so pointing a field at a different view
   * means binding a new root.
   */
  @NonNull
  public final TextView createProcess;

  @NonNull
  public final TextView deleteProcess;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView editName;

  private DialogModifyProcessNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createProcess, @NonNull TextView deleteProcess,
      @NonNull TextView dialogCancel, @NonNull TextView editName) {
    this.rootView = rootView;
    this.createProcess = createProcess;
    this.deleteProcess = deleteProcess;
    this.dialogCancel = dialogCancel;
    this.editName = editName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyProcessNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives no container-based layout params and skips addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyProcessNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root for bind; attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_modify_process_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyProcessNameBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.create_process;
      TextView createProcess = rootView.findViewById(id);
      if (createProcess == null) {
        break missingId;
      }

      id = R.id.delete_process;
      TextView deleteProcess = rootView.findViewById(id);
      if (deleteProcess == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root passed to bind to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new DialogModifyProcessNameBinding((ConstraintLayout) rootView, createProcess,
          deleteProcess, dialogCancel, editName);
    }
    // If both delete_process and edit_name are missing, the delete_process check breaks first, so
    // id holds R.id.delete_process and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
