/*
 * Holds typed references to the views of the performance_reject_member_rating_recycle_item layout:
 * a ConstraintLayout root, an ImageFilterView, an ImageView and two TextViews. Both inflate
 * overloads end in bind, and bind can also be given a root that was inflated elsewhere. bind
 * resolves the four children by ID in a fixed order and builds the holder only after every one is
 * found.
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

public final class PerformanceRejectMemberRatingRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private PerformanceRejectMemberRatingRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull ImageView ivSelected, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceRejectMemberRatingRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceRejectMemberRatingRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent, when given, only supplies LayoutParams for the
    // root. Attachment happens below, and a true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.performance_reject_member_rating_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceRejectMemberRatingRecycleItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id keeps the ID
    // that failed. For example, with ifv_head present and iv_selected absent, the message names
    // iv_selected.
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PerformanceRejectMemberRatingRecycleItemBinding((ConstraintLayout) rootView,
          ifvHead, ivSelected, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
