/*
 * Binds a timeline entry layout with four TextViews (date-time, description, reason and its
 * title), a ring marker and a timeline view. inflate creates the tree from the layout resource and
 * passes it to bind. bind resolves each of the six children once, so callers get typed references
 * without repeated findViewById calls. A missing child stops binding with a NullPointerException
 * that names it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PerformanceDynamicRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast; bind does not check
   * its concrete class.
   */
  @NonNull
  public final View vRing;

  @NonNull
  public final View vTimeLine;

  private PerformanceDynamicRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateTime, @NonNull TextView tvDes, @NonNull TextView tvReason,
      @NonNull TextView tvReasonTitle, @NonNull View vRing, @NonNull View vTimeLine) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvDes = tvDes;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.vRing = vRing;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceDynamicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the root's own layout width and height
    // attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceDynamicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the item root itself, which
    // bind requires to be a ConstraintLayout; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.performance_dynamic_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceDynamicRecyclerItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before testing, so after a break id names the view that just
    // failed; for example, when only v_ring is absent, the first four lookups pass and the message
    // names v_ring.
    missingId: {
      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.v_ring;
      View vRing = rootView.findViewById(id);
      if (vRing == null) {
        break missingId;
      }

      id = R.id.v_time_line;
      View vTimeLine = rootView.findViewById(id);
      if (vTimeLine == null) {
        break missingId;
      }

      return new PerformanceDynamicRecyclerItemBinding((ConstraintLayout) rootView, tvDateTime,
          tvDes, tvReason, tvReasonTitle, vRing, vTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
