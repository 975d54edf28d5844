/*
 * Binds the dialog_modify_score layout: a LinearLayout root holding one EditText and four
 * TextViews. inflate builds the tree and delegates to bind, which resolves etScore, tvAdd,
 * tvCancel, tvMinus and tvSure by ID, in that order. The holder is created only once all five are
 * present. The first missing ID ends binding with an exception that names it.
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

public final class DialogModifyScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText rather than TextView, so callers get its editable-text methods; the layout
   * must declare an EditText or subclass under et_score, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText etScore;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvSure;

  private DialogModifyScoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etScore,
      @NonNull TextView tvAdd, @NonNull TextView tvCancel, @NonNull TextView tvMinus,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvMinus = tvMinus;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; parent, if given, only shapes
    // its layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_modify_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyScoreBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.et_score;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reaching here means all five views were found; the root must be a LinearLayout for the
      // cast to succeed.
      return new DialogModifyScoreBinding((LinearLayout) rootView, etScore, tvAdd, tvCancel,
          tvMinus, tvSure);
    }
    // For example, a layout missing only tv_minus passes the first three checks, breaks on the
    // fourth, and reports R.id.tv_minus by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
