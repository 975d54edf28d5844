/*
 * Binds the item_depart_tree_selected layout, rooted at a LinearLayout, to a head image and three
 * text views, with llMember referring to the root itself. The inflate overloads build the tree
 * detached, optionally add it to a parent, and delegate to bind. bind resolves four children by ID
 * in order and throws a NullPointerException naming the first one that is absent.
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

public final class ItemDepartTreeSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberPosition;

  @NonNull
  public final TextView tvDepartImg;

  private ItemDepartTreeSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMember, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName, @NonNull TextView memberPosition, @NonNull TextView tvDepartImg) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberPosition = memberPosition;
    this.tvDepartImg = tvDepartImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartTreeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartTreeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root that bind expects. Attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_depart_tree_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartTreeSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as llMember, so this cast runs before any lookup. It throws
      // ClassCastException, not the missing-view exception, when the root is not a LinearLayout.
      LinearLayout llMember = (LinearLayout) rootView;

      // From here, each ID is recorded before its lookup so a failed search can be reported by
      // name.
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

      id = R.id.tv_depart_img;
      TextView tvDepartImg = rootView.findViewById(id);
      if (tvDepartImg == null) {
        break missingId;
      }

      return new ItemDepartTreeSelectedBinding((LinearLayout) rootView, llMember, memberHeadImg,
          memberName, memberPosition, tvDepartImg);
    }
    // id holds whichever lookup failed. For example, if the head image and name resolve but
    // member_position does not, getResourceName yields the qualified name of member_position, and
    // that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
