/*
 * Gives typed access to the item_conclusion_import_his_progress layout, which has a
 * ConstraintLayout root with two images, five text views and a selection image. inflate creates
 * the tree and passes it to bind. bind takes the root itself as the itemHisProgress view, then
 * looks up the other eight children by id. If any of them is missing, it throws and names the
 * first one. The result holds final references for the caller to fill in the row.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemConclusionImportHisProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, bound under a second name; it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout itemHisProgress;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivValueState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvIndex;

  /**
   * Typed as ImageFilterView; bind finds it under the id tv_selected.
   */
  @NonNull
  public final ImageFilterView tvSelected;

  @NonNull
  public final TextView tvStartValue;

  /**
   * Both rootView and itemHisProgress receive the same view from bind.
   */
  private ItemConclusionImportHisProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemHisProgress, @NonNull ImageView ivProgress,
      @NonNull ImageView ivValueState, @NonNull TextView tvContent, @NonNull TextView tvDateTime,
      @NonNull TextView tvEndValue, @NonNull TextView tvIndex, @NonNull ImageFilterView tvSelected,
      @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.itemHisProgress = itemHisProgress;
    this.ivProgress = ivProgress;
    this.ivValueState = ivValueState;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvEndValue = tvEndValue;
    this.tvIndex = tvIndex;
    this.tvSelected = tvSelected;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionImportHisProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionImportHisProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params, while attaching waits
    // for the check below.
    View root = inflater.inflate(R.layout.item_conclusion_import_his_progress, parent, false);
    // When true, the root joins parent here and the caller must not add it again.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConclusionImportHisProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Every break below leaves this block with id set to the lookup that just failed, so the error
    // can name it.
    missingId: {
      // Taken from the root without a lookup, so it needs no id and cannot be the reason for the
      // missing-view error. The cast runs before any lookup: a root of another type throws
      // ClassCastException before any child is checked.
      ConstraintLayout itemHisProgress = (ConstraintLayout) rootView;

      // Lookups run from iv_progress to tv_start_value; if several children are missing, the
      // message names the first one in this order.
      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_value_state;
      ImageView ivValueState = rootView.findViewById(id);
      if (ivValueState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_end_value;
      TextView tvEndValue = rootView.findViewById(id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // tv_selected must resolve to an ImageFilterView, since that is the type this lookup assigns
      // to.
      id = R.id.tv_selected;
      ImageFilterView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      TextView tvStartValue = rootView.findViewById(id);
      if (tvStartValue == null) {
        break missingId;
      }

      // The root appears twice here, once as the root and once as itemHisProgress, so the binding
      // holds one view under two names.
      return new ItemConclusionImportHisProgressBinding((ConstraintLayout) rootView,
          itemHisProgress, ivProgress, ivValueState, tvContent, tvDateTime, tvEndValue, tvIndex,
          tvSelected, tvStartValue);
    }
    // Turns the numeric id into a name like package:id/tv_index, which is easier to trace in a log
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
