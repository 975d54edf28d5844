/*
 * Binds the two views of the item_conclusion_pic layout, whose root is a ConstraintLayout. The
 * inflate overloads build the tree and call bind, which looks up both ids and constructs the
 * binding only if both are found.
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

public final class ItemConclusionPicBinding implements ViewBinding {
  /**
   * Returned through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deletePic;

  @NonNull
  public final ImageView ivPic;

  /**
   * Called only by bind after both lookups succeed.
   */
  private ItemConclusionPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deletePic, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.deletePic = deletePic;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the root is added below, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_conclusion_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_conclusion_pic.
   */
  @NonNull
  public static ItemConclusionPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // If delete_pic is absent, the exception names it and iv_pic is never looked up.
      id = R.id.delete_pic;
      ImageView deletePic = rootView.findViewById(id);
      if (deletePic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type gives
      // ClassCastException instead of the missing-view error.
      return new ItemConclusionPicBinding((ConstraintLayout) rootView, deletePic, ivPic);
    }
    // id still holds the id of the failed lookup, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
