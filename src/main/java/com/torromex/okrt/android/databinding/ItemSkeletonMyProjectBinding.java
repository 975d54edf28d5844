/*
 * Binds the item_skeleton_my_project layout, a LinearLayout root holding an ImageFilterView,
 * through the usual inflate-then-bind path. Only one child lookup is needed because projectItem is
 * the root itself, so the labelled block below has a single exit point.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemSkeletonMyProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivLogo;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout projectItem;

  private ItemSkeletonMyProjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivLogo, @NonNull LinearLayout projectItem) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.projectItem = projectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonMyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_my_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonMyProjectBinding bind(@NonNull View rootView) {
    int id;
    // If iv_logo is not found anywhere under the root, the break skips the constructor and control
    // reaches the exception with id still set to R.id.iv_logo.
    missingId: {
      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout projectItem = (LinearLayout) rootView;

      return new ItemSkeletonMyProjectBinding((LinearLayout) rootView, ivLogo, projectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
