/*
 * Wraps the item_pending_join layout, whose LinearLayout root holds a member image and name and
 * phone text views; the root is also exposed as llMember. inflate builds the tree and passes its
 * root to bind. bind resolves the three children by id and either returns a binding with every
 * field set or throws NullPointerException naming the missing id.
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

public final class ItemPendingJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberPhone;

  private ItemPendingJoinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMember,
      @NonNull ImageFilterView memberHeadImg, @NonNull TextView memberName,
      @NonNull TextView memberPhone) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberPhone = memberPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes attachToParent false and yields a detached view. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pending_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingJoinBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    LinearLayout llMember = (LinearLayout) rootView;

    int id;
    // member_phone is checked last, so it is reported only when the image and name were both
    // found.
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

      id = R.id.member_phone;
      TextView memberPhone = rootView.findViewById(id);
      if (memberPhone == null) {
        break missingId;
      }

      // The root was already cast to LinearLayout before the lookups, so this cast cannot fail
      // here.
      return new ItemPendingJoinBinding((LinearLayout) rootView, llMember, memberHeadImg,
          memberName, memberPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
