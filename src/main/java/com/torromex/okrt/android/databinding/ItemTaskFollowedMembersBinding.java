/*
 * Binds the item_task_followed_members layout, whose root is a SlidingMenu, and exposes a follow
 * text, a member row container and the member's image and name. inflate builds the tree and passes
 * it to bind, which looks up all four children by id. Unlike several sibling bindings, none of the
 * exposed fields is the root itself.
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
import com.torromex.okrt.android.view.SlidingMenu;

public final class ItemTaskFollowedMembersBinding implements ViewBinding {
  /**
   * Typed as SlidingMenu, so getRoot returns that type and callers can use its own methods without
   * a cast.
   */
  @NonNull
  private final SlidingMenu rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ConstraintLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  private ItemTaskFollowedMembersBinding(@NonNull SlidingMenu rootView, @NonNull TextView follow,
      @NonNull ConstraintLayout llMember, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName) {
    this.rootView = rootView;
    this.follow = follow;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public SlidingMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFollowedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFollowedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_task_followed_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFollowedMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.ll_member;
      // Assigned without a cast because findViewById is generic, so a view of another type with
      // the ll_member id would fail with ClassCastException at this assignment.
      ConstraintLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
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

      return new ItemTaskFollowedMembersBinding((SlidingMenu) rootView, follow, llMember,
          memberHeadImg, memberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
