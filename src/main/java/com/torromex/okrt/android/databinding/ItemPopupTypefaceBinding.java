/*
 * Wraps the item_popup_typeface layout: five image views, an inner LinearLayout and a SanJiaoView
 * under a LinearLayout root. Both inflate overloads funnel into bind, so a binding exists only
 * when all seven children were found. bind checks them in declaration order and throws
 * NullPointerException naming the first id absent from the tree. Instances hold only these final
 * references and never re-query the tree.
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

public final class ItemPopupTypefaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alignCenter;

  @NonNull
  public final ImageView alignLeft;

  @NonNull
  public final ImageView alignRight;

  @NonNull
  public final ImageView imgIndexDot;

  @NonNull
  public final ImageView imgIndexNum;

  @NonNull
  public final LinearLayout sanJiaoCard;

  @NonNull
  public final SanJiaoView sanjiaoView;

  /**
   * Receives the references in the order bind found them. Being private, it is reached only
   * through bind.
   */
  private ItemPopupTypefaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView alignCenter,
      @NonNull ImageView alignLeft, @NonNull ImageView alignRight, @NonNull ImageView imgIndexDot,
      @NonNull ImageView imgIndexNum, @NonNull LinearLayout sanJiaoCard,
      @NonNull SanJiaoView sanjiaoView) {
    this.rootView = rootView;
    this.alignCenter = alignCenter;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.imgIndexDot = imgIndexDot;
    this.imgIndexNum = imgIndexNum;
    this.sanJiaoCard = sanJiaoCard;
    this.sanjiaoView = sanjiaoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine while attachToParent is false. With true, addView is called on it.
   */
  @NonNull
  public static ItemPopupTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupTypefaceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    // All seven lookups must succeed before the constructor runs. If img_index_num alone is
    // missing, the first four succeed and the fifth breaks with its id.
    missingId: {
      id = R.id.align_center;
      ImageView alignCenter = rootView.findViewById(id);
      if (alignCenter == null) {
        break missingId;
      }

      id = R.id.align_left;
      ImageView alignLeft = rootView.findViewById(id);
      if (alignLeft == null) {
        break missingId;
      }

      id = R.id.align_right;
      ImageView alignRight = rootView.findViewById(id);
      if (alignRight == null) {
        break missingId;
      }

      id = R.id.img_index_dot;
      ImageView imgIndexDot = rootView.findViewById(id);
      if (imgIndexDot == null) {
        break missingId;
      }

      id = R.id.img_index_num;
      ImageView imgIndexNum = rootView.findViewById(id);
      if (imgIndexNum == null) {
        break missingId;
      }

      id = R.id.sanJiao_card;
      LinearLayout sanJiaoCard = rootView.findViewById(id);
      if (sanJiaoCard == null) {
        break missingId;
      }

      // Checked last, so its missing id is reported only when the six before it were all found.
      id = R.id.sanjiaoView;
      SanJiaoView sanjiaoView = rootView.findViewById(id);
      if (sanjiaoView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups, so a wrong root type fails here
      // rather than earlier.
      return new ItemPopupTypefaceBinding((LinearLayout) rootView, alignCenter, alignLeft,
          alignRight, imgIndexDot, imgIndexNum, sanJiaoCard, sanjiaoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
