/*
 * Binds the item_project_start layout to typed references for a follow icon, a logo and a project
 * name. The ConstraintLayout root is exposed both through getRoot and as projectItem. inflate
 * builds the tree, bind resolves each id, and the private constructor stores the results in final
 * fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemProjectStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageFilterView ivLogo;

  /**
   * Aliases the root: bind casts rootView itself into this field rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout projectItem;

  @NonNull
  public final TextView tvProjectName;

  private ItemProjectStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFollow,
      @NonNull ImageFilterView ivLogo, @NonNull ConstraintLayout projectItem,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivLogo = ivLogo;
    this.projectItem = projectItem;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters. Attaching is left to the addView call
   * below, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemProjectStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order, and the first null exits this block with id naming the view
    // that was searched for.
    missingId: {
      id = R.id.iv_follow;
      ImageView ivFollow = (ImageView) rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = (ImageFilterView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root cast runs after iv_follow and iv_logo are found, so a missing icon is reported
      // before a wrong root type surfaces as ClassCastException.
      ConstraintLayout projectItem = (ConstraintLayout) rootView;

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemProjectStartBinding((ConstraintLayout) rootView, ivFollow, ivLogo,
          projectItem, tvProjectName);
    }
    // Example: if tv_project_name is absent, id still holds R.id.tv_project_name when control
    // leaves the block, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
