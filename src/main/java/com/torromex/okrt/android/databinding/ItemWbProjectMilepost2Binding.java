/*
 * Holds direct references to the views of the item_wb_project_milepost2 layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind casts the root to ConstraintLayout, finds four child views by ID, and calls the
 * private constructor only if every one is found. Otherwise it throws a NullPointerException
 * naming the first absent ID. Every field is final, so a binding keeps pointing at the same views
 * for its whole life.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemWbProjectMilepost2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clProject is not looked up; it is the root cast to ConstraintLayout, so it and getRoot() are
   * one object.
   */
  @NonNull
  public final ConstraintLayout clProject;

  @NonNull
  public final RecyclerView rvMilePost;

  @NonNull
  public final TextView tvCancelRelate;

  @NonNull
  public final TextView tvEntryProject;

  @NonNull
  public final TextView tvProjectName;

  private ItemWbProjectMilepost2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProject, @NonNull RecyclerView rvMilePost,
      @NonNull TextView tvCancelRelate, @NonNull TextView tvEntryProject,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.clProject = clProject;
    this.rvMilePost = rvMilePost;
    this.tvCancelRelate = tvCancelRelate;
    this.tvEntryProject = tvEntryProject;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbProjectMilepost2Binding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbProjectMilepost2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated root, not the parent, reaches bind;
    // passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_wb_project_milepost2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbProjectMilepost2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before any child lookup runs.
      ConstraintLayout clProject = (ConstraintLayout) rootView;

      id = R.id.rv_mile_post;
      RecyclerView rvMilePost = rootView.findViewById(id);
      if (rvMilePost == null) {
        break missingId;
      }

      id = R.id.tv_cancel_relate;
      TextView tvCancelRelate = rootView.findViewById(id);
      if (tvCancelRelate == null) {
        break missingId;
      }

      id = R.id.tv_entry_project;
      TextView tvEntryProject = rootView.findViewById(id);
      if (tvEntryProject == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemWbProjectMilepost2Binding((ConstraintLayout) rootView, clProject, rvMilePost,
          tvCancelRelate, tvEntryProject, tvProjectName);
    }
    // id still holds the ID set just before the failed lookup, and getResourceName renders it as
    // package:id/entry, for example ending in id/tv_entry_project.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
