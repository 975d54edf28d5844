/*
 * Gives typed access to the views of the adapter_advance_progress layout, whose root is a
 * ConstraintLayout holding a RelativeLayout, an ImageFilterView, a NestedRecycleview and a
 * TextView. inflate builds the tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind resolves the four children by id and fails on the first one that is
 * absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdapterAdvanceProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final ImageFilterView okrHead;

  @NonNull
  public final NestedRecycleview rvListInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes it four non-null children.
   */
  private AdapterAdvanceProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llInfo, @NonNull ImageFilterView okrHead,
      @NonNull NestedRecycleview rvListInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.okrHead = okrHead;
    this.rvListInfo = rvListInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdvanceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdvanceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind always gets the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.adapter_advance_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdvanceProgressBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. If
    // okr_head is absent, the message names okr_head and rv_list_info is never searched.
    missingId: {
      id = R.id.ll_info;
      RelativeLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.okr_head;
      ImageFilterView okrHead = rootView.findViewById(id);
      if (okrHead == null) {
        break missingId;
      }

      id = R.id.rv_list_info;
      NestedRecycleview rvListInfo = rootView.findViewById(id);
      if (rvListInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a ConstraintLayout.
      return new AdapterAdvanceProgressBinding((ConstraintLayout) rootView, llInfo, okrHead,
          rvListInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
