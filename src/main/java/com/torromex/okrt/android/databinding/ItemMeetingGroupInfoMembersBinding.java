package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * The type Item meeting group info members binding.
 */
public final class ItemMeetingGroupInfoMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  private ItemMeetingGroupInfoMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMember, @NonNull ImageFilterView memberHeadImg) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item meeting group info members binding.
   *
   * @param inflater the inflater
   * @return the item meeting group info members binding
   */
  @NonNull
  public static ItemMeetingGroupInfoMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item meeting group info members binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item meeting group info members binding
   */
  @NonNull
  public static ItemMeetingGroupInfoMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is returned. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_meeting_group_info_members, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item meeting group info members binding.
   *
   * @param rootView the root view
   * @return the item meeting group info members binding
   */
  @NonNull
  public static ItemMeetingGroupInfoMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout. It runs before the
      // only id lookup.
      ConstraintLayout llMember = (ConstraintLayout) rootView;

      // The only child that must exist. If it is missing, the exception names this id.
      id = R.id.member_head_img;
      ImageFilterView memberHeadImg = rootView.findViewById(id);
      if (memberHeadImg == null) {
        break missingId;
      }

      return new ItemMeetingGroupInfoMembersBinding((ConstraintLayout) rootView, llMember,
          memberHeadImg);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
