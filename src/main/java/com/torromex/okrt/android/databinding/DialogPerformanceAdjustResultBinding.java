/*
 * Binds the performance result-adjusting dialog layout, a LinearLayout root holding nineteen
 * required child views. The views cover edit fields, arrows, containers, labels and two
 * divider-like views, and all are kept as public final fields. inflate builds the tree from
 * R.layout.dialog_performance_adjust_result and always finishes in bind. bind checks each ID in
 * alphabetical order and throws a NullPointerException for the first one absent. Once every check
 * passes, it returns a binding whose fields can be used without null checks.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogPerformanceAdjustResultBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInstruction;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final ImageView ivGradeArrow;

  @NonNull
  public final ImageView ivScoreArrow;

  @NonNull
  public final RelativeLayout rlGradeContent;

  @NonNull
  public final RelativeLayout rlScoreContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeFrom;

  @NonNull
  public final TextView tvGradeTitle;

  @NonNull
  public final TextView tvScoreFrom;

  @NonNull
  public final TextView tvScoreRange;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind; vScoreLine below works
   * the same way.
   */
  @NonNull
  public final View vGradeLine;

  @NonNull
  public final View vScoreLine;

  /**
   * Private so bind is the single path to an instance; it copies the nineteen references in the
   * same order bind found them.
   */
  private DialogPerformanceAdjustResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInstruction, @NonNull EditText etScore, @NonNull ImageView ivGradeArrow,
      @NonNull ImageView ivScoreArrow, @NonNull RelativeLayout rlGradeContent,
      @NonNull RelativeLayout rlScoreContent, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvGrade, @NonNull TextView tvGradeFrom,
      @NonNull TextView tvGradeTitle, @NonNull TextView tvScoreFrom,
      @NonNull TextView tvScoreRange, @NonNull TextView tvScoreTitle,
      @NonNull TextView tvScoreUnit, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull View vGradeLine, @NonNull View vScoreLine) {
    this.rootView = rootView;
    this.etInstruction = etInstruction;
    this.etScore = etScore;
    this.ivGradeArrow = ivGradeArrow;
    this.ivScoreArrow = ivScoreArrow;
    this.rlGradeContent = rlGradeContent;
    this.rlScoreContent = rlScoreContent;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvGrade = tvGrade;
    this.tvGradeFrom = tvGradeFrom;
    this.tvGradeTitle = tvGradeTitle;
    this.tvScoreFrom = tvScoreFrom;
    this.tvScoreRange = tvScoreRange;
    this.tvScoreTitle = tvScoreTitle;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vGradeLine = vGradeLine;
    this.vScoreLine = vScoreLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerformanceAdjustResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits a root that a dialog will host on its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerformanceAdjustResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose: the optional parent only informs layout params, and the
    // attach happens in the addView below. That addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_performance_adjust_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerformanceAdjustResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_instruction;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this ID but of another class throws ClassCastException instead of taking the
      // missing-view path.
      EditText etInstruction = rootView.findViewById(id);
      if (etInstruction == null) {
        break missingId;
      }

      id = R.id.et_score;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.iv_grade_arrow;
      ImageView ivGradeArrow = rootView.findViewById(id);
      if (ivGradeArrow == null) {
        break missingId;
      }

      id = R.id.iv_score_arrow;
      ImageView ivScoreArrow = rootView.findViewById(id);
      if (ivScoreArrow == null) {
        break missingId;
      }

      id = R.id.rl_grade_content;
      RelativeLayout rlGradeContent = rootView.findViewById(id);
      if (rlGradeContent == null) {
        break missingId;
      }

      id = R.id.rl_score_content;
      RelativeLayout rlScoreContent = rootView.findViewById(id);
      if (rlScoreContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Example: if tv_grade is missing, the eight lookups before it have already succeeded, the
      // ten after it are skipped, and the message names tv_grade.
      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_from;
      TextView tvGradeFrom = rootView.findViewById(id);
      if (tvGradeFrom == null) {
        break missingId;
      }

      id = R.id.tv_grade_title;
      TextView tvGradeTitle = rootView.findViewById(id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_from;
      TextView tvScoreFrom = rootView.findViewById(id);
      if (tvScoreFrom == null) {
        break missingId;
      }

      id = R.id.tv_score_range;
      TextView tvScoreRange = rootView.findViewById(id);
      if (tvScoreRange == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = rootView.findViewById(id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_grade_line;
      // Declared as View, so the only checks here are that a view with this ID exists somewhere
      // under the root and is not null.
      View vGradeLine = rootView.findViewById(id);
      if (vGradeLine == null) {
        break missingId;
      }

      id = R.id.v_score_line;
      View vScoreLine = rootView.findViewById(id);
      if (vScoreLine == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a layout whose root is another class fails here with
      // ClassCastException after every child has been found.
      return new DialogPerformanceAdjustResultBinding((LinearLayout) rootView, etInstruction,
          etScore, ivGradeArrow, ivScoreArrow, rlGradeContent, rlScoreContent, tvCancel, tvComplete,
          tvGrade, tvGradeFrom, tvGradeTitle, tvScoreFrom, tvScoreRange, tvScoreTitle, tvScoreUnit,
          tvTitle, tvUnit, vGradeLine, vScoreLine);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns it
    // into a readable name, and throws a resource-not-found exception if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
