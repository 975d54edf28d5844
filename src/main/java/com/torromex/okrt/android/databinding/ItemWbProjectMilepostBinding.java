/*
 * Holds direct references to the views of the item_wb_project_milepost layout. Both inflate
 * overloads build the layout and pass its root to bind. bind treats the root as a LinearLayout,
 * looks up three children by ID, and either builds the binding or throws a NullPointerException
 * naming the first ID it could not find. The fields never change after construction.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemWbProjectMilepostBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * clProject is the root itself, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout clProject;

  @NonNull
  public final LinearLayout llProjectTitle;

  @NonNull
  public final RecyclerView rvMilePost;

  @NonNull
  public final TextView tvProjectName;

  private ItemWbProjectMilepostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clProject, @NonNull LinearLayout llProjectTitle,
      @NonNull RecyclerView rvMilePost, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.clProject = clProject;
    this.llProjectTitle = llProjectTitle;
    this.rvMilePost = rvMilePost;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbProjectMilepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbProjectMilepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens separately
    // below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wb_project_milepost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbProjectMilepostBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout, before any lookup.
      LinearLayout clProject = (LinearLayout) rootView;

      id = R.id.ll_project_title;
      LinearLayout llProjectTitle = rootView.findViewById(id);
      if (llProjectTitle == null) {
        break missingId;
      }

      id = R.id.rv_mile_post;
      RecyclerView rvMilePost = rootView.findViewById(id);
      if (rvMilePost == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemWbProjectMilepostBinding((LinearLayout) rootView, clProject, llProjectTitle,
          rvMilePost, tvProjectName);
    }
    // Lookups run in the order ll_project_title, rv_mile_post, tv_project_name, so if the last two
    // are both absent, the message names rv_mile_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
