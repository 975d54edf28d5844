/*
 * Binds the item_mould layout to typed fields for its ConstraintLayout root and four named child
 * views. inflate creates the tree and passes it to bind. bind checks the IDs in order and stops at
 * the first one missing. llMouldItem is the root itself, so that object is held in two fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemMouldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivMouldPic;

  /**
   * This is the same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout llMouldItem;

  @NonNull
  public final LinearLayout llWhiteTemplate;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvMouldName;

  private ItemMouldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivMouldPic,
      @NonNull ConstraintLayout llMouldItem, @NonNull LinearLayout llWhiteTemplate,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvMouldName) {
    this.rootView = rootView;
    this.ivMouldPic = ivMouldPic;
    this.llMouldItem = llMouldItem;
    this.llWhiteTemplate = llWhiteTemplate;
    this.rlBg = rlBg;
    this.tvMouldName = tvMouldName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMouldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mould, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMouldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_mould_pic;
      ImageFilterView ivMouldPic = rootView.findViewById(id);
      if (ivMouldPic == null) {
        break missingId;
      }

      // The root cast comes after the iv_mould_pic check, so a missing image ends with
      // NullPointerException first, while a wrong-typed root throws ClassCastException here.
      ConstraintLayout llMouldItem = (ConstraintLayout) rootView;

      id = R.id.ll_white_template;
      LinearLayout llWhiteTemplate = rootView.findViewById(id);
      if (llWhiteTemplate == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_mould_name;
      TextView tvMouldName = rootView.findViewById(id);
      if (tvMouldName == null) {
        break missingId;
      }

      // Reaching this line means iv_mould_pic, ll_white_template, rl_bg and tv_mould_name were all
      // found.
      return new ItemMouldBinding((ConstraintLayout) rootView, ivMouldPic, llMouldItem,
          llWhiteTemplate, rlBg, tvMouldName);
    }
    // Example: if rl_bg is missing but iv_mould_pic and ll_white_template exist, id equals
    // R.id.rl_bg and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
