/*
 * Binds a progress marker layout with four labels, for actual value, date, expected value and
 * progress status, under a LinearLayout root. inflate creates it from the
 * custom_marker_progress_view layout and passes it to bind. bind resolves the labels in a fixed
 * order and builds the binding only when all four exist. Otherwise it throws an error that names
 * the first absent ID.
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

public final class CustomMarkerProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActualValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpectValue;

  @NonNull
  public final TextView tvProgressStatus;

  private CustomMarkerProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualValue, @NonNull TextView tvDate, @NonNull TextView tvExpectValue,
      @NonNull TextView tvProgressStatus) {
    this.rootView = rootView;
    this.tvActualValue = tvActualValue;
    this.tvDate = tvDate;
    this.tvExpectValue = tvExpectValue;
    this.tvProgressStatus = tvProgressStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent, but attaching is a separate addView call. Passing
   * attachToParent true with a null parent therefore fails there.
   */
  @NonNull
  public static CustomMarkerProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerProgressViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // id always holds the ID being searched. For example, if tv_actual_value and tv_date resolve
    // but tv_expect_value does not, the message names tv_expect_value and tv_progress_status is
    // never looked up.
    missingId: {
      id = R.id.tv_actual_value;
      TextView tvActualValue = rootView.findViewById(id);
      if (tvActualValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expect_value;
      TextView tvExpectValue = rootView.findViewById(id);
      if (tvExpectValue == null) {
        break missingId;
      }

      id = R.id.tv_progress_status;
      TextView tvProgressStatus = rootView.findViewById(id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      // The root cast happens only once all four labels have been found. A root of another type
      // fails here with ClassCastException.
      return new CustomMarkerProgressViewBinding((LinearLayout) rootView, tvActualValue, tvDate,
          tvExpectValue, tvProgressStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
