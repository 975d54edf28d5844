/*
 * Binds the adapter_assessment_score_people layout, keeping its root ConstraintLayout, an
 * ImageFilterView, an ImageView, a nested RecyclerView and two TextViews in final fields. Callers
 * get a binding from either inflate overload, or from bind on an existing tree. bind checks all
 * five child IDs before the constructor runs, so every field is non-null once the binding exists.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterAssessmentScorePeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView ivCancelInvation;

  /**
   * A list nested inside this layout; the binding only exposes it and sets neither an adapter nor
   * a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerDimension;

  @NonNull
  public final TextView tvOneselefName;

  @NonNull
  public final TextView tvOnselfStatus;

  private AdapterAssessmentScorePeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull ImageView ivCancelInvation,
      @NonNull RecyclerView recyclerDimension, @NonNull TextView tvOneselefName,
      @NonNull TextView tvOnselfStatus) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.ivCancelInvation = ivCancelInvation;
    this.recyclerDimension = recyclerDimension;
    this.tvOneselefName = tvOneselefName;
    this.tvOnselfStatus = tvOnselfStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssessmentScorePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssessmentScorePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_assessment_score_people, parent, false);
    // Passing attachToParent as true requires a non-null parent, since parent is dereferenced only
    // in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssessmentScorePeopleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: head_img, iv_cancel_invation, recycler_dimension, tv_oneselef_name,
    // tv_onself_status. The first null breaks out with id still naming that view, and the code
    // after the block reports it. If the first three exist but tv_oneselef_name does not, the
    // message names tv_oneselef_name and tv_onself_status is never searched.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_cancel_invation;
      ImageView ivCancelInvation = rootView.findViewById(id);
      if (ivCancelInvation == null) {
        break missingId;
      }

      id = R.id.recycler_dimension;
      RecyclerView recyclerDimension = rootView.findViewById(id);
      if (recyclerDimension == null) {
        break missingId;
      }

      id = R.id.tv_oneselef_name;
      TextView tvOneselefName = rootView.findViewById(id);
      if (tvOneselefName == null) {
        break missingId;
      }

      id = R.id.tv_onself_status;
      TextView tvOnselfStatus = rootView.findViewById(id);
      if (tvOnselfStatus == null) {
        break missingId;
      }

      return new AdapterAssessmentScorePeopleBinding((ConstraintLayout) rootView, headImg,
          ivCancelInvation, recyclerDimension, tvOneselefName, tvOnselfStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
