/*
 * Holds direct references to the views of the item_wb_task_overview layout, whose ConstraintLayout
 * root contains a LinearLayout, three TextViews and a CircularArcProgressView. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each child in a fixed order
 * and constructs the binding only when all five exist. Otherwise it throws a NullPointerException
 * with the first missing ID's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircularArcProgressView;

public final class ItemWbTaskOverviewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike several other bindings, no field here aliases the root; getRoot() is the only way to
   * reach it.
   */
  @NonNull
  public final LinearLayout llViewNumber;

  @NonNull
  public final TextView tvViewName;

  @NonNull
  public final TextView tvViewNumber;

  @NonNull
  public final TextView tvViewUnit;

  @NonNull
  public final CircularArcProgressView viewProgress;

  private ItemWbTaskOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llViewNumber, @NonNull TextView tvViewName,
      @NonNull TextView tvViewNumber, @NonNull TextView tvViewUnit,
      @NonNull CircularArcProgressView viewProgress) {
    this.rootView = rootView;
    this.llViewNumber = llViewNumber;
    this.tvViewName = tvViewName;
    this.tvViewNumber = tvViewNumber;
    this.tvViewUnit = tvViewUnit;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbTaskOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbTaskOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching; true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_wb_task_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbTaskOverviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_view_number;
      LinearLayout llViewNumber = rootView.findViewById(id);
      if (llViewNumber == null) {
        break missingId;
      }

      id = R.id.tv_view_name;
      TextView tvViewName = rootView.findViewById(id);
      if (tvViewName == null) {
        break missingId;
      }

      id = R.id.tv_view_number;
      TextView tvViewNumber = rootView.findViewById(id);
      if (tvViewNumber == null) {
        break missingId;
      }

      id = R.id.tv_view_unit;
      TextView tvViewUnit = rootView.findViewById(id);
      if (tvViewUnit == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // If the view found under view_progress is not a CircularArcProgressView, the assignment
      // throws ClassCastException instead of reaching the missing-view path.
      CircularArcProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class throws
      // ClassCastException after all five lookups succeed.
      return new ItemWbTaskOverviewBinding((ConstraintLayout) rootView, llViewNumber, tvViewName,
          tvViewNumber, tvViewUnit, viewProgress);
    }
    // For a layout lacking both tv_view_unit and view_progress, the message names tv_view_unit,
    // the earlier ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
