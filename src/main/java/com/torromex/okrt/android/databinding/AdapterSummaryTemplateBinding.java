/*
 * Holds typed references to a RecyclerView and a text view in the adapter_summary_template layout,
 * under a ConstraintLayout root. inflate builds the layout detached and hands its root to bind.
 * bind looks up both views by id, list first, and returns a holder only if both exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterSummaryTemplateBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout must declare that type at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTemplateList;

  @NonNull
  public final TextView tvTemplateType;

  private AdapterSummaryTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTemplateList, @NonNull TextView tvTemplateType) {
    this.rootView = rootView;
    this.rvTemplateList = rvTemplateList;
    this.tvTemplateType = tvTemplateType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSummaryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSummaryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the returned view is the layout root and parent only supplies layout
    // params. Attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_summary_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSummaryTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both ids are absent, the error names rv_template_list, since it is checked first.
    missingId: {
      id = R.id.rv_template_list;
      RecyclerView rvTemplateList = rootView.findViewById(id);
      if (rvTemplateList == null) {
        break missingId;
      }

      id = R.id.tv_template_type;
      TextView tvTemplateType = rootView.findViewById(id);
      if (tvTemplateType == null) {
        break missingId;
      }

      return new AdapterSummaryTemplateBinding((ConstraintLayout) rootView, rvTemplateList,
          tvTemplateType);
    }
    // Reached only after a break. id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
