/*
 * Binds the views of the completed-performance layout to typed, non-null fields so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing root to bind. Both paths end in bind, which resolves every required
 * id, wraps the three included sub-layouts in their own binding objects, and calls the private
 * constructor only once all are found. The object holds nothing but these final references, so it
 * stays valid for as long as that view tree does.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.CommonTitleView;
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews;
import com.torromex.okrt.android.ui.performance.view.PerformanceOperateView;
import com.lihang.ShadowLayout;

/**
 * A view binding class for the layout file <code>res/layout/activity_performance_completed.xml</code>.
 */
public final class ActivityPerformanceCompletedBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot and also the tree that bind searches.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, because this id names an included layout whose
   * children are reached through this object.
   */
  @NonNull
  public final LayoutPerformanceBottomSignBinding clBottomSign;

  @NonNull
  public final ImageFilterView ifvHead;

  /**
   * Nested binding for the included user-score layout, built in bind from the view found under
   * this id.
   */
  @NonNull
  public final LayoutPerformanceUserScoreBinding includeUserScore;

  @NonNull
  public final PerformanceIndexViews indexViews;

  @NonNull
  public final ShadowLayout layoutShadow;

  /**
   * Nested binding for the included communication layout.
   */
  @NonNull
  public final LayoutPerformanceCommunicationBinding llBottomCommunication;

  @NonNull
  public final LinearLayout llDimensionScoreContainer;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvAssessmentTitle;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSuperior;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final PerformanceOperateView vBottomTemplateScore;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityPerformanceCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPerformanceBottomSignBinding clBottomSign,
      @NonNull ImageFilterView ifvHead, @NonNull LayoutPerformanceUserScoreBinding includeUserScore,
      @NonNull PerformanceIndexViews indexViews, @NonNull ShadowLayout layoutShadow,
      @NonNull LayoutPerformanceCommunicationBinding llBottomCommunication,
      @NonNull LinearLayout llDimensionScoreContainer, @NonNull CommonTitleView titleView,
      @NonNull TextView tvAssessmentTitle, @NonNull TextView tvDepartment, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvSuperior, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalWeight, @NonNull PerformanceOperateView vBottomTemplateScore) {
    this.rootView = rootView;
    this.clBottomSign = clBottomSign;
    this.ifvHead = ifvHead;
    this.includeUserScore = includeUserScore;
    this.indexViews = indexViews;
    this.layoutShadow = layoutShadow;
    this.llBottomCommunication = llBottomCommunication;
    this.llDimensionScoreContainer = llDimensionScoreContainer;
    this.titleView = titleView;
    this.tvAssessmentTitle = tvAssessmentTitle;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSuperior = tvSuperior;
    this.tvTitle = tvTitle;
    this.tvTotalWeight = tvTotalWeight;
    this.vBottomTemplateScore = vBottomTemplateScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityPerformanceCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; the view is added afterwards only when asked. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_performance_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same id checks as a direct bind call, so a layout missing
    // any required view fails here.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and stops at the first one that is absent. The
   * labeled block lets every check jump to the single error path below instead of repeating it.
   */
  @NonNull
  public static ActivityPerformanceCompletedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_bottom_sign;
      View clBottomSign = rootView.findViewById(id);
      if (clBottomSign == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates unchanged and skips this method's
      // missing-id message.
      LayoutPerformanceBottomSignBinding binding_clBottomSign = LayoutPerformanceBottomSignBinding.bind(clBottomSign);

      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.include_user_score;
      View includeUserScore = rootView.findViewById(id);
      if (includeUserScore == null) {
        break missingId;
      }
      LayoutPerformanceUserScoreBinding binding_includeUserScore = LayoutPerformanceUserScoreBinding.bind(includeUserScore);

      id = R.id.index_views;
      PerformanceIndexViews indexViews = rootView.findViewById(id);
      if (indexViews == null) {
        break missingId;
      }

      id = R.id.layout_Shadow;
      ShadowLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.ll_bottom_communication;
      View llBottomCommunication = rootView.findViewById(id);
      if (llBottomCommunication == null) {
        break missingId;
      }
      LayoutPerformanceCommunicationBinding binding_llBottomCommunication = LayoutPerformanceCommunicationBinding.bind(llBottomCommunication);

      id = R.id.ll_dimension_score_container;
      LinearLayout llDimensionScoreContainer = rootView.findViewById(id);
      if (llDimensionScoreContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_assessment_title;
      TextView tvAssessmentTitle = rootView.findViewById(id);
      if (tvAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = rootView.findViewById(id);
      if (tvSuperior == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      TextView tvTotalWeight = rootView.findViewById(id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.v_bottom_template_score;
      PerformanceOperateView vBottomTemplateScore = rootView.findViewById(id);
      if (vBottomTemplateScore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new ActivityPerformanceCompletedBinding((LinearLayout) rootView, binding_clBottomSign,
          ifvHead, binding_includeUserScore, indexViews, layoutShadow, binding_llBottomCommunication,
          llDimensionScoreContainer, titleView, tvAssessmentTitle, tvDepartment, tvName, tvPosition,
          tvSuperior, tvTitle, tvTotalWeight, vBottomTemplateScore);
    }
    // getResourceName gives the full name in the form package:id/entry. If only tv_name were
    // missing, the message would end with the resource package followed by :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
