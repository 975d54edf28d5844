/*
 * Wraps a layout rooted at a FrameLayout and exposes an ImageFilterView, two LinearLayouts, a
 * RecyclerView and three text views as non-null fields. inflate produces the view tree and calls
 * bind. bind resolves the seven children in a fixed order and constructs the binding only if all
 * are found; otherwise it throws with the missing resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ViewWbInSightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final LinearLayout llInSightNull;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalNum;

  private ViewWbInSightBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ifvView,
      @NonNull LinearLayout llInSightNull, @NonNull LinearLayout llShowMore,
      @NonNull RecyclerView rvItems, @NonNull TextView tvHistory, @NonNull TextView tvName,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.llInSightNull = llInSightNull;
    this.llShowMore = llShowMore;
    this.rvItems = rvItems;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself, narrowed from View, so callers can add or remove children on
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static ViewWbInSightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the view is created detached and its root layout
    // params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbInSightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wb_in_sight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbInSightBinding bind(@NonNull View rootView) {
    // Example: if the layout has ifv_view and ll_in_sight_null but lacks ll_show_more, id is last
    // set to ll_show_more. The break then skips the remaining four lookups, and the message
    // reports that ID.
    int id;
    missingId: {
      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.ll_in_sight_null;
      LinearLayout llInSightNull = rootView.findViewById(id);
      if (llInSightNull == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Runs only after all seven children are found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ViewWbInSightBinding((FrameLayout) rootView, ifvView, llInSightNull, llShowMore,
          rvItems, tvHistory, tvName, tvTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
