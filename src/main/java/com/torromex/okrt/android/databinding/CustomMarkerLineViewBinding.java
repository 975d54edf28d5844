/*
 * Binds a chart marker layout with three labels, for average progress, date and ideal progress,
 * under a LinearLayout root. inflate creates the marker from the custom_marker_line_view layout
 * and passes it to bind. bind resolves the labels in the order tv_average_progress, tv_date,
 * tv_ideal_progress and either builds the binding or throws an error naming the first absent ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class CustomMarkerLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAverageProgress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdealProgress;

  private CustomMarkerLineViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAverageProgress, @NonNull TextView tvDate,
      @NonNull TextView tvIdealProgress) {
    this.rootView = rootView;
    this.tvAverageProgress = tvAverageProgress;
    this.tvDate = tvDate;
    this.tvIdealProgress = tvIdealProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters only. Attaching is a separate addView call that requires
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CustomMarkerLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLineViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // After a break, id names the view that was not found. For example, if only tv_ideal_progress
    // is absent, the first two lookups succeed and the message names tv_ideal_progress.
    missingId: {
      id = R.id.tv_average_progress;
      TextView tvAverageProgress = rootView.findViewById(id);
      if (tvAverageProgress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ideal_progress;
      TextView tvIdealProgress = rootView.findViewById(id);
      if (tvIdealProgress == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong type with all three IDs passes the checks
      // and then fails here with ClassCastException.
      return new CustomMarkerLineViewBinding((LinearLayout) rootView, tvAverageProgress, tvDate,
          tvIdealProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
