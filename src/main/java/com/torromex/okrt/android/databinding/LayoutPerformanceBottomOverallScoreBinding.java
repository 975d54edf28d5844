/*
 * Binds the performance bottom overall-score layout: a LinearLayout root holding an expand icon, a
 * dimension container, a RecyclerView and a title text. inflate builds the tree from
 * R.layout.layout_performance_bottom_overall_score and passes it to bind. bind finds the four
 * children in order and throws, naming the first missing id, so a returned object has every field
 * set.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutPerformanceBottomOverallScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandable;

  @NonNull
  public final LinearLayout llDimension;

  /**
   * The RecyclerView is exposed as found; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvIndexTitle;

  private LayoutPerformanceBottomOverallScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandable, @NonNull LinearLayout llDimension,
      @NonNull RecyclerView rv, @NonNull TextView tvIndexTitle) {
    this.rootView = rootView;
    this.ivExpandable = ivExpandable;
    this.llDimension = llDimension;
    this.rv = rv;
    this.tvIndexTitle = tvIndexTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceBottomOverallScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceBottomOverallScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done next, so the inflater returns the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_performance_bottom_overall_score, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceBottomOverallScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order decides the reported id. For example, with iv_expandable and rv both absent,
      // only iv_expandable is named.
      id = R.id.iv_expandable;
      ImageView ivExpandable = rootView.findViewById(R.id.iv_expandable);
      if (ivExpandable == null) {
        break missingId;
      }

      id = R.id.ll_dimension;
      LinearLayout llDimension = rootView.findViewById(R.id.ll_dimension);
      if (llDimension == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView tvIndexTitle = rootView.findViewById(R.id.tv_index_title);
      if (tvIndexTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every lookup succeeded.
      return new LayoutPerformanceBottomOverallScoreBinding((LinearLayout) rootView, ivExpandable,
          llDimension, rv, tvIndexTitle);
    }
    // id holds the failed lookup's id here, because each lookup sets it before the null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
