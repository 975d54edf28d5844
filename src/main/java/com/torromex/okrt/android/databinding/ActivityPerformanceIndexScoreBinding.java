/*
 * Gives typed, non-null references to the root and 18 child views of the
 * activity_performance_index_score layout. inflate builds the tree from the layout resource and
 * delegates to bind, which resolves each id under the root in a fixed order. bind either returns a
 * fully populated instance or throws naming the first id it could not find. Because the fields are
 * public and final, callers reach views directly without repeating lookups, and the references
 * never change after construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexDetailView;
import com.torromex.okrt.android.ui.performance.view.PerformanceOkrDetailView;
import com.torromex.okrt.android.view.ClickableEditText;

public final class ActivityPerformanceIndexScoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding. It is the same object that
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickableEditText et;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each field has the exact type used in its lookup, so llComment gives the LinearLayoutCompat
   * API and llScore the plain LinearLayout API without casting at call sites.
   */
  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvKrScores;

  @NonNull
  public final SuperTextView stvConfirmScore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentEdit;

  @NonNull
  public final TextView tvCommentSymbol;

  @NonNull
  public final TextView tvExpandable;

  @NonNull
  public final TextView tvScoreName;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final PerformanceIndexDetailView vIndexDetail;

  @NonNull
  public final PerformanceOkrDetailView vOkrDetail;

  /**
   * Arguments are positional and many are TextView. Swapping two of them in the call from bind
   * still compiles but silently binds the wrong views, so this order must match the call in bind.
   */
  private ActivityPerformanceIndexScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ClickableEditText et, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayout llScore,
      @NonNull NestedScrollView nestedScrollview, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvKrScores, @NonNull SuperTextView stvConfirmScore,
      @NonNull TextView tvComment, @NonNull TextView tvCommentEdit,
      @NonNull TextView tvCommentSymbol, @NonNull TextView tvExpandable,
      @NonNull TextView tvScoreName, @NonNull TextView tvScoreTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull PerformanceIndexDetailView vIndexDetail,
      @NonNull PerformanceOkrDetailView vOkrDetail) {
    this.rootView = rootView;
    this.et = et;
    this.ivBack = ivBack;
    this.llComment = llComment;
    this.llScore = llScore;
    this.nestedScrollview = nestedScrollview;
    this.rlTitle = rlTitle;
    this.rvKrScores = rvKrScores;
    this.stvConfirmScore = stvConfirmScore;
    this.tvComment = tvComment;
    this.tvCommentEdit = tvCommentEdit;
    this.tvCommentSymbol = tvCommentSymbol;
    this.tvExpandable = tvExpandable;
    this.tvScoreName = tvScoreName;
    this.tvScoreTip = tvScoreTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vIndexDetail = vIndexDetail;
    this.vOkrDetail = vOkrDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceIndexScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that have no container. The root is neither given layout params
    // by a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceIndexScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attachment happens only through the addView
    // below. The parent is still passed so the root's layout params are built for that container
    // type.
    View root = inflater.inflate(R.layout.activity_performance_index_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so the same id checks run whether the tree came
    // from here or from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceIndexScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a break jumps straight to the exception code after the block, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.et;
      // findViewById infers its return type from this assignment. If the id belongs to a view of
      // another class, a ClassCastException occurs here rather than the missing-view exception.
      ClickableEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      // findViewById searches the root and all its descendants, so this scroll view may be nested
      // anywhere inside the root. If an id appears twice in the tree, only one of those views is
      // bound.
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_kr_scores;
      RecyclerView rvKrScores = rootView.findViewById(id);
      if (rvKrScores == null) {
        break missingId;
      }

      id = R.id.stv_confirm_score;
      SuperTextView stvConfirmScore = rootView.findViewById(id);
      if (stvConfirmScore == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_edit;
      TextView tvCommentEdit = rootView.findViewById(id);
      if (tvCommentEdit == null) {
        break missingId;
      }

      id = R.id.tv_comment_symbol;
      TextView tvCommentSymbol = rootView.findViewById(id);
      if (tvCommentSymbol == null) {
        break missingId;
      }

      id = R.id.tv_expandable;
      TextView tvExpandable = rootView.findViewById(id);
      if (tvExpandable == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView tvScoreName = rootView.findViewById(id);
      if (tvScoreName == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = rootView.findViewById(id);
      if (tvScoreTip == null) {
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

      id = R.id.v_index_detail;
      PerformanceIndexDetailView vIndexDetail = rootView.findViewById(id);
      if (vIndexDetail == null) {
        break missingId;
      }

      id = R.id.v_okr_detail;
      PerformanceOkrDetailView vOkrDetail = rootView.findViewById(id);
      if (vOkrDetail == null) {
        break missingId;
      }

      // Reached only after all 18 lookups are non-null. The root must itself be a LinearLayout, or
      // the cast throws.
      return new ActivityPerformanceIndexScoreBinding((LinearLayout) rootView, et, ivBack,
          llComment, llScore, nestedScrollview, rlTitle, rvKrScores, stvConfirmScore, tvComment,
          tvCommentEdit, tvCommentSymbol, tvExpandable, tvScoreName, tvScoreTip, tvTitle, tvUnit,
          vIndexDetail, vOkrDetail);
    }
    // For example, if tv_unit is absent the message reads "Missing required view with ID: "
    // followed by the package name and ":id/tv_unit". NullPointerException signals that a required
    // reference could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
