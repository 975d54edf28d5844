/*
 * Wraps the contact_member_item_selected row and keeps its avatar, name label and position label
 * ready for use. Unlike the plain member row, it has no selection icon. inflate creates the row
 * and delegates to bind. bind resolves the three children in order and returns a binding only when
 * all three exist, and otherwise throws an error naming the absent ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ContactMemberItemSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same LinearLayout as the private root, because bind stores the one cast
   * root view in both places.
   */
  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberPosition;

  private ContactMemberItemSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMember, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName, @NonNull TextView memberPosition) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberPosition = memberPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMemberItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters and never attaches. Attaching happens
   * afterwards through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ContactMemberItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_member_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMemberItemSelectedBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    LinearLayout llMember = (LinearLayout) rootView;

    // The last assigned ID is what the error reports. For example, if member_head_img is found but
    // member_name is not, the loop breaks with id set to member_name and member_position is not
    // searched.
    int id;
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

      return new ContactMemberItemSelectedBinding((LinearLayout) rootView, llMember, memberHeadImg,
          memberName, memberPosition);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
