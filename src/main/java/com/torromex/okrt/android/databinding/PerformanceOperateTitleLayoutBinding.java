/*
 * Binds the views of the performance_operate_title_layout layout, whose root is a LinearLayout.
 * bind finds iv_expandable and tv_index_title by id and throws a NullPointerException naming the
 * first missing one. The llDimension field needs no lookup because it is the root view itself.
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

public final class PerformanceOperateTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandable;

  @NonNull
  public final LinearLayout llDimension;

  @NonNull
  public final TextView tvIndexTitle;

  /**
   * rootView and llDimension receive the same object from bind.
   */
  private PerformanceOperateTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandable, @NonNull LinearLayout llDimension,
      @NonNull TextView tvIndexTitle) {
    this.rootView = rootView;
    this.ivExpandable = ivExpandable;
    this.llDimension = llDimension;
    this.tvIndexTitle = tvIndexTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceOperateTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceOperateTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.performance_operate_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceOperateTitleLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_expandable;
      ImageView ivExpandable = rootView.findViewById(id);
      if (ivExpandable == null) {
        break missingId;
      }

      // No id is searched for here: llDimension is rootView cast to LinearLayout, so it is the
      // same object getRoot returns, and id still holds R.id.iv_expandable. If the root were not a
      // LinearLayout, this cast would throw ClassCastException before tv_index_title is looked up.
      LinearLayout llDimension = (LinearLayout) rootView;

      id = R.id.tv_index_title;
      TextView tvIndexTitle = rootView.findViewById(id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      return new PerformanceOperateTitleLayoutBinding((LinearLayout) rootView, ivExpandable,
          llDimension, tvIndexTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
