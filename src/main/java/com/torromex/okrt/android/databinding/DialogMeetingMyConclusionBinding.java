/*
 * Gives typed references to the children of the dialog_meeting_my_conclusion layout, including two
 * nested bindings for included sub-layouts. inflate creates the tree and passes its root to bind,
 * which checks each required ID in order. For the two includes, bind fetches the included root as
 * a plain View and wraps it with that layout's own binding class. A missing ID ends in a
 * NullPointerException naming it, and the root is cast to LinearLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMeetingMyConclusionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  /**
   * Wraps the included drive layout; its children are reached through this object, not directly.
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final DataNullLayoutConclusionBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogMeetingMyConclusionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caCancel, @NonNull TextView complete, @NonNull IncludeDriveBinding drive,
      @NonNull DataNullLayoutConclusionBinding noData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.drive = drive;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingMyConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingMyConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root; attaching, when asked,
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_meeting_my_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingMyConclusionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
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

      id = R.id.drive;
      // Looked up as a plain View because only the included layout's root is needed.
      // IncludeDriveBinding.bind resolves the children inside it before the remaining IDs here are
      // checked.
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.no_data;
      View noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }
      // The empty-state include follows the same pattern and gets its own binding before the list
      // is looked up.
      DataNullLayoutConclusionBinding binding_noData = DataNullLayoutConclusionBinding.bind(noData);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogMeetingMyConclusionBinding((LinearLayout) rootView, caCancel, complete,
          binding_drive, binding_noData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above, with id set to the first ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
