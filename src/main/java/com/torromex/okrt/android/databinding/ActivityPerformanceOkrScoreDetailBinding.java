/*
 * Binds the OKR score-detail layout to typed fields. The public inflate overloads parse
 * R.layout.activity_performance_okr_score_detail and pass the resulting tree to bind. bind looks
 * up twelve child views by id in a fixed order, then hands them with the root to the private
 * constructor. The root must be a LinearLayout and every listed id must resolve; otherwise bind
 * throws and no instance is created. All fields are final, so the bound views cannot change after
 * construction.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityPerformanceOkrScoreDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. It is private and reachable only through getRoot, which
   * returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvOkrHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOkr;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rvComments and rvKrs come from two separate ids. This class only holds them and sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvKrs;

  @NonNull
  public final TextView tvExpandableIndex;

  @NonNull
  public final TextView tvExpandableRater;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOkrTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already confirmed each argument is
   * non-null.
   */
  private ActivityPerformanceOkrScoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvOkrHead, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOkr, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvKrs, @NonNull TextView tvExpandableIndex,
      @NonNull TextView tvExpandableRater, @NonNull TextView tvName, @NonNull TextView tvOkrTitle,
      @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ifvOkrHead = ifvOkrHead;
    this.ivBack = ivBack;
    this.llOkr = llOkr;
    this.rlTitle = rlTitle;
    this.rvComments = rvComments;
    this.rvKrs = rvKrs;
    this.tvExpandableIndex = tvExpandableIndex;
    this.tvExpandableRater = tvExpandableRater;
    this.tvName = tvName;
    this.tvOkrTitle = tvOkrTitle;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceOkrScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceOkrScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams of the parent's
    // type. Attaching is kept false so inflate returns the layout's own root, which bind needs;
    // with attaching on, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_performance_okr_score_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, after inflation. With attachToParent true, the new root
      // becomes the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as a view already set as content. findViewById searches
   * rootView and all its descendants, so a matching id at any depth counts.
   */
  @NonNull
  public static ActivityPerformanceOkrScoreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the order decides the error. If both ifv_okr_head and
      // tv_title are absent, the message names ifv_okr_head.
      id = R.id.ifv_okr_head;
      ImageFilterView ifvOkrHead = rootView.findViewById(id);
      if (ifvOkrHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_okr;
      LinearLayout llOkr = rootView.findViewById(id);
      if (llOkr == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_krs;
      RecyclerView rvKrs = rootView.findViewById(id);
      if (rvKrs == null) {
        break missingId;
      }

      id = R.id.tv_expandable_index;
      TextView tvExpandableIndex = rootView.findViewById(id);
      if (tvExpandableIndex == null) {
        break missingId;
      }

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

      id = R.id.tv_okr_title;
      TextView tvOkrTitle = rootView.findViewById(id);
      if (tvOkrTitle == null) {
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

      // The cast succeeds only when the layout's root is a LinearLayout. Any other root type
      // throws ClassCastException here, after every lookup has already passed.
      return new ActivityPerformanceOkrScoreDetailBinding((LinearLayout) rootView, ifvOkrHead,
          ivBack, llOkr, rlTitle, rvComments, rvKrs, tvExpandableIndex, tvExpandableRater, tvName,
          tvOkrTitle, tvScore, tvTitle);
    }
    // This line is reached only through a break, so id holds the first missing view's id.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
