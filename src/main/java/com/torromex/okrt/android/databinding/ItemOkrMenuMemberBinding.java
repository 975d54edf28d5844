/*
 * Wraps the item_okr_menu_member layout: a member image, name and position text views, plus the
 * root exposed again as llMember. Callers inflate the layout or hand an existing root to bind.
 * bind checks the root type first, then resolves the children by id and either returns a binding
 * whose fields are all non-null or throws.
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

public final class ItemOkrMenuMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberPosition;

  private ItemOkrMenuMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMember, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName, @NonNull TextView memberPosition) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberPosition = memberPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOkrMenuMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOkrMenuMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects. Attachment happens afterwards and only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_okr_menu_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOkrMenuMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    ConstraintLayout llMember = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException and no missing-id message is built.
    int id;
    // Lookups go in the order head image, name, position, and the first null breaks out. With all
    // three absent, the message names member_head_img.
    missingId: {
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

      id = R.id.member_position;
      TextView memberPosition = rootView.findViewById(id);
      if (memberPosition == null) {
        break missingId;
      }

      return new ItemOkrMenuMemberBinding((ConstraintLayout) rootView, llMember, memberHeadImg,
          memberName, memberPosition);
    }
    // getResourceName converts the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
