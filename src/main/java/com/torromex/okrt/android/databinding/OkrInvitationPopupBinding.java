/*
 * Binds the okr_invitation_popup layout, whose LinearLayout root must contain a TextView at
 * ca_cancel and a SwipeRecyclerView at invit_recycler. Both inflate overloads build the tree and
 * route it through bind. bind looks the two views up in that order and either returns a binding
 * holding them or throws a NullPointerException naming the first absent id.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class OkrInvitationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final SwipeRecyclerView invitRecycler;

  private OkrInvitationPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull SwipeRecyclerView invitRecycler) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.invitRecycler = invitRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrInvitationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrInvitationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.okr_invitation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrInvitationPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.invit_recycler;
      SwipeRecyclerView invitRecycler = rootView.findViewById(id);
      if (invitRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new OkrInvitationPopupBinding((LinearLayout) rootView, caCancel, invitRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
