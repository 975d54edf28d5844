/*
 * Binds the popupwindow_assessment_public_stop layout, which nests an included layout under the
 * drive1 id next to two text views. bind resolves each id in order and wraps the included view in
 * its own IncludeDriveBinding before moving on. It returns a holder that exposes that nested
 * binding instead of the raw view.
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

public final class PopupwindowAssessmentPublicStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout. Its views are reached through this object rather than
   * directly on this class.
   */
  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final TextView stopAssessment;

  @NonNull
  public final TextView tvPublicityAssessment;

  private PopupwindowAssessmentPublicStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDriveBinding drive1, @NonNull TextView stopAssessment,
      @NonNull TextView tvPublicityAssessment) {
    this.rootView = rootView;
    this.drive1 = drive1;
    this.stopAssessment = stopAssessment;
    this.tvPublicityAssessment = tvPublicityAssessment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAssessmentPublicStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAssessmentPublicStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_assessment_public_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAssessmentPublicStopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drive1;
      // Looked up as a plain View because only its presence is checked here. Its further handling
      // is left to IncludeDriveBinding.bind.
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      // This call runs before stop_assessment and tv_publicity_assessment are looked up. Anything
      // it throws therefore surfaces ahead of a missing-view error for those two.
      IncludeDriveBinding binding_drive1 = IncludeDriveBinding.bind(drive1);

      id = R.id.stop_assessment;
      TextView stopAssessment = rootView.findViewById(id);
      if (stopAssessment == null) {
        break missingId;
      }

      id = R.id.tv_publicity_assessment;
      TextView tvPublicityAssessment = rootView.findViewById(id);
      if (tvPublicityAssessment == null) {
        break missingId;
      }

      return new PopupwindowAssessmentPublicStopBinding((ConstraintLayout) rootView, binding_drive1,
          stopAssessment, tvPublicityAssessment);
    }
    // id names drive1, stop_assessment or tv_publicity_assessment, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
