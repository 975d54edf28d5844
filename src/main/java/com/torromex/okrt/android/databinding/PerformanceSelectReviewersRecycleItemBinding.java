/*
 * Binds the performance_select_reviewers_recycle_item layout to a holder with its ConstraintLayout
 * root, one ImageFilterView and three TextViews. inflate creates the view tree from the layout
 * resource and passes it to bind. bind finds each child by ID and returns a new holder for that
 * tree, and a missing child makes bind throw instead of returning a partial holder.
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

public final class PerformanceSelectReviewersRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private PerformanceSelectReviewersRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceSelectReviewersRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceSelectReviewersRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_select_reviewers_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceSelectReviewersRecycleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ifv_head, tv_delete, tv_name, tv_position. The first null one ends the block
    // early, so only that ID reaches the exception even if later ones are missing too.
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // Each findViewById result is assigned to its declared type, so a view with a matching ID
      // but an incompatible class throws ClassCastException at the assignment.
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new PerformanceSelectReviewersRecycleItemBinding((ConstraintLayout) rootView, ifvHead,
          tvDelete, tvName, tvPosition);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
