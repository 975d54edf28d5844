/*
 * Gives typed access to the three views of the item_meeting_conclusion layout. Either inflate
 * overload creates the view tree and passes it to bind, and bind can also wrap a tree that already
 * exists. bind checks each required child once and then builds the object, whose fields are final
 * and never reassigned afterwards.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemMeetingConclusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, because bind casts the root view itself instead of
   * searching for a child with an ID.
   */
  @NonNull
  public final ConstraintLayout annexItem;

  @NonNull
  public final TextView annexName;

  @NonNull
  public final ImageFilterView annexPic;

  private ItemMeetingConclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annexItem, @NonNull TextView annexName,
      @NonNull ImageFilterView annexPic) {
    this.rootView = rootView;
    this.annexItem = annexItem;
    this.annexName = annexName;
    this.annexPic = annexPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root joins the parent only through the addView
    // below; passing true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_meeting_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingConclusionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout ends in
      // ClassCastException, not in the missing-view message.
      ConstraintLayout annexItem = (ConstraintLayout) rootView;

      id = R.id.annex_name;
      TextView annexName = rootView.findViewById(id);
      if (annexName == null) {
        break missingId;
      }

      id = R.id.annex_pic;
      ImageFilterView annexPic = rootView.findViewById(id);
      if (annexPic == null) {
        break missingId;
      }

      return new ItemMeetingConclusionBinding((ConstraintLayout) rootView, annexItem, annexName,
          annexPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
