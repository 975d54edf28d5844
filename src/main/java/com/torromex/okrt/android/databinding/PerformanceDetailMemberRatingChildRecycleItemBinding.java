/*
 * Binds the performance_detail_member_rating_child_recycle_item layout, whose root must be a
 * ConstraintLayout, to six typed children: an ImageFilterView and five TextViews. The inflate
 * overloads produce the view tree and pass it to bind. bind checks each id in field order and
 * calls the private constructor only once every view is found. Afterwards the binding is a fixed
 * set of final references with no further state.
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

public final class PerformanceDetailMemberRatingChildRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStatus;

  private PerformanceDetailMemberRatingChildRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull TextView tvDateTime, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.tvDateTime = tvDateTime;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceDetailMemberRatingChildRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceDetailMemberRatingChildRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is hard-coded false for the inflater so that the returned view is the layout root;
    // the flag is honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.performance_detail_member_rating_child_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceDetailMemberRatingChildRecycleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block, and id is declared outside it so the code after
    // the block can still see which lookup failed.
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new PerformanceDetailMemberRatingChildRecycleItemBinding((ConstraintLayout) rootView,
          ifvHead, tvDateTime, tvLabel, tvName, tvPosition, tvStatus);
    }
    // Turns the failing id into its resource name for the exception message; for instance, a
    // layout lacking tv_status but holding the other five views reports tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
