/*
 * Binds the item_task_overview layout and exposes a LinearLayout, five TextViews and a
 * CircularArcProgressView under a ConstraintLayout root. inflate builds the view tree, and bind
 * resolves all seven children by id before constructing the binding, so a returned instance has no
 * null field. Callers reach the row through getRoot and its children through the public final
 * fields.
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

public final class ItemTaskOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llViewNumber;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvUpperCycle;

  @NonNull
  public final TextView tvViewName;

  @NonNull
  public final TextView tvViewNumber;

  @NonNull
  public final TextView tvViewUnit;

  /**
   * A custom view type that bind assigns without an explicit cast, so the view found under
   * view_progress must be of this class.
   */
  @NonNull
  public final CircularArcProgressView viewProgress;

  private ItemTaskOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llViewNumber, @NonNull TextView tvCycle, @NonNull TextView tvUpperCycle,
      @NonNull TextView tvViewName, @NonNull TextView tvViewNumber, @NonNull TextView tvViewUnit,
      @NonNull CircularArcProgressView viewProgress) {
    this.rootView = rootView;
    this.llViewNumber = llViewNumber;
    this.tvCycle = tvCycle;
    this.tvUpperCycle = tvUpperCycle;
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
  public static ItemTaskOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order; the first one that returns null leaves its id in id and jumps
    // past the constructor.
    missingId: {
      id = R.id.ll_view_number;
      LinearLayout llViewNumber = rootView.findViewById(id);
      if (llViewNumber == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_upper_cycle;
      TextView tvUpperCycle = rootView.findViewById(id);
      if (tvUpperCycle == null) {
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

      // Last lookup; reaching the constructor below means all seven children were found.
      id = R.id.view_progress;
      CircularArcProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new ItemTaskOverviewBinding((ConstraintLayout) rootView, llViewNumber, tvCycle,
          tvUpperCycle, tvViewName, tvViewNumber, tvViewUnit, viewProgress);
    }
    // Builds the message from the resource name; for example, a missing tv_view_unit is reported
    // in the package:id/tv_view_unit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
