/*
 * Wraps one inflated item_settle_permission view tree and exposes its image view and three text
 * views as final fields fixed at construction. inflate creates the tree and hands it to bind. bind
 * can also be used on a tree inflated elsewhere, and it looks up the four children by id in a
 * fixed order before building the wrapper.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemSettlePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettleKr;

  @NonNull
  public final TextView krContent;

  @NonNull
  public final TextView krIndex;

  @NonNull
  public final TextView tvKrPermission;

  private ItemSettlePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettleKr, @NonNull TextView krContent, @NonNull TextView krIndex,
      @NonNull TextView tvKrPermission) {
    this.rootView = rootView;
    this.ivSettleKr = ivSettleKr;
    this.krContent = krContent;
    this.krIndex = krIndex;
    this.tvKrPermission = tvKrPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settle_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_settle_kr;
      ImageView ivSettleKr = rootView.findViewById(id);
      if (ivSettleKr == null) {
        break missingId;
      }

      id = R.id.kr_content;
      TextView krContent = rootView.findViewById(id);
      if (krContent == null) {
        break missingId;
      }

      id = R.id.kr_index;
      TextView krIndex = rootView.findViewById(id);
      if (krIndex == null) {
        break missingId;
      }

      id = R.id.tv_kr_permission;
      TextView tvKrPermission = rootView.findViewById(id);
      if (tvKrPermission == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a tree whose
      // root is another view type, even when all four ids are found.
      return new ItemSettlePermissionBinding((ConstraintLayout) rootView, ivSettleKr, krContent,
          krIndex, tvKrPermission);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
