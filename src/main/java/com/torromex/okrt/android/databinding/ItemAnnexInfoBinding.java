/*
 * Binds the item_annex_info layout: its ConstraintLayout root, one TextView and two ImageViews.
 * The root itself is stored as annexItem, and bind checks the three child ids in order before
 * building the object.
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

public final class ItemAnnexInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout annexItem;

  @NonNull
  public final TextView annexName;

  @NonNull
  public final ImageView annexPic;

  @NonNull
  public final ImageView deleteFile;

  private ItemAnnexInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout annexItem, @NonNull TextView annexName,
      @NonNull ImageView annexPic, @NonNull ImageView deleteFile) {
    this.rootView = rootView;
    this.annexItem = annexItem;
    this.annexName = annexName;
    this.annexPic = annexPic;
    this.deleteFile = deleteFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation. When attachToParent is true, addView is
    // called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_annex_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnexInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // annexItem is the root cast, not a lookup, so it can never be reported as missing. The cast
      // fails with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout annexItem = (ConstraintLayout) rootView;

      id = R.id.annex_name;
      TextView annexName = rootView.findViewById(id);
      if (annexName == null) {
        break missingId;
      }

      id = R.id.annex_pic;
      ImageView annexPic = rootView.findViewById(id);
      if (annexPic == null) {
        break missingId;
      }

      // Checked last, so if both delete_file and annex_name are absent, annex_name is the id in
      // the message.
      id = R.id.delete_file;
      ImageView deleteFile = rootView.findViewById(id);
      if (deleteFile == null) {
        break missingId;
      }

      // rootView and annexItem refer to one object, which both fields share.
      return new ItemAnnexInfoBinding((ConstraintLayout) rootView, annexItem, annexName, annexPic,
          deleteFile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
