/*
 * Binds the item_related_project_list layout to typed references for a logo, a selection icon and
 * a project name under a LinearLayout root, which is also kept as projectItem. The inflate
 * overloads build the tree and hand it to bind. bind resolves each child by id and passes
 * everything to the private constructor, so callers get a fully populated instance or an
 * exception.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemRelatedProjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView: bind assigns the root cast, not a looked-up child.
   */
  @NonNull
  public final LinearLayout projectItem;

  @NonNull
  public final TextView tvProjectName;

  private ItemRelatedProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivLogo, @NonNull ImageView ivSelected,
      @NonNull LinearLayout projectItem, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSelected = ivSelected;
    this.projectItem = projectItem;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent only applies its layout parameters. The addView below is the one
   * place the root gets attached, and it requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemRelatedProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedProjectListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A null lookup breaks out with id still set to the id just searched for; reaching the return
    // means all three children were found.
    missingId: {
      id = R.id.iv_logo;
      ImageFilterView ivLogo = (ImageFilterView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root cast follows the iv_logo and iv_selected lookups, so a missing child there is
      // reported before a non-LinearLayout root causes ClassCastException.
      LinearLayout projectItem = (LinearLayout) rootView;

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemRelatedProjectListBinding((LinearLayout) rootView, ivLogo, ivSelected,
          projectItem, tvProjectName);
    }
    // Example: when iv_logo and iv_selected exist but tv_project_name does not, id is
    // R.id.tv_project_name here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
