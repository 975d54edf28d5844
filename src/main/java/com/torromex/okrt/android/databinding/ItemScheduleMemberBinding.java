/*
 * Binds the item_schedule_member layout to typed references for a member's avatar, name and
 * selection label under a LinearLayout root, which is also exposed as llMember. inflate builds the
 * tree and calls bind, which looks up each child by id and passes them to the private constructor.
 * The fields stay fixed after that.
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

public final class ItemScheduleMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberSelected;

  private ItemScheduleMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMember, @NonNull ImageFilterView memberHeadImg,
      @NonNull TextView memberName, @NonNull TextView memberSelected) {
    this.rootView = rootView;
    this.llMember = llMember;
    this.memberHeadImg = memberHeadImg;
    this.memberName = memberName;
    this.memberSelected = memberSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout parameters. Attachment happens through addView,
   * which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemScheduleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
    // before any lookup. After that, the first null lookup breaks out with id still holding its
    // id.
    missingId: {
      LinearLayout llMember = (LinearLayout) rootView;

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

      id = R.id.member_selected;
      TextView memberSelected = (TextView) rootView.findViewById(id);
      if (memberSelected == null) {
        break missingId;
      }

      return new ItemScheduleMemberBinding((LinearLayout) rootView, llMember, memberHeadImg,
          memberName, memberSelected);
    }
    // For example, if member_head_img and member_name are found but member_selected is not, id
    // equals R.id.member_selected and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
