/*
 * Binds the item_department_tree layout, whose root is a SlidingMenu, to a follow label, a name
 * label, a container, a head image and a text view. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and calls bind. bind checks five children by ID in sequence,
 * returning the holder once all exist and otherwise throwing with the first missing ID. The
 * SlidingMenu root is kept private and exposed only through getRoot.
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

public final class ItemDepartmentTreeBinding implements ViewBinding {
  @NonNull
  private final SlidingMenu rootView;

  @NonNull
  public final TextView departFollow;

  @NonNull
  public final TextView departName;

  @NonNull
  public final ConstraintLayout llDepart;

  @NonNull
  public final ImageFilterView memberHeadImg;

  @NonNull
  public final TextView tvDepartImg;

  private ItemDepartmentTreeBinding(@NonNull SlidingMenu rootView, @NonNull TextView departFollow,
      @NonNull TextView departName, @NonNull ConstraintLayout llDepart,
      @NonNull ImageFilterView memberHeadImg, @NonNull TextView tvDepartImg) {
    this.rootView = rootView;
    this.departFollow = departFollow;
    this.departName = departName;
    this.llDepart = llDepart;
    this.memberHeadImg = memberHeadImg;
    this.tvDepartImg = tvDepartImg;
  }

  @Override
  @NonNull
  public SlidingMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root. addView below attaches it and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_department_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentTreeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: any null lookup breaks out with id still
    // set to that lookup. For example, id is ll_depart if the two text views resolved but the
    // container did not.
    missingId: {
      id = R.id.depart_follow;
      TextView departFollow = rootView.findViewById(id);
      if (departFollow == null) {
        break missingId;
      }

      id = R.id.depart_name;
      TextView departName = rootView.findViewById(id);
      if (departName == null) {
        break missingId;
      }

      id = R.id.ll_depart;
      ConstraintLayout llDepart = rootView.findViewById(id);
      if (llDepart == null) {
        break missingId;
      }

      id = R.id.member_head_img;
      ImageFilterView memberHeadImg = rootView.findViewById(id);
      if (memberHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_depart_img;
      TextView tvDepartImg = rootView.findViewById(id);
      if (tvDepartImg == null) {
        break missingId;
      }

      // Casting to SlidingMenu requires the root to be that class. If bind is given any other
      // view, it throws ClassCastException only after all five lookups pass.
      return new ItemDepartmentTreeBinding((SlidingMenu) rootView, departFollow, departName,
          llDepart, memberHeadImg, tvDepartImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
