/*
 * Binds the adapter_public_assessment_people layout, exposing an image view and two text views
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind resolves the three
 * ids in order and constructs the binding only when all of them are present. It throws a
 * NullPointerException naming the first missing id.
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

/**
 * A view binding class for the layout file {@code adapter_public_assessment_people.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterPublicAssessmentPeopleBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvOneselefName;

  @NonNull
  public final TextView tvOnselfStatus;

  private AdapterPublicAssessmentPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvOneselefName,
      @NonNull TextView tvOnselfStatus) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvOneselefName = tvOneselefName;
    this.tvOnselfStatus = tvOnselfStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPublicAssessmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPublicAssessmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.adapter_public_assessment_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPublicAssessmentPeopleBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups there are three exits to the error path. For example, if head_img is
    // found but tv_oneselef_name is not, id holds R.id.tv_oneselef_name at the break.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = (ImageFilterView) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_oneselef_name;
      TextView tvOneselefName = (TextView) rootView.findViewById(id);
      if (tvOneselefName == null) {
        break missingId;
      }

      id = R.id.tv_onself_status;
      TextView tvOnselfStatus = (TextView) rootView.findViewById(id);
      if (tvOnselfStatus == null) {
        break missingId;
      }

      // Only reached after all three checks pass; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new AdapterPublicAssessmentPeopleBinding((ConstraintLayout) rootView, headImg,
          tvOneselefName, tvOnselfStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
