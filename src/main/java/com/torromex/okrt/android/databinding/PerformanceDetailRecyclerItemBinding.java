/*
 * Binds a list item layout with a nested ConstraintLayout, an ImageFilterView and seven TextViews
 * (date-time, indicator, label, name, position, process, status), plus a plain View. inflate
 * builds the tree from the layout resource and passes the root to bind. bind resolves the ten
 * required children in a fixed order and stops at the first one missing. Once built, each field
 * refers to a view in that tree for the binding's lifetime, and no other state is kept.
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

public final class PerformanceDetailRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container inside the root; bind looks it up by ID like the leaf views, so it must exist
   * somewhere in the root's tree.
   */
  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vTimeLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PerformanceDetailRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMember, @NonNull ImageFilterView ifvHead,
      @NonNull TextView tvDateTime, @NonNull TextView tvIndicator, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvProcess,
      @NonNull TextView tvStatus, @NonNull View vTimeLine) {
    this.rootView = rootView;
    this.clMember = clMember;
    this.ifvHead = ifvHead;
    this.tvDateTime = tvDateTime;
    this.tvIndicator = tvIndicator;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvProcess = tvProcess;
    this.tvStatus = tvStatus;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceDetailRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent layout params; use the three-argument
    // form when the item is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceDetailRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attachment is done separately, so the
    // returned binding always wraps the item root and not the parent.
    View root = inflater.inflate(R.layout.performance_detail_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceDetailRecyclerItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides the error: if tv_label and tv_status are both absent, id still holds
    // R.id.tv_label when the block breaks, so only tv_label is named.
    missingId: {
      id = R.id.cl_member;
      ConstraintLayout clMember = rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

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

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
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

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_time_line;
      View vTimeLine = rootView.findViewById(id);
      if (vTimeLine == null) {
        break missingId;
      }

      return new PerformanceDetailRecyclerItemBinding((ConstraintLayout) rootView, clMember, ifvHead,
          tvDateTime, tvIndicator, tvLabel, tvName, tvPosition, tvProcess, tvStatus, vTimeLine);
    }
    // Reached only through a break, so id holds the ID that failed; getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
