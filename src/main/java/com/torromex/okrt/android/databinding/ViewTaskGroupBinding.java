/*
 * Binds a layout rooted at a ConstraintLayout that holds an ImageFilterView, a NestedRecycleview
 * and three text views. bind looks up the five children by ID and throws, naming the first absent
 * one. Both inflate overloads end in bind, so every returned instance has all fields set.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ViewTaskGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final NestedRecycleview rvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShowMore;

  private ViewTaskGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvView, @NonNull NestedRecycleview rvItems,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.rvItems = rvItems;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching afterwards
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_task_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ifv_view, rv_items and tv_name are also looked up by ViewWbInSightBinding. findViewById
      // searches only rootView and its descendants, so each binding finds the views in its own
      // tree.
      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.rv_items;
      NestedRecycleview rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewTaskGroupBinding((ConstraintLayout) rootView, ifvView, rvItems, tvName, tvNum,
          tvShowMore);
    }
    // getResourceName converts the numeric ID into a readable name, such as
    // package:id/tv_show_more, before it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
