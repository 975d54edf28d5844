/*
 * Gives typed access to the cancel, done, title and member-list views of the
 * dialog_select_work_time_principal layout. inflate builds the view tree and hands its root to
 * bind. bind verifies four ids in turn and stores them with the LinearLayout root in final fields.
 * A missing id ends in a NullPointerException, not a holder with null fields.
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
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogSelectWorkTimePrincipalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView caDone;

  /**
   * The view with id ca_members must be a NestedRecycleview or a subclass; otherwise the implicit
   * cast at its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final NestedRecycleview caMembers;

  @NonNull
  public final TextView caTitle;

  private DialogSelectWorkTimePrincipalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caCancel, @NonNull TextView caDone, @NonNull NestedRecycleview caMembers,
      @NonNull TextView caTitle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.caDone = caDone;
    this.caMembers = caMembers;
    this.caTitle = caTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWorkTimePrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWorkTimePrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the returned
    // view equal to the layout root.
    View root = inflater.inflate(R.layout.dialog_select_work_time_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWorkTimePrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.ca_done;
      TextView caDone = rootView.findViewById(id);
      if (caDone == null) {
        break missingId;
      }

      id = R.id.ca_members;
      NestedRecycleview caMembers = rootView.findViewById(id);
      if (caMembers == null) {
        break missingId;
      }

      id = R.id.ca_title;
      TextView caTitle = rootView.findViewById(id);
      if (caTitle == null) {
        break missingId;
      }

      return new DialogSelectWorkTimePrincipalBinding((LinearLayout) rootView, caCancel, caDone,
          caMembers, caTitle);
    }
    // This local String reuses the label's name, which Java allows because labels live in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
