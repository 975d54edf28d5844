/*
 * Binds layout_performance_top_calibration, a LinearLayout root with two required TextView
 * children. bind takes the root itself as llCalibration without any lookup, so that field and
 * getRoot return the same view. It then looks up tv_calibration_preview and tv_calibration_result,
 * and throws for the first one not found.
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

public final class LayoutPerformanceTopCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCalibration;

  @NonNull
  public final TextView tvCalibrationPreview;

  @NonNull
  public final TextView tvCalibrationResult;

  private LayoutPerformanceTopCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCalibration, @NonNull TextView tvCalibrationPreview,
      @NonNull TextView tvCalibrationResult) {
    this.rootView = rootView;
    this.llCalibration = llCalibration;
    this.tvCalibrationPreview = tvCalibrationPreview;
    this.tvCalibrationResult = tvCalibrationResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceTopCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceTopCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_performance_top_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceTopCalibrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup here: the root view serves as llCalibration, so it cannot be missing, and
      // only the cast to LinearLayout can fail, with ClassCastException.
      LinearLayout llCalibration = (LinearLayout) rootView;

      id = R.id.tv_calibration_preview;
      TextView tvCalibrationPreview = rootView.findViewById(id);
      if (tvCalibrationPreview == null) {
        break missingId;
      }

      id = R.id.tv_calibration_result;
      TextView tvCalibrationResult = rootView.findViewById(id);
      if (tvCalibrationResult == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llCalibration, so both fields refer to
      // one view object.
      return new LayoutPerformanceTopCalibrationBinding((LinearLayout) rootView, llCalibration,
          tvCalibrationPreview, tvCalibrationResult);
    }
    // id here is either tv_calibration_preview or tv_calibration_result, since the block cannot
    // break before the first of those is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
