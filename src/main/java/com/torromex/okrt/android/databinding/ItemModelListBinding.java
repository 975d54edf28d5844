/*
 * Binds the item_model_list layout, whose root is a LinearLayout, to typed fields for its logo
 * image, its name text and the root itself. inflate produces the tree and calls bind. bind finds
 * the two children by ID and reuses the root as projectItem.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemModelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivLogo;

  /**
   * This is the root view itself, assigned in bind by a cast, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout projectItem;

  @NonNull
  public final TextView tvProjectName;

  private ItemModelListBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivLogo,
      @NonNull LinearLayout projectItem, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.projectItem = projectItem;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, and the addView below attaches
    // it only when asked, using the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a missing iv_logo ends with the
      // NullPointerException below before a wrong-typed root could raise ClassCastException.
      LinearLayout projectItem = (LinearLayout) rootView;

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemModelListBinding((LinearLayout) rootView, ivLogo, projectItem, tvProjectName);
    }
    // id names the failed lookup, either iv_logo or tv_project_name, since the root needs no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
