/*
 * Binds the six child views of the okr_index_performance_recycle_item layout under a
 * ConstraintLayout root: three SuperTextViews, two TextViews and one plain View. Both inflate
 * overloads lead to bind. bind finds each ID under the root in order and either returns a fully
 * filled instance or throws a NullPointerException naming the first ID it could not find.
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

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class OkrIndexPerformanceRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvCycle;

  @NonNull
  public final SuperTextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final SuperTextView tvSyncCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the lookup accepts whatever view class the layout puts under v_line.
   */
  @NonNull
  public final View vLine;

  private OkrIndexPerformanceRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvCycle, @NonNull SuperTextView tvDate, @NonNull TextView tvStatus,
      @NonNull SuperTextView tvSyncCancel, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCycle = tvCycle;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvSyncCancel = tvSyncCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrIndexPerformanceRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrIndexPerformanceRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is returned because attachToRoot is false, and this is what
    // lets bind cast it to ConstraintLayout. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.okr_index_performance_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrIndexPerformanceRecycleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each findViewById result is cast to the declared type, so a view of an unrelated class under
    // one of these IDs throws a ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.tv_cycle;
      SuperTextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SuperTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sync_cancel;
      SuperTextView tvSyncCancel = rootView.findViewById(id);
      if (tvSyncCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new OkrIndexPerformanceRecycleItemBinding((ConstraintLayout) rootView, tvCycle, tvDate,
          tvStatus, tvSyncCancel, tvTitle, vLine);
    }
    // Only reached through a break, with id holding the lookup that failed. For example, id holds
    // tv_sync_cancel if the first three views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
