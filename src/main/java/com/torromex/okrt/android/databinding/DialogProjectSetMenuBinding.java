/*
 * Binds the dialog_project_set_menu layout, a LinearLayout root with three text views, to typed
 * fields. Both inflate overloads end in bind, which looks up dialog_cancel, tv_delete_member and
 * tv_project_set in that order. It calls the private constructor only once all three are found. A
 * missing id throws a NullPointerException carrying its resource name, so the public fields are
 * never null once an instance exists.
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

public final class DialogProjectSetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView tvDeleteMember;

  @NonNull
  public final TextView tvProjectSet;

  private DialogProjectSetMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView tvDeleteMember,
      @NonNull TextView tvProjectSet) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.tvDeleteMember = tvDeleteMember;
    this.tvProjectSet = tvProjectSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectSetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectSetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attachment happens in the next step, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_project_set_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectSetMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order, so with both tv_delete_member and tv_project_set missing, the
    // exception names tv_delete_member and tv_project_set is never searched.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_member;
      TextView tvDeleteMember = rootView.findViewById(id);
      if (tvDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_project_set;
      TextView tvProjectSet = rootView.findViewById(id);
      if (tvProjectSet == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout; any other type fails the cast with
      // ClassCastException.
      return new DialogProjectSetMenuBinding((LinearLayout) rootView, dialogCancel, tvDeleteMember,
          tvProjectSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
