/*
 * Binds the item_cycle_members layout, whose root is a SlidingMenu, to typed references for a
 * follow label, a member container, a followed icon, a head image and a name label. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by ID and constructs
 * the holder only when all five are found; otherwise it throws, naming the first missing ID.
 * Callers read the public fields directly after binding, and getRoot returns the SlidingMenu for
 * adding to a container.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.SlidingMenu;

public final class ItemCycleMembersBinding implements ViewBinding {
  @NonNull
  private final SlidingMenu rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ConstraintLayout llMember;

  @NonNull
  public final ImageView memberFollowed;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  private ItemCycleMembersBinding(@NonNull SlidingMenu rootView, @NonNull TextView follow,
      @NonNull ConstraintLayout llMember, @NonNull ImageView memberFollowed,
      @NonNull ImageFilterView memberHeadImg, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.follow = follow;
    this.llMember = llMember;
    this.memberFollowed = memberFollowed;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public SlidingMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCycleMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCycleMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately so the inflater returns the item root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_cycle_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCycleMembersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so a break out of this block leaves the ID
    // that failed. For example, if follow is found but ll_member is not, the exception message
    // ends with the resource name of ll_member.
    missingId: {
      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.ll_member;
      ConstraintLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.member_followed;
      ImageView memberFollowed = rootView.findViewById(id);
      if (memberFollowed == null) {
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

      // Reached only when all five children exist. The cast requires the layout root to be a
      // SlidingMenu; any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new ItemCycleMembersBinding((SlidingMenu) rootView, follow, llMember,
          memberFollowed, memberHeadImg, memberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
