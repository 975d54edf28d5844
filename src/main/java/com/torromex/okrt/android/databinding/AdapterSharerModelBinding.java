/*
 * Holds typed references to a list view and a date text view in the adapter_sharer_model layout,
 * under a ConstraintLayout root. inflate builds the layout detached and passes its root to bind.
 * bind looks up both views by id and returns a holder only if both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdapterSharerModelBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedRecycleview rvSharerDynamicList;

  @NonNull
  public final TextView tvDynamicDate;

  private AdapterSharerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedRecycleview rvSharerDynamicList, @NonNull TextView tvDynamicDate) {
    this.rootView = rootView;
    this.rvSharerDynamicList = rvSharerDynamicList;
    this.tvDynamicDate = tvDynamicDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSharerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSharerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root and uses parent only for layout
    // params. Attaching is handled below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sharer_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSharerModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The list view is checked first. If both ids are absent, the error names
    // rv_sharer_dynamic_list.
    missingId: {
      id = R.id.rv_sharer_dynamic_list;
      NestedRecycleview rvSharerDynamicList = rootView.findViewById(id);
      if (rvSharerDynamicList == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_date;
      TextView tvDynamicDate = rootView.findViewById(id);
      if (tvDynamicDate == null) {
        break missingId;
      }

      return new AdapterSharerModelBinding((ConstraintLayout) rootView, rvSharerDynamicList,
          tvDynamicDate);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
