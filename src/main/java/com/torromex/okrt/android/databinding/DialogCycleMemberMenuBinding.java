/*
 * Binds the cycle member menu dialog layout, a LinearLayout root with five TextView entries:
 * cancel, delete, follow, main page and okr. Inflation always ends in bind, which finds each entry
 * by id in that order and throws naming the first id not present, so a returned instance holds all
 * five.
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

public final class DialogCycleMemberMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the id dialog_cancel, as the multi-menu dialog binding does; each bind searches only its
   * own root, so the shared name causes no clash between the two.
   */
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogDelete;

  @NonNull
  public final TextView dialogFollow;

  @NonNull
  public final TextView dialogMainPage;

  @NonNull
  public final TextView dialogOkr;

  /**
   * Private so that only bind creates instances. All five view parameters are TextViews, so their
   * order must match the call in bind, or views get wired to the wrong fields without any compile
   * error.
   */
  private DialogCycleMemberMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogDelete, @NonNull TextView dialogFollow,
      @NonNull TextView dialogMainPage, @NonNull TextView dialogOkr) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogDelete = dialogDelete;
    this.dialogFollow = dialogFollow;
    this.dialogMainPage = dialogMainPage;
    this.dialogOkr = dialogOkr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleMemberMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleMemberMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_cycle_member_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleMemberMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.dialog_follow;
      TextView dialogFollow = rootView.findViewById(id);
      if (dialogFollow == null) {
        break missingId;
      }

      id = R.id.dialog_main_page;
      TextView dialogMainPage = rootView.findViewById(id);
      if (dialogMainPage == null) {
        break missingId;
      }

      id = R.id.dialog_okr;
      TextView dialogOkr = rootView.findViewById(id);
      if (dialogOkr == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new DialogCycleMemberMenuBinding((LinearLayout) rootView, dialogCancel, dialogDelete,
          dialogFollow, dialogMainPage, dialogOkr);
    }
    // For a layout lacking both dialog_follow and dialog_okr, the message names dialog_follow, the
    // earlier of the two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
