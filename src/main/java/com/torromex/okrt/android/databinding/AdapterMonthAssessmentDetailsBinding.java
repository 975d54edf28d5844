/*
 * Binds the views of the adapter_month_assessment_details layout to typed fields so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an existing root straight to bind. bind
 * looks up every required view, stops with an exception at the first one it cannot find, and only
 * then builds an instance through the private constructor. The drvie1 section is wrapped in its
 * own IncludeDriveBinding, so its inner views are reached through that object.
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
 * Instances exist only through bind, so every public field refers to a view found under the root
 * at bind time; the class holds these references and does no other work.
 */
public final class AdapterMonthAssessmentDetailsBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout there, and getRoot
   * hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final ConstraintLayout con4;

  /**
   * This is a binding object for the included section rather than a raw view, so that section's
   * child views are reached as drvie1's own fields.
   */
  @NonNull
  public final IncludeDriveBinding drvie1;

  @NonNull
  public final ImageFilterView ivCommonHeadImg;

  @NonNull
  public final TextView tvAddEvaluation;

  @NonNull
  public final TextView tvEvaluationStandardContent;

  @NonNull
  public final TextView tvEvaluationStandardTitle;

  @NonNull
  public final TextView tvIndiacatorNameContent;

  @NonNull
  public final TextView tvIndicatorNameTitle;

  @NonNull
  public final TextView tvOkrCommonName;

  @NonNull
  public final TextView tvOkrCommone;

  @NonNull
  public final TextView tvScoreContent;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWeightContent;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * The constructor is private so no instance can exist with a missing view; bind is its only
   * caller.
   */
  private AdapterMonthAssessmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con3, @NonNull ConstraintLayout con4,
      @NonNull IncludeDriveBinding drvie1, @NonNull ImageFilterView ivCommonHeadImg,
      @NonNull TextView tvAddEvaluation, @NonNull TextView tvEvaluationStandardContent,
      @NonNull TextView tvEvaluationStandardTitle, @NonNull TextView tvIndiacatorNameContent,
      @NonNull TextView tvIndicatorNameTitle, @NonNull TextView tvOkrCommonName,
      @NonNull TextView tvOkrCommone, @NonNull TextView tvScoreContent,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvWeightContent, @NonNull TextView tvWeightTitle) {
    this.rootView = rootView;
    this.con3 = con3;
    this.con4 = con4;
    this.drvie1 = drvie1;
    this.ivCommonHeadImg = ivCommonHeadImg;
    this.tvAddEvaluation = tvAddEvaluation;
    this.tvEvaluationStandardContent = tvEvaluationStandardContent;
    this.tvEvaluationStandardTitle = tvEvaluationStandardTitle;
    this.tvIndiacatorNameContent = tvIndiacatorNameContent;
    this.tvIndicatorNameTitle = tvIndicatorNameTitle;
    this.tvOkrCommonName = tvOkrCommonName;
    this.tvOkrCommone = tvOkrCommone;
    this.tvScoreContent = tvScoreContent;
    this.tvScoreTitle = tvScoreTitle;
    this.tvStatus = tvStatus;
    this.tvWeightContent = tvWeightContent;
    this.tvWeightTitle = tvWeightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMonthAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and without attaching, so it gets no layout params from
    // a container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMonthAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it.
    // attachToRoot stays false so the call returns the inflated root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.adapter_month_assessment_details, parent, false);
    // Attaching is done here by hand instead, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMonthAssessmentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found; if con3 is found and con4 is not, id holds R.id.con4 when the block exits.
      id = R.id.con3;
      // findViewById searches rootView and its descendants. The assignment casts the result to the
      // declared type, so a view with this id but of another class throws ClassCastException
      // instead of breaking out.
      ConstraintLayout con3 = rootView.findViewById(id);
      if (con3 == null) {
        break missingId;
      }

      id = R.id.con4;
      ConstraintLayout con4 = rootView.findViewById(id);
      if (con4 == null) {
        break missingId;
      }

      id = R.id.drvie1;
      View drvie1 = rootView.findViewById(id);
      if (drvie1 == null) {
        break missingId;
      }
      // The include's root is handed to IncludeDriveBinding.bind only after it has been found;
      // that call resolves the views inside it.
      IncludeDriveBinding binding_drvie1 = IncludeDriveBinding.bind(drvie1);

      id = R.id.iv_common_head_img;
      ImageFilterView ivCommonHeadImg = rootView.findViewById(id);
      if (ivCommonHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_add_evaluation;
      TextView tvAddEvaluation = rootView.findViewById(id);
      if (tvAddEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_standard_content;
      TextView tvEvaluationStandardContent = rootView.findViewById(id);
      if (tvEvaluationStandardContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_standard_title;
      TextView tvEvaluationStandardTitle = rootView.findViewById(id);
      if (tvEvaluationStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_indiacator_name_content;
      TextView tvIndiacatorNameContent = rootView.findViewById(id);
      if (tvIndiacatorNameContent == null) {
        break missingId;
      }

      id = R.id.tv_indicator_name_title;
      TextView tvIndicatorNameTitle = rootView.findViewById(id);
      if (tvIndicatorNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_okr_common_name;
      TextView tvOkrCommonName = rootView.findViewById(id);
      if (tvOkrCommonName == null) {
        break missingId;
      }

      id = R.id.tv_okr_commone;
      TextView tvOkrCommone = rootView.findViewById(id);
      if (tvOkrCommone == null) {
        break missingId;
      }

      id = R.id.tv_score_content;
      TextView tvScoreContent = rootView.findViewById(id);
      if (tvScoreContent == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_weight_content;
      TextView tvWeightContent = rootView.findViewById(id);
      if (tvWeightContent == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = rootView.findViewById(id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and the cast requires rootView itself to
      // be a ConstraintLayout.
      return new AdapterMonthAssessmentDetailsBinding((ConstraintLayout) rootView, con3, con4,
          binding_drvie1, ivCommonHeadImg, tvAddEvaluation, tvEvaluationStandardContent,
          tvEvaluationStandardTitle, tvIndiacatorNameContent, tvIndicatorNameTitle, tvOkrCommonName,
          tvOkrCommone, tvScoreContent, tvScoreTitle, tvStatus, tvWeightContent, tvWeightTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view; in the case above it would end in id/con4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
