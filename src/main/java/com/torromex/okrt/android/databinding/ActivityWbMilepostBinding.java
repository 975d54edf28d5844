/*
 * Binds the five child views of the activity_wb_milepost layout to final fields over a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the child ids in a
 * fixed order and passes them with the root to the private constructor, so every instance comes
 * from a tree where all five were found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ActivityWbMilepostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedRecycleview rvList;

  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvRelatedProject;

  @NonNull
  public final TextView tvTitle;

  private ActivityWbMilepostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull NestedRecycleview rvList,
      @NonNull ImageView tvFinish, @NonNull TextView tvRelatedProject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvFinish = tvFinish;
    this.tvRelatedProject = tvRelatedProject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWbMilepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbMilepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent instead of the layout's own root, which bind needs; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_wb_milepost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbMilepostBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break out of the labeled block it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      NestedRecycleview rvList = (NestedRecycleview) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = (ImageView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_related_project;
      TextView tvRelatedProject = (TextView) rootView.findViewById(id);
      if (tvRelatedProject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWbMilepostBinding((ConstraintLayout) rootView, rlTitle, rvList, tvFinish,
          tvRelatedProject, tvTitle);
    }
    // Example: if rl_title resolves but rv_list does not, id still equals R.id.rv_list, the later
    // lookups never run, and getResourceName gives the package:id/rv_list form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
