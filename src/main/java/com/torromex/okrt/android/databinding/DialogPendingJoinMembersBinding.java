/*
 * Gives typed access to the views of the pending-join-members dialog layout, whether the layout is
 * inflated here or passed in already built. Both inflate overloads end in bind. bind finds every
 * required child by ID and throws a NullPointerException naming the first one missing. Otherwise
 * it passes all the views to the private constructor, so a returned binding always holds a full
 * set of non-null views.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogPendingJoinMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final DataNullLayoutOkrBinding pendingEmpty;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvPending;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance; the views it receives are stored as
   * given, without further checks.
   */
  private DialogPendingJoinMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull DataNullLayoutOkrBinding pendingEmpty,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvPending,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pendingEmpty = pendingEmpty;
    this.rlTitle = rlTitle;
    this.rvPending = rvPending;
    this.smartLayout = smartLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingJoinMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingJoinMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets a parent shape the root's layout params
    // during inflation while attaching is done separately. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_pending_join_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingJoinMembersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pending_empty;
      View pendingEmpty = rootView.findViewById(id);
      if (pendingEmpty == null) {
        break missingId;
      }
      // The included layout gets its own binding only after the null check above, so that bind is
      // never handed a null view.
      DataNullLayoutOkrBinding binding_pendingEmpty = DataNullLayoutOkrBinding.bind(pendingEmpty);

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_pending;
      RecyclerView rvPending = rootView.findViewById(id);
      if (rvPending == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogPendingJoinMembersBinding((ConstraintLayout) rootView, cancel,
          binding_pendingEmpty, rlTitle, rvPending, smartLayout, title);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
