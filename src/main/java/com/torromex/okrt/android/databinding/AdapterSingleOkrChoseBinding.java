/*
 * Holds typed references to an image and two text views in the adapter_single_okr_chose layout,
 * under a ConstraintLayout root. inflate builds the layout detached and passes its root to bind.
 * bind finds the three views by id in order and builds the holder only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing resource.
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

public final class AdapterSingleOkrChoseBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivOkrImg;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvName;

  private AdapterSingleOkrChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivOkrImg, @NonNull TextView tvItemTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivOkrImg = ivOkrImg;
    this.tvItemTitle = tvItemTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSingleOkrChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSingleOkrChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the returned view is the layout root and parent only contributes layout
    // params. Attachment is manual below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_single_okr_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSingleOkrChoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so the error reports the first absent view. If iv_okr_img is
    // present but tv_item_title is not, id is R.id.tv_item_title when the block exits.
    missingId: {
      id = R.id.iv_okr_img;
      ImageFilterView ivOkrImg = rootView.findViewById(id);
      if (ivOkrImg == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterSingleOkrChoseBinding((ConstraintLayout) rootView, ivOkrImg, tvItemTitle,
          tvName);
    }
    // Only reached through a break, since a full match returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
