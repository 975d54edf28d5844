/*
 * Holds typed references into the dialog_member_set_menu layout: a LinearLayout root with three
 * TextViews. inflate turns the layout into views and delegates to bind. bind looks each TextView
 * up by ID and constructs the holder only after all three are found. Any absent ID stops binding
 * with an exception naming it.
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

public final class DialogMemberSetMenuBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; getRoot returns it with that type so callers can place
   * the whole tree without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvSuperman;

  private DialogMemberSetMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView tvMember, @NonNull TextView tvSuperman) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.tvMember = tvMember;
    this.tvSuperman = tvSuperman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberSetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberSetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout-param creation; the later addView is what attaches, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_set_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberSetMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several IDs are missing only the earliest one
      // checked is reported.
      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_superman;
      TextView tvSuperman = rootView.findViewById(id);
      if (tvSuperman == null) {
        break missingId;
      }

      return new DialogMemberSetMenuBinding((LinearLayout) rootView, dialogCancel, tvMember,
          tvSuperman);
    }
    // With only tv_superman absent, id holds R.id.tv_superman and the thrown message ends with
    // that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
