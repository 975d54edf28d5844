/*
 * Binds the okr_index_performance_select_recycle_item layout: a ConstraintLayout root holding nine
 * required views. These are a FlexboxLayout, a ConstraintLayout Group, an ImageView, a
 * SpanTextView, two SuperTextViews, two TextViews and a plain View. Callers get an instance either
 * from inflate, which builds the layout and then binds it, or from bind on a root they already
 * have. bind resolves the IDs in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so an instance never holds a null field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.SpanTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class OkrIndexPerformanceSelectRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxDimension;

  /**
   * A Group is a ConstraintLayout helper view. findViewById finds it like any other view, and it
   * must be present like the rest.
   */
  @NonNull
  public final Group groupDimension;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SpanTextView spanTvDimension;

  @NonNull
  public final SuperTextView tvCycle;

  @NonNull
  public final SuperTextView tvDate;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private OkrIndexPerformanceSelectRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBoxDimension, @NonNull Group groupDimension,
      @NonNull ImageView ivSelect, @NonNull SpanTextView spanTvDimension,
      @NonNull SuperTextView tvCycle, @NonNull SuperTextView tvDate,
      @NonNull TextView tvInProgress, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.flexBoxDimension = flexBoxDimension;
    this.groupDimension = groupDimension;
    this.ivSelect = ivSelect;
    this.spanTvDimension = spanTvDimension;
    this.tvCycle = tvCycle;
    this.tvDate = tvDate;
    this.tvInProgress = tvInProgress;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrIndexPerformanceSelectRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrIndexPerformanceSelectRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item's root rather than parent,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.okr_index_performance_select_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrIndexPerformanceSelectRecycleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run top to bottom and stop at the first null. With flex_box_dimension and
    // group_dimension present but iv_select missing, id ends as R.id.iv_select and no later view
    // is searched.
    missingId: {
      id = R.id.flex_box_dimension;
      FlexboxLayout flexBoxDimension = rootView.findViewById(id);
      if (flexBoxDimension == null) {
        break missingId;
      }

      id = R.id.group_dimension;
      Group groupDimension = rootView.findViewById(id);
      if (groupDimension == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.span_tv_dimension;
      SpanTextView spanTvDimension = rootView.findViewById(id);
      if (spanTvDimension == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      SuperTextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SuperTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_in_progress;
      TextView tvInProgress = rootView.findViewById(id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. The nine views go to the constructor in
      // lookup order.
      return new OkrIndexPerformanceSelectRecycleItemBinding((ConstraintLayout) rootView,
          flexBoxDimension, groupDimension, ivSelect, spanTvDimension, tvCycle, tvDate,
          tvInProgress, tvTitle, vLine);
    }
    // The ID left in id is converted to its resource name so the exception message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
