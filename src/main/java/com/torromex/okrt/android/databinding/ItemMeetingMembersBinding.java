/*
 * Binds the item_meeting_members layout to typed fields for its root and three named child views.
 * inflate builds the view tree and passes it to bind, and bind checks every required child before
 * it creates the holder. llMember is not looked up by ID: it is the root itself, so the binding
 * holds that one ConstraintLayout in two fields.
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

public final class ItemMeetingMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, set from the root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout llMember;

  @NonNull
  public final TextView memberAdmin;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  private ItemMeetingMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMember, @NonNull TextView memberAdmin,
      @NonNull ImageFilterView memberHeadImg, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberAdmin = memberAdmin;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; any attaching happens in
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meeting_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingMembersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as llMember, so no lookup or null check applies to it; the cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llMember = (ConstraintLayout) rootView;

      id = R.id.member_admin;
      TextView memberAdmin = rootView.findViewById(id);
      if (memberAdmin == null) {
        break missingId;
      }

      id = R.id.member_head_img;
      ImageFilterView memberHeadImg = rootView.findViewById(id);
      if (memberHeadImg == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      return new ItemMeetingMembersBinding((ConstraintLayout) rootView, llMember, memberAdmin,
          memberHeadImg, memberName);
    }
    // id holds the lookup that failed; for example, a missing member_name gives a message ending
    // in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
