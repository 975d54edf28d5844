/*
 * Binds the item_depart_tree layout, whose root is a LinearLayout, to a head image, two image
 * views, three text views and the root itself exposed as llItem. bind looks up six children by ID
 * in a fixed order and stops at the first null, turning its ID into the message of a
 * NullPointerException. The inflate overloads only produce a root and pass it to bind. Because
 * llItem and rootView are the same object, changes made through either field affect the same view.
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

public final class ItemDepartTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final ImageView ivEnableSelected;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDepartImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemDepartTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ifvHeadImg,
      @NonNull ImageView ivEnableSelected, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llItem, @NonNull TextView tvDepartImg, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ifvHeadImg = ifvHeadImg;
    this.ivEnableSelected = ivEnableSelected;
    this.ivSelect = ivSelect;
    this.llItem = llItem;
    this.tvDepartImg = tvDepartImg;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item itself. The parent, when given, supplies
    // layout params and then receives the view through addView, which fails if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.item_depart_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartTreeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the child just found
    // missing, and the exception below reads that ID's resource name. For example, a missing
    // tv_position after five successful lookups produces a message ending in the tv_position
    // resource name.
    missingId: {
      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_enable_selected;
      ImageView ivEnableSelected = rootView.findViewById(id);
      if (ivEnableSelected == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root view itself fills llItem, so there is no lookup and no null check, and id keeps
      // its previous value. This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_depart_img;
      TextView tvDepartImg = rootView.findViewById(id);
      if (tvDepartImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. llItem and the cast root passed here are the
      // same view.
      return new ItemDepartTreeBinding((LinearLayout) rootView, ifvHeadImg, ivEnableSelected,
          ivSelect, llItem, tvDepartImg, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
