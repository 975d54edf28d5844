/*
 * Wraps the item_add_target_kr layout, whose ConstraintLayout root holds a FrameLayout, an
 * ImageView and two TextViews, in an object with one final field per view. inflate builds the
 * layout and passes the root to bind. bind looks up each child by id and throws if any child is
 * absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemAddTargetKrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ConstraintLayout itemKr;

  @NonNull
  public final ImageView ivBgKr;

  @NonNull
  public final TextView krIndex;

  @NonNull
  public final TextView krTitle;

  private ItemAddTargetKrBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ConstraintLayout itemKr, @NonNull ImageView ivBgKr, @NonNull TextView krIndex,
      @NonNull TextView krTitle) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.itemKr = itemKr;
    this.ivBgKr = ivBgKr;
    this.krIndex = krIndex;
    this.krTitle = krTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTargetKrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTargetKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. Attaching is done by the explicit
    // addView, so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.item_add_target_kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTargetKrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      // No lookup is made for itemKr, because it is the root view itself. itemKr and getRoot()
      // therefore return the same object, and id is not updated for this step.
      ConstraintLayout itemKr = (ConstraintLayout) rootView;

      id = R.id.iv_bg_kr;
      ImageView ivBgKr = rootView.findViewById(id);
      if (ivBgKr == null) {
        break missingId;
      }

      id = R.id.kr_index;
      TextView krIndex = rootView.findViewById(id);
      if (krIndex == null) {
        break missingId;
      }

      id = R.id.kr_title;
      TextView krTitle = rootView.findViewById(id);
      if (krTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts need the root to be a ConstraintLayout.
      return new ItemAddTargetKrBinding((ConstraintLayout) rootView, flBg, itemKr, ivBgKr, krIndex,
          krTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null, such as
    // R.id.kr_title when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
