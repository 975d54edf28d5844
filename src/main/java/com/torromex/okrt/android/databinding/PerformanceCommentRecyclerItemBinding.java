/*
 * Binds the performance_comment_recycler_item layout, whose root must be a ConstraintLayout, to
 * eight typed child views: an ImageFilterView, a SuperTextView and six TextViews. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves the children by id and
 * calls the private constructor only once all are found. The fields are final, so one instance
 * stays tied to one inflated view tree for its whole life.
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

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceCommentRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final SuperTextView stvTag;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  private PerformanceCommentRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull SuperTextView stvTag, @NonNull TextView tvComment,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull TextView tvScore, @NonNull TextView tvScoreTitle) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.stvTag = stvTag;
    this.tvComment = tvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceCommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no parent means the root receives no
    // layout params from one until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceCommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens below through addView,
    // and only when the flag is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.performance_comment_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceCommentRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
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

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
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

      id = R.id.tv_score_title;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast requires the layout root to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown instead of the missing-view error.
      return new PerformanceCommentRecyclerItemBinding((ConstraintLayout) rootView, ifvHead, stvTag,
          tvComment, tvCommentTitle, tvName, tvPosition, tvScore, tvScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
