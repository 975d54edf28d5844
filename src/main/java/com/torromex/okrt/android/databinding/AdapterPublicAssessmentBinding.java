/*
 * Holds the eight named child views of the adapter_public_assessment layout next to its
 * ConstraintLayout root. Callers obtain an instance either through inflate, which creates the
 * views, or through bind on an already inflated root. bind searches for the children in
 * declaration order and passes them to the private constructor only when none is null. Otherwise
 * it throws a NullPointerException naming the first id it could not find. The field types mirror
 * the casts in bind, mixing TextView and ImageFilterView.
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
 * A view binding class for the layout file {@code adapter_public_assessment.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterPublicAssessmentBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headImage1;

  @NonNull
  public final ImageFilterView headImage2;

  @NonNull
  public final ImageFilterView headImage3;

  @NonNull
  public final ImageFilterView headImage4;

  @NonNull
  public final ImageFilterView ivCircle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument it
   * passes in.
   */
  private AdapterPublicAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headImage1, @NonNull ImageFilterView headImage2,
      @NonNull ImageFilterView headImage3, @NonNull ImageFilterView headImage4,
      @NonNull ImageFilterView ivCircle, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headImage1 = headImage1;
    this.headImage2 = headImage2;
    this.headImage3 = headImage3;
    this.headImage4 = headImage4;
    this.ivCircle = ivCircle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPublicAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPublicAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the addView
    // call so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.adapter_public_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPublicAssessmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so only one id is reported. If head_image3 and tv_time
    // were both absent, the break happens at head_image3 and tv_time is never searched.
    missingId: {
      id = R.id.head_image1;
      TextView headImage1 = (TextView) rootView.findViewById(id);
      if (headImage1 == null) {
        break missingId;
      }

      id = R.id.head_image2;
      ImageFilterView headImage2 = (ImageFilterView) rootView.findViewById(id);
      if (headImage2 == null) {
        break missingId;
      }

      id = R.id.head_image3;
      ImageFilterView headImage3 = (ImageFilterView) rootView.findViewById(id);
      if (headImage3 == null) {
        break missingId;
      }

      id = R.id.head_image4;
      ImageFilterView headImage4 = (ImageFilterView) rootView.findViewById(id);
      if (headImage4 == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageFilterView ivCircle = (ImageFilterView) rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout, even though every child lookup
      // passed.
      return new AdapterPublicAssessmentBinding((ConstraintLayout) rootView, headImage1, headImage2,
          headImage3, headImage4, ivCircle, tvStatus, tvTime, tvTitle);
    }
    // Uses the id left over from the failed step to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
