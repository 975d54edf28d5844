/*
 * Holds typed references to the views of the item_task_type layout, so callers reach them without
 * their own lookups. Either inflate overload builds the tree and passes its root to bind. bind
 * finds each required child by ID, reuses the root as llType, and throws a NullPointerException
 * naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemTaskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctvCount;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvType;

  private ItemTaskTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView ctvCount,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctvCount = ctvCount;
    this.ivSelected = ivSelected;
    this.llType = llType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent supplies layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, and bind needs that root; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTypeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, so the
    // message below names the first missing view.
    missingId: {
      id = R.id.ctv_count;
      TextView ctvCount = rootView.findViewById(id);
      if (ctvCount == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // llType and rootView are the same object; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llType = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemTaskTypeBinding((LinearLayout) rootView, ctvCount, ivSelected, llType, tvType);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
