/*
 * Binds the overall-score performance dialog, a LinearLayout root whose ten required children
 * include edit fields for a score and a comment. Both inflate overloads load
 * R.layout.dialog_performance_overall_score and pass the result to bind. bind resolves the
 * children one ID at a time in alphabetical order. A failed lookup jumps to a shared exit that
 * throws a NullPointerException naming that ID. When none fails, the found views go straight into
 * the private constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogPerformanceOverallScoreBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, kept as LinearLayout since bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final LinearLayout llCommentTitle;

  @NonNull
  public final LinearLayout llScoreEdit;

  @NonNull
  public final LinearLayout llScoreTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommentSymbol;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvScoreRange;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so only bind builds instances, which guarantees every argument passed a null check
   * first.
   */
  private DialogPerformanceOverallScoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComment, @NonNull EditText etScore, @NonNull LinearLayout llCommentTitle,
      @NonNull LinearLayout llScoreEdit, @NonNull LinearLayout llScoreTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvCommentSymbol, @NonNull TextView tvComplete,
      @NonNull TextView tvScoreRange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.etScore = etScore;
    this.llCommentTitle = llCommentTitle;
    this.llScoreEdit = llScoreEdit;
    this.llScoreTitle = llScoreTitle;
    this.tvCancel = tvCancel;
    this.tvCommentSymbol = tvCommentSymbol;
    this.tvComplete = tvComplete;
    this.tvScoreRange = tvScoreRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerformanceOverallScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Default form that inflates with no container, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerformanceOverallScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps attachment optional.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_performance_overall_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerformanceOverallScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      // findViewById casts to the declared EditText on assignment, so a non-EditText view under
      // this ID throws ClassCastException rather than being reported as missing.
      id = R.id.et_score;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.ll_comment_title;
      LinearLayout llCommentTitle = rootView.findViewById(id);
      if (llCommentTitle == null) {
        break missingId;
      }

      id = R.id.ll_score_edit;
      LinearLayout llScoreEdit = rootView.findViewById(id);
      if (llScoreEdit == null) {
        break missingId;
      }

      id = R.id.ll_score_title;
      LinearLayout llScoreTitle = rootView.findViewById(id);
      if (llScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Example: if tv_comment_symbol is absent, six lookups have passed, the three after it are
      // skipped, and the message names tv_comment_symbol.
      id = R.id.tv_comment_symbol;
      TextView tvCommentSymbol = rootView.findViewById(id);
      if (tvCommentSymbol == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_score_range;
      TextView tvScoreRange = rootView.findViewById(id);
      if (tvScoreRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root class throws
      // ClassCastException here after every child was found.
      return new DialogPerformanceOverallScoreBinding((LinearLayout) rootView, etComment, etScore,
          llCommentTitle, llScoreEdit, llScoreTitle, tvCancel, tvCommentSymbol, tvComplete,
          tvScoreRange, tvTitle);
    }
    // Reached only through a break, so id is the failed lookup's ID, which getResourceName
    // resolves to a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
