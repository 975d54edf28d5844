/*
 * Binds the okr_index_recycle_item layout: a LinearLayout root with twenty-three required child
 * views, each kept in a public final field. They are one EditText, six LinearLayouts, two
 * SuperTextViews and fourteen TextViews. Both inflate overloads build the layout and pass its root
 * to bind, and bind also accepts a root inflated elsewhere. bind resolves all twenty-three IDs in
 * a fixed order before it builds anything, so a partial instance never exists. The first ID that
 * resolves to null stops the search and is named in a NullPointerException.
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

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class OkrIndexRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText among the bound views.
   */
  @NonNull
  public final EditText etWeightValue;

  @NonNull
  public final LinearLayout llCompletion;

  @NonNull
  public final LinearLayout llFinishStatus;

  @NonNull
  public final LinearLayout llInitial;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final SuperTextView stvPosition;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvCompletionValue;

  @NonNull
  public final TextView tvFinishStatus;

  @NonNull
  public final TextView tvFinishStatusValue;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvInitialValue;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final SuperTextView tvSync;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitValue;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Parameter order matches the lookup order in bind and the field order above. The constructor is
   * private, so instances come only from bind once every view was found.
   */
  private OkrIndexRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWeightValue, @NonNull LinearLayout llCompletion,
      @NonNull LinearLayout llFinishStatus, @NonNull LinearLayout llInitial,
      @NonNull LinearLayout llTarget, @NonNull LinearLayout llUnit, @NonNull LinearLayout llWeight,
      @NonNull SuperTextView stvPosition, @NonNull TextView tvCompletion,
      @NonNull TextView tvCompletionValue, @NonNull TextView tvFinishStatus,
      @NonNull TextView tvFinishStatusValue, @NonNull TextView tvInitial,
      @NonNull TextView tvInitialValue, @NonNull TextView tvPosition, @NonNull SuperTextView tvSync,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetValue, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitValue, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.etWeightValue = etWeightValue;
    this.llCompletion = llCompletion;
    this.llFinishStatus = llFinishStatus;
    this.llInitial = llInitial;
    this.llTarget = llTarget;
    this.llUnit = llUnit;
    this.llWeight = llWeight;
    this.stvPosition = stvPosition;
    this.tvCompletion = tvCompletion;
    this.tvCompletionValue = tvCompletionValue;
    this.tvFinishStatus = tvFinishStatus;
    this.tvFinishStatusValue = tvFinishStatusValue;
    this.tvInitial = tvInitial;
    this.tvInitialValue = tvInitialValue;
    this.tvPosition = tvPosition;
    this.tvSync = tvSync;
    this.tvTarget = tvTarget;
    this.tvTargetValue = tvTargetValue;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnitValue = tvUnitValue;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, typed more narrowly than the View
    // the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static OkrIndexRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the layout's root element are not applied
    // until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrIndexRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item's own LinearLayout even when parent
    // is given, while still using parent to create layout parameters. Attaching is done afterwards
    // by addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.okr_index_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrIndexRecycleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the twenty-three lookups, so when a break leaves this block
    // it holds the ID whose lookup returned null. Example: if the layout lacks tv_unit, the first
    // nineteen lookups succeed, id becomes R.id.tv_unit, and the null check breaks out.
    // tv_unit_value, tv_weight and tv_weight_unit are then never searched, and the message names
    // tv_unit.
    missingId: {
      id = R.id.et_weight_value;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A view of another class under et_weight_value therefore throws a ClassCastException
      // rather than reaching the null check.
      EditText etWeightValue = rootView.findViewById(id);
      if (etWeightValue == null) {
        break missingId;
      }

      id = R.id.ll_completion;
      LinearLayout llCompletion = rootView.findViewById(id);
      if (llCompletion == null) {
        break missingId;
      }

      id = R.id.ll_finish_status;
      LinearLayout llFinishStatus = rootView.findViewById(id);
      if (llFinishStatus == null) {
        break missingId;
      }

      id = R.id.ll_initial;
      LinearLayout llInitial = rootView.findViewById(id);
      if (llInitial == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = rootView.findViewById(id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      // stv_position and tv_sync are bound as SuperTextView, so the layout must use that class
      // under these IDs for the casts to succeed.
      id = R.id.stv_position;
      SuperTextView stvPosition = rootView.findViewById(id);
      if (stvPosition == null) {
        break missingId;
      }

      id = R.id.tv_completion;
      TextView tvCompletion = rootView.findViewById(id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.tv_completion_value;
      TextView tvCompletionValue = rootView.findViewById(id);
      if (tvCompletionValue == null) {
        break missingId;
      }

      id = R.id.tv_finish_status;
      TextView tvFinishStatus = rootView.findViewById(id);
      if (tvFinishStatus == null) {
        break missingId;
      }

      id = R.id.tv_finish_status_value;
      TextView tvFinishStatusValue = rootView.findViewById(id);
      if (tvFinishStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_initial;
      TextView tvInitial = rootView.findViewById(id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tv_initial_value;
      TextView tvInitialValue = rootView.findViewById(id);
      if (tvInitialValue == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      SuperTextView tvSync = rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = rootView.findViewById(id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_value;
      TextView tvUnitValue = rootView.findViewById(id);
      if (tvUnitValue == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException after all
      // lookups have passed. The arguments follow the constructor's order.
      return new OkrIndexRecycleItemBinding((LinearLayout) rootView, etWeightValue, llCompletion,
          llFinishStatus, llInitial, llTarget, llUnit, llWeight, stvPosition, tvCompletion,
          tvCompletionValue, tvFinishStatus, tvFinishStatusValue, tvInitial, tvInitialValue,
          tvPosition, tvSync, tvTarget, tvTargetValue, tvTitle, tvUnit, tvUnitValue, tvWeight,
          tvWeightUnit);
    }
    // Reached only via break. getResourceName turns the failing numeric ID into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
