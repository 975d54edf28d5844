/*
 * Binds the dialog_free_plan layout, rooted in a ConstraintLayout, and exposes its three
 * ImageViews as fields. inflate builds the layout and passes the root to bind. bind checks the
 * three IDs in order and either builds the binding or throws a NullPointerException naming the
 * first missing one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout file {@code dialog_free_plan.xml}.
 * Use the static {@code inflate} methods to inflate this class from a View, ViewGroup, or LayoutInflater.
 */
public final class DialogFreePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoApply;

  @NonNull
  public final ImageView ivImg;

  /**
   * Called only from bind, after each view has been checked for null.
   */
  private DialogFreePlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoApply, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoApply = ivGoApply;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root is returned; parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_free_plan, parent, false);
    // A non-null parent is needed whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreePlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if iv_go_apply is absent, iv_close is found, id holds R.id.iv_go_apply at the
    // break, and iv_img is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_go_apply;
      ImageView ivGoApply = rootView.findViewById(id);
      if (ivGoApply == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogFreePlanBinding((ConstraintLayout) rootView, ivClose, ivGoApply, ivImg);
    }
    // Resolves the failing ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
