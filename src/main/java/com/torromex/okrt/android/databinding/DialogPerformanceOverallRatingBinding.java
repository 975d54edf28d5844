/*
 * Binds the overall-rating performance dialog, a LinearLayout root with eight required children
 * that include a comment edit field and a RecyclerView. inflate loads
 * R.layout.dialog_performance_overall_rating and delegates to bind. bind resolves every child by
 * ID, stopping at the first absent one with a NullPointerException that names it. Each returned
 * binding therefore carries only non-null views, fixed at construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogPerformanceOverallRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llCommentTitle;

  @NonNull
  public final LinearLayout llGradeTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommentSymbol;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all eight lookups succeed, so no field can be null.
   */
  private DialogPerformanceOverallRatingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComment, @NonNull LinearLayout llCommentTitle,
      @NonNull LinearLayout llGradeTitle, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
      @NonNull TextView tvCommentSymbol, @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.llCommentTitle = llCommentTitle;
    this.llGradeTitle = llGradeTitle;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvCommentSymbol = tvCommentSymbol;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerformanceOverallRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent is supplied, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerformanceOverallRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true, the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_performance_overall_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerformanceOverallRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is the first check, so a layout missing et_comment fails before any other child is
      // looked up.
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_title;
      LinearLayout llCommentTitle = rootView.findViewById(id);
      if (llCommentTitle == null) {
        break missingId;
      }

      id = R.id.ll_grade_title;
      LinearLayout llGradeTitle = rootView.findViewById(id);
      if (llGradeTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException for
      // any other root class.
      return new DialogPerformanceOverallRatingBinding((LinearLayout) rootView, etComment,
          llCommentTitle, llGradeTitle, rv, tvCancel, tvCommentSymbol, tvComplete, tvTitle);
    }
    // Only a break from the block reaches here, so id is the failed lookup's ID, reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
