/*
 * Gives typed references to the five children of the dialog_meeting_select_cycle layout, whose
 * root is a ConstraintLayout. inflate creates the tree and delegates to bind. bind resolves each
 * ID in order and builds the binding only once all are found, or throws naming the first missing
 * one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMeetingSelectCycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final RecyclerView mainPopupTopOne;

  @NonNull
  public final RecyclerView mainPopupTopTwo;

  @NonNull
  public final TextView tvCycle;

  /**
   * Private, so bind is the single entry point and both RecyclerView fields are always non-null.
   */
  private DialogMeetingSelectCycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caCancel, @NonNull TextView complete,
      @NonNull RecyclerView mainPopupTopOne, @NonNull RecyclerView mainPopupTopTwo,
      @NonNull TextView tvCycle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.mainPopupTopOne = mainPopupTopOne;
    this.mainPopupTopTwo = mainPopupTopTwo;
    this.tvCycle = tvCycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogMeetingSelectCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingSelectCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below, so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_meeting_select_cycle, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingSelectCycleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Each break leaves id at the ID just tried, so the message after the block names exactly that
    // view.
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

      id = R.id.main_popup_top_one;
      RecyclerView mainPopupTopOne = rootView.findViewById(id);
      if (mainPopupTopOne == null) {
        break missingId;
      }

      id = R.id.main_popup_top_two;
      RecyclerView mainPopupTopTwo = rootView.findViewById(id);
      if (mainPopupTopTwo == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      // All five lookups succeeded, so the constructor's non-null contract holds.
      return new DialogMeetingSelectCycleBinding((ConstraintLayout) rootView, caCancel, complete,
          mainPopupTopOne, mainPopupTopTwo, tvCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
