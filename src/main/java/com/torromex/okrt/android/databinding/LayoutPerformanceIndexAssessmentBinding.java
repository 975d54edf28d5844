/*
 * Binds the view tree of layout_performance_index_assessment to typed fields, one for each
 * required child view. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up each child by id in a fixed order. It then either builds the binding through the private
 * constructor or throws for the first child it cannot find. Every field is final, so a binding
 * always reflects the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class LayoutPerformanceIndexAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final RecyclerView rvKrScores;

  @NonNull
  public final SuperTextView stvTag;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreWay;

  /**
   * Private, so each instance comes from bind after every argument has been found.
   */
  private LayoutPerformanceIndexAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull RecyclerView rvKrScores,
      @NonNull SuperTextView stvTag, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvScore, @NonNull TextView tvScoreWay) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.rvKrScores = rvKrScores;
    this.stvTag = stvTag;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvScore = tvScore;
    this.tvScoreWay = tvScoreWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceIndexAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceIndexAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout parameters, and attaching happens below. This way bind receives the layout's own
    // root; inflate would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.layout_performance_index_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceIndexAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ifv_head;
      // findViewById matches the root itself or any descendant, and returns null when none has the
      // id; each check turns that null into a break.
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.rv_kr_scores;
      RecyclerView rvKrScores = rootView.findViewById(id);
      if (rvKrScores == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      SuperTextView stvTag = rootView.findViewById(id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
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

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_way;
      TextView tvScoreWay = rootView.findViewById(id);
      if (tvScoreWay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutPerformanceIndexAssessmentBinding((ConstraintLayout) rootView, ifvHead,
          rvKrScores, stvTag, tvComment, tvName, tvPosition, tvScore, tvScoreWay);
    }
    // Reached only by a break, so id belongs to the first missing view. For example, if tv_name is
    // absent, the four lookups before it succeed and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
