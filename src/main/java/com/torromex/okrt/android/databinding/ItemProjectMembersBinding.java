/*
 * Binds the item_project_members layout, whose root is a LinearLayoutCompat, to typed references
 * for a member's avatar, name and limit label. The inflate overloads build the tree and pass it to
 * bind. bind resolves each child by id and hands them to the private constructor, whose fields
 * stay fixed afterwards.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemProjectMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView tvMemberLimit;

  private ItemProjectMembersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMember, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName, @NonNull TextView tvMemberLimit) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.tvMemberLimit = tvMemberLimit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; attaching happens through addView,
   * which throws NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemProjectMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectMembersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break leaves id set to the lookup that returned null. Here the root cast comes first, so a
    // root of another type throws ClassCastException before any child lookup.
    missingId: {
      LinearLayoutCompat llMember = (LinearLayoutCompat) rootView;

      id = R.id.member_head_img;
      ImageFilterView memberHeadImg = (ImageFilterView) rootView.findViewById(id);
      if (memberHeadImg == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = (TextView) rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = (TextView) rootView.findViewById(id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      return new ItemProjectMembersBinding((LinearLayoutCompat) rootView, llMember, memberHeadImg,
          memberName, tvMemberLimit);
    }
    // For example, a layout without member_name stops right after memberHeadImg is found, and the
    // thrown message carries member_name's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
