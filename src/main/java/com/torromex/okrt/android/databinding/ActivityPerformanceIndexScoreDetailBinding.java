/*
 * Gives typed, non-null references to the views of the activity_performance_index_score_detail
 * layout: a title bar, a list, several text views and a PerformanceIndexDetailView. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing tree to bind. Both
 * paths end in bind, which looks up the nine children in order and builds the instance only when
 * all are present. The object never changes after construction.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexDetailView;

public final class ActivityPerformanceIndexScoreDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvExpandableIndex;

  @NonNull
  public final TextView tvExpandableRater;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PerformanceIndexDetailView vIndexDetail;

  /**
   * Reachable only through bind. That guarantees none of the nine child references stored here is
   * null.
   */
  private ActivityPerformanceIndexScoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvComments,
      @NonNull TextView tvExpandableIndex, @NonNull TextView tvExpandableRater,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull PerformanceIndexDetailView vIndexDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvComments = rvComments;
    this.tvExpandableIndex = tvExpandableIndex;
    this.tvExpandableRater = tvExpandableRater;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.vIndexDetail = vIndexDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceIndexScoreDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch in the other overload is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceIndexScoreDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, when given, only shapes the root's layout
    // params, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.activity_performance_index_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceIndexScoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks here. Lookups after it are not attempted, and the
    // error names only that id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // A RecyclerView found here has no adapter or layout manager set by this code. Callers
      // configure it after binding.
      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_expandable_index;
      TextView tvExpandableIndex = rootView.findViewById(id);
      if (tvExpandableIndex == null) {
        break missingId;
      }

      // Lookup order follows the constructor's argument order, so when views are missing, the one
      // reported is the earliest in this sequence.
      id = R.id.tv_expandable_rater;
      TextView tvExpandableRater = rootView.findViewById(id);
      if (tvExpandableRater == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_index_detail;
      PerformanceIndexDetailView vIndexDetail = rootView.findViewById(id);
      if (vIndexDetail == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root is caught only once every child lookup
      // has passed.
      return new ActivityPerformanceIndexScoreDetailBinding((LinearLayout) rootView, ivBack,
          rlTitle, rvComments, tvExpandableIndex, tvExpandableRater, tvName, tvScore, tvTitle,
          vIndexDetail);
    }
    // getResourceName resolves the integer id back to its "package:id/entry" name. For example, a
    // missing tv_expandable_rater is reported by that entry name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
