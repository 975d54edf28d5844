/*
 * Binds the item_admins layout, a ConstraintLayout root holding an ImageFilterView and two
 * TextViews, to final fields. The root itself fills llMember. bind checks the three child ids in
 * order and builds the object only when all of them are found.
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

public final class ItemAdminsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberPhone;

  private ItemAdminsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMember, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName, @NonNull TextView memberPhone) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberPhone = memberPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams derived from the
    // parent. addView then attaches it only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_admins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as llMember, so no id lookup or null check happens for it. A root that is
      // not a ConstraintLayout throws ClassCastException before any child is looked up.
      ConstraintLayout llMember = (ConstraintLayout) rootView;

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

      // llMember and rootView are the same object here, passed twice to fill both fields.
      return new ItemAdminsBinding((ConstraintLayout) rootView, llMember, memberHeadImg,
          memberName, memberPhone);
    }
    // id names the first of member_head_img, member_name and member_phone that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
