/*
 * Holds direct references to the views of one contact-member row so callers do not have to look
 * them up again: an avatar image, name and position labels, and a selection icon. Both inflate
 * methods build the row from the contact_member_item layout and then pass it to bind. bind finds
 * each child by ID in a fixed order. It either returns a binding or throws an error that names the
 * first ID it could not find. The row's root appears twice, as the private root returned by
 * getRoot and as the public llMember field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ContactMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts the root view and stores it here as
   * well as in rootView.
   */
  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberPosition;

  @NonNull
  public final ImageView memberSelected;

  private ContactMemberItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMember,
      @NonNull ImageFilterView memberHeadImg, @NonNull TextView memberName,
      @NonNull TextView memberPosition, @NonNull ImageView memberSelected) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberPosition = memberPosition;
    this.memberSelected = memberSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching is a separate addView
   * call, so passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ContactMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMemberItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    LinearLayout llMember = (LinearLayout) rootView;

    // This holds the ID currently being searched, so after a break it still names the view that
    // was absent. For example, if the avatar and name resolve but member_position does not, the
    // message names member_position and member_selected is never looked up.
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

      id = R.id.member_selected;
      ImageView memberSelected = rootView.findViewById(id);
      if (memberSelected == null) {
        break missingId;
      }

      return new ContactMemberItemBinding((LinearLayout) rootView, llMember, memberHeadImg,
          memberName, memberPosition, memberSelected);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // layout ID rather than an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
