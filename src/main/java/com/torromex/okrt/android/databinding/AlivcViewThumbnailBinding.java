/*
 * Binds the alivc_view_thumbnail layout, whose root is a LinearLayout holding the ImageView
 * ivThumbnail and the TextView tvPosition. Both inflate overloads build the view tree first and
 * then pass its root to bind. bind checks that both children exist before it constructs the
 * binding.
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

public final class AlivcViewThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvPosition;

  private AlivcViewThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters and the view is not added.
    // The explicit addView below attaches it only when the caller asks. The one-argument overload
    // passes a null parent and false.
    View root = inflater.inflate(R.layout.alivc_view_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcViewThumbnailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root has any other class throws
      // ClassCastException.
      return new AlivcViewThumbnailBinding((LinearLayout) rootView, ivThumbnail, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
