/*
 * Gives typed access to the views of the item_conclusion_project layout, whose root is a
 * HorizontalScrollView. Both inflate overloads create the tree and pass it to bind. bind finds
 * four views inside the root by id in a fixed order, throwing at the first one absent. When all
 * four are found it builds the binding through the private constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemConclusionProjectBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as HorizontalScrollView.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button deleteProject;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final LinearLayout projectItem;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Only bind calls this, so each field is non-null once the binding exists.
   */
  private ItemConclusionProjectBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button deleteProject, @NonNull ImageFilterView ivLogo,
      @NonNull LinearLayout projectItem, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.deleteProject = deleteProject;
    this.ivLogo = ivLogo;
    this.projectItem = projectItem;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of by the inflater, so parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.item_conclusion_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the HorizontalScrollView root of this layout.
   */
  @NonNull
  public static ItemConclusionProjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Example: if iv_logo is absent, delete_project is found, the block is left with id set to
      // R.id.iv_logo, and project_item and tv_project_name are never looked up.
      id = R.id.delete_project;
      Button deleteProject = rootView.findViewById(id);
      if (deleteProject == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.project_item;
      LinearLayout projectItem = rootView.findViewById(id);
      if (projectItem == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The cast happens only after all four lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemConclusionProjectBinding((HorizontalScrollView) rootView, deleteProject, ivLogo,
          projectItem, tvProjectName);
    }
    // Reached only through a break, so id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
