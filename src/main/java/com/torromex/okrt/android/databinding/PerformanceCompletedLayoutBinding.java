/*
 * Gives typed access to the performance_completed_layout layout, whose root must be a
 * ConstraintLayout, including a nested binding for an included section. Either inflate overload
 * passes the inflated root to bind. bind resolves each child by id, wraps the include_user_score
 * view in a LayoutPerformanceUserScoreBinding, and only then calls the private constructor. Any
 * missing id ends the lookups early and produces a NullPointerException naming that id.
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
import com.lihang.ShadowLayout;

public final class PerformanceCompletedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  /**
   * Holds a binding object rather than a view; callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final LayoutPerformanceUserScoreBinding includeUserScore;

  @NonNull
  public final ShadowLayout layoutShadow;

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

  private PerformanceCompletedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull LayoutPerformanceUserScoreBinding includeUserScore,
      @NonNull ShadowLayout layoutShadow, @NonNull TextView tvAssessmentTitle,
      @NonNull TextView tvDepartment, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull TextView tvSuperior, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.includeUserScore = includeUserScore;
    this.layoutShadow = layoutShadow;
    this.tvAssessmentTitle = tvAssessmentTitle;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSuperior = tvSuperior;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceCompletedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceCompletedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_completed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceCompletedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.include_user_score;
      // Looked up as a plain View, and the null check still runs, so a missing include reports
      // include_user_score before any nested binding is attempted.
      View includeUserScore = rootView.findViewById(id);
      if (includeUserScore == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the ids from
      // layout_Shadow onward are never checked and that call's error is what the caller sees.
      LayoutPerformanceUserScoreBinding binding_includeUserScore = LayoutPerformanceUserScoreBinding.bind(includeUserScore);

      id = R.id.layout_Shadow;
      ShadowLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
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

      // All nine lookups have succeeded and the nested binding exists; the root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new PerformanceCompletedLayoutBinding((ConstraintLayout) rootView, ifvHead,
          binding_includeUserScore, layoutShadow, tvAssessmentTitle, tvDepartment, tvName,
          tvPosition, tvSuperior, tvTitle);
    }
    // id still holds the lookup that broke out, so the message names the first absent view in
    // field order, for example tv_department when it and tv_name are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
