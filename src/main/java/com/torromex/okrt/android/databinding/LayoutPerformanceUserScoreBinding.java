/*
 * Binds layout_performance_user_score, a FrameLayout root, to two LinearLayout containers and four
 * TextViews. Both inflate overloads end in bind, which resolves ll_single, ll_two_result,
 * tv_grade, tv_score, tv_single and tv_single_title in that order. It builds the binding only if
 * all six are present. A missing view raises a NullPointerException naming the earliest absent id
 * in that order.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutPerformanceUserScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final LinearLayout llTwoResult;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSingleTitle;

  /**
   * Private and reached only from bind after each argument has been found, so every field is
   * non-null.
   */
  private LayoutPerformanceUserScoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSingle, @NonNull LinearLayout llTwoResult, @NonNull TextView tvGrade,
      @NonNull TextView tvScore, @NonNull TextView tvSingle, @NonNull TextView tvSingleTitle) {
    this.rootView = rootView;
    this.llSingle = llSingle;
    this.llTwoResult = llTwoResult;
    this.tvGrade = tvGrade;
    this.tvScore = tvScore;
    this.tvSingle = tvSingle;
    this.tvSingleTitle = tvSingleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceUserScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent. Attaching is done by the check below, so bind
    // always gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_performance_user_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceUserScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_single;
      // The lookup is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException on assignment instead of being treated as missing.
      LinearLayout llSingle = rootView.findViewById(id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.ll_two_result;
      LinearLayout llTwoResult = rootView.findViewById(id);
      if (llTwoResult == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_single_title;
      TextView tvSingleTitle = rootView.findViewById(id);
      if (tvSingleTitle == null) {
        break missingId;
      }

      return new LayoutPerformanceUserScoreBinding((FrameLayout) rootView, llSingle, llTwoResult,
          tvGrade, tvScore, tvSingle, tvSingleTitle);
    }
    // If both tv_grade and tv_single are missing, the message names tv_grade, since the block
    // breaks at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
