/*
 * Binds the item_push_settle layout to typed references for its two text views under a
 * ConstraintLayout root, which is also exposed as settleItem. inflate builds the tree and calls
 * bind. bind looks up each child by id and passes the views to the private constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemPushSettleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout settleItem;

  @NonNull
  public final TextView settleType;

  @NonNull
  public final TextView settleWay;

  private ItemPushSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settleItem, @NonNull TextView settleType,
      @NonNull TextView settleWay) {
    this.rootView = rootView;
    this.settleItem = settleItem;
    this.settleType = settleType;
    this.settleWay = settleWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout parameters during inflation; attaching is done by
   * addView below, which fails with NullPointerException for a null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ItemPushSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_push_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushSettleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The root cast comes first, so a root of another type throws ClassCastException before the
    // settle_type and settle_way lookups. A null lookup exits the block with id set to that view's
    // id.
    missingId: {
      ConstraintLayout settleItem = (ConstraintLayout) rootView;

      id = R.id.settle_type;
      TextView settleType = (TextView) rootView.findViewById(id);
      if (settleType == null) {
        break missingId;
      }

      id = R.id.settle_way;
      TextView settleWay = (TextView) rootView.findViewById(id);
      if (settleWay == null) {
        break missingId;
      }

      return new ItemPushSettleBinding((ConstraintLayout) rootView, settleItem, settleType,
          settleWay);
    }
    // Example: a layout that has settle_type but not settle_way reaches here with id equal to
    // R.id.settle_way, which getResourceName resolves for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
