/*
 * Binds the dialog_okr_align_menu layout, a LinearLayout root with four text views: cancel_align,
 * dialog_cancel, go_details and modify_align. inflate builds the tree from the layout and hands
 * the root to bind. bind finds each view by id and calls the private constructor only when all
 * four are present, so every field of a returned binding refers to a view in that one tree.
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

public final class DialogOkrAlignMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAlign;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView goDetails;

  @NonNull
  public final TextView modifyAlign;

  private DialogOkrAlignMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAlign, @NonNull TextView dialogCancel, @NonNull TextView goDetails,
      @NonNull TextView modifyAlign) {
    this.rootView = rootView;
    this.cancelAlign = cancelAlign;
    this.dialogCancel = dialogCancel;
    this.goDetails = goDetails;
    this.modifyAlign = modifyAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkrAlignMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkrAlignMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root rather than parent; parent only supplies
    // layout params until the root is added below, which needs it non-null.
    View root = inflater.inflate(R.layout.dialog_okr_align_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkrAlignMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in the order cancel_align, dialog_cancel, go_details, modify_align; for
    // example, a layout lacking go_details fails with that name after two views were already
    // found.
    missingId: {
      id = R.id.cancel_align;
      TextView cancelAlign = rootView.findViewById(id);
      if (cancelAlign == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.go_details;
      TextView goDetails = rootView.findViewById(id);
      if (goDetails == null) {
        break missingId;
      }

      id = R.id.modify_align;
      TextView modifyAlign = rootView.findViewById(id);
      if (modifyAlign == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogOkrAlignMenuBinding((LinearLayout) rootView, cancelAlign, dialogCancel,
          goDetails, modifyAlign);
    }
    // getResourceName gives the package:id/entry name of the first missing view, so the caller
    // sees which id the layout lacks rather than a later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
