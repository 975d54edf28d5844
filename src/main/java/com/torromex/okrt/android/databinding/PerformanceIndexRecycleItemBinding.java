/*
 * Holds typed references to the views of the performance_index_recycle_item layout, whose root is
 * a LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each of the nine child views by id in a fixed order and passes them to the private constructor.
 * The first id it cannot find ends the lookup with a NullPointerException naming that id. Once
 * built, an instance only reads its final fields, so the views it exposes stay fixed for its whole
 * life.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceIndexRecycleItemBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SuperTextView stvKrTag;

  @NonNull
  public final SuperTextView stvPlaceholder;

  @NonNull
  public final SuperTextView tvOkr;

  @NonNull
  public final TextView tvRater;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked as non-null.
   */
  private PerformanceIndexRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull SuperTextView stvKrTag,
      @NonNull SuperTextView stvPlaceholder, @NonNull SuperTextView tvOkr,
      @NonNull TextView tvRater, @NonNull TextView tvTitle, @NonNull TextView tvWeight,
      @NonNull View vBottomLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.stvKrTag = stvKrTag;
    this.stvPlaceholder = stvPlaceholder;
    this.tvOkr = tvOkr;
    this.tvRater = tvRater;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceIndexRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent to take layout params from and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that fit it. The root
   * is always inflated detached and is added with addView only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static PerformanceIndexRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_index_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceIndexRecycleItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Setting id before each lookup lets the error below name the exact view: if iv_delete is
      // found but stv_kr_tag is not, the break leaves id at R.id.stv_kr_tag.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.stv_kr_tag;
      SuperTextView stvKrTag = rootView.findViewById(id);
      if (stvKrTag == null) {
        break missingId;
      }

      id = R.id.stv_placeholder;
      SuperTextView stvPlaceholder = rootView.findViewById(id);
      if (stvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_okr;
      SuperTextView tvOkr = rootView.findViewById(id);
      if (tvOkr == null) {
        break missingId;
      }

      id = R.id.tv_rater;
      TextView tvRater = rootView.findViewById(id);
      if (tvRater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new PerformanceIndexRecycleItemBinding((LinearLayout) rootView, ivDelete, stvKrTag,
          stvPlaceholder, tvOkr, tvRater, tvTitle, tvWeight, vBottomLine, vTopLine);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
