/*
 * Wraps the item_popup_style layout, whose LinearLayout root holds three image views, an inner
 * LinearLayout and a SanJiaoView. inflate builds the tree from the layout and hands its root to
 * bind. bind resolves the five children by id in a fixed order and either returns a binding with
 * every field non-null or throws NullPointerException with the missing id's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.SanJiaoView;

public final class ItemPopupStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgItalic;

  @NonNull
  public final ImageView imgUnderline;

  /**
   * Looked up by the id sanJiao_card, unlike the root, which bind takes directly.
   */
  @NonNull
  public final LinearLayout sanJiaoCard;

  /**
   * Typed as the app's own SanJiaoView, so the assignment in bind throws ClassCastException if the
   * view under sanjiaoView is of another class.
   */
  @NonNull
  public final SanJiaoView sanjiaoView;

  private ItemPopupStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgB,
      @NonNull ImageView imgItalic, @NonNull ImageView imgUnderline,
      @NonNull LinearLayout sanJiaoCard, @NonNull SanJiaoView sanjiaoView) {
    this.rootView = rootView;
    this.imgB = imgB;
    this.imgItalic = imgItalic;
    this.imgUnderline = imgUnderline;
    this.sanJiaoCard = sanJiaoCard;
    this.sanjiaoView = sanjiaoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the check below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_popup_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    // The five checks run img_b, img_italic, img_underline, sanJiao_card, sanjiaoView. With only
    // the last two missing, the message names sanJiao_card.
    missingId: {
      id = R.id.img_b;
      ImageView imgB = rootView.findViewById(id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.img_italic;
      ImageView imgItalic = rootView.findViewById(id);
      if (imgItalic == null) {
        break missingId;
      }

      id = R.id.img_underline;
      ImageView imgUnderline = rootView.findViewById(id);
      if (imgUnderline == null) {
        break missingId;
      }

      id = R.id.sanJiao_card;
      LinearLayout sanJiaoCard = rootView.findViewById(id);
      if (sanJiaoCard == null) {
        break missingId;
      }

      id = R.id.sanjiaoView;
      SanJiaoView sanjiaoView = rootView.findViewById(id);
      if (sanjiaoView == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found.
      return new ItemPopupStyleBinding((LinearLayout) rootView, imgB, imgItalic, imgUnderline,
          sanJiaoCard, sanjiaoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
