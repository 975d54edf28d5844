/*
 * Holds typed references to the eight views of the dialog_update_okr_power layout under a
 * LinearLayout root, including a NestedRecycleview list and several text and image views. inflate
 * creates the layout and calls bind. bind resolves each id in turn and either builds the binding
 * or throws, naming the first id it could not find.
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

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogUpdateOkrPowerBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and each view field is a descendant found from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView caDone;

  @NonNull
  public final NestedRecycleview detailsKrList;

  @NonNull
  public final TextView detailsOkrContent;

  @NonNull
  public final ImageView ivSettlePower;

  @NonNull
  public final ImageView objIndex;

  @NonNull
  public final TextView tvOkrPower;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateOkrPowerBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView caDone, @NonNull NestedRecycleview detailsKrList,
      @NonNull TextView detailsOkrContent, @NonNull ImageView ivSettlePower,
      @NonNull ImageView objIndex, @NonNull TextView tvOkrPower, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.caDone = caDone;
    this.detailsKrList = detailsKrList;
    this.detailsOkrContent = detailsOkrContent;
    this.ivSettlePower = ivSettlePower;
    this.objIndex = objIndex;
    this.tvOkrPower = tvOkrPower;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateOkrPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateOkrPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the parent gives only layout params. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_okr_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateOkrPowerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being searched for, so a break hands that id to the error
    // path below.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = (TextView) rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.ca_done;
      TextView caDone = (TextView) rootView.findViewById(id);
      if (caDone == null) {
        break missingId;
      }

      id = R.id.details_kr_list;
      // The list is cast to the NestedRecycleview type. A view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      NestedRecycleview detailsKrList = (NestedRecycleview) rootView.findViewById(id);
      if (detailsKrList == null) {
        break missingId;
      }

      id = R.id.details_okr_content;
      TextView detailsOkrContent = (TextView) rootView.findViewById(id);
      if (detailsOkrContent == null) {
        break missingId;
      }

      id = R.id.iv_settle_power;
      ImageView ivSettlePower = (ImageView) rootView.findViewById(id);
      if (ivSettlePower == null) {
        break missingId;
      }

      id = R.id.obj_index;
      ImageView objIndex = (ImageView) rootView.findViewById(id);
      if (objIndex == null) {
        break missingId;
      }

      id = R.id.tv_okr_power;
      TextView tvOkrPower = (TextView) rootView.findViewById(id);
      if (tvOkrPower == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed. The root must be a
      // LinearLayout, or the cast fails.
      return new DialogUpdateOkrPowerBinding((LinearLayout) rootView, caCancel, caDone,
          detailsKrList, detailsOkrContent, ivSettlePower, objIndex, tvOkrPower, tvTitle);
    }
    // Only a break reaches this point. The failing id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
