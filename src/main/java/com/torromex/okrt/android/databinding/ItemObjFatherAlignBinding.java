/*
 * Wraps the item_obj_father_align layout so callers reach its head image and two text views
 * through final fields. Both inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind resolves each child by id in a fixed order and either returns a filled
 * binding or throws.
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

public final class ItemObjFatherAlignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvAlignedNum;

  @NonNull
  public final TextView userName;

  private ItemObjFatherAlignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvAlignedNum,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvAlignedNum = tvAlignedNum;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjFatherAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjFatherAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is always the layout's own root view, and the parent only supplies
    // layout params. Attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_obj_father_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjFatherAlignBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    // Any break skips to the throw, so only the first missing id in this order is reported. With
    // tv_aligned_num and user_name both absent, the message names tv_aligned_num.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_aligned_num;
      TextView tvAlignedNum = rootView.findViewById(id);
      if (tvAlignedNum == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new ItemObjFatherAlignBinding((ConstraintLayout) rootView, headImg, tvAlignedNum,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
