/*
 * Binds the view_wb_project_view layout to typed fields, so callers reach its image, two linear
 * containers, list and two text views without repeated lookups. Both inflate overloads build the
 * view tree from that layout and pass it to bind. bind resolves every required child by id and
 * only then calls the private constructor. A binding is therefore either complete, with all fields
 * non-null, or never created: a missing child raises NullPointerException naming that id. The root
 * must be a FrameLayout, since bind casts it to one and getRoot returns that type.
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

public final class ViewWbProjectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final LinearLayout llProjectNull;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewWbProjectViewBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ifvView,
      @NonNull LinearLayout llProjectNull, @NonNull LinearLayout llShowMore,
      @NonNull RecyclerView rvItems, @NonNull TextView tvName, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.llProjectNull = llProjectNull;
    this.llShowMore = llShowMore;
    this.rvItems = rvItems;
    this.tvName = tvName;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWbProjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbProjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can build the root's layout
    // params from it while this method decides on attaching. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_wb_project_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbProjectViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.ll_project_null;
      LinearLayout llProjectNull = rootView.findViewById(id);
      if (llProjectNull == null) {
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

      // A root that is not a FrameLayout fails here with ClassCastException, even though every
      // child was found.
      return new ViewWbProjectViewBinding((FrameLayout) rootView, ifvView, llProjectNull,
          llShowMore, rvItems, tvName, tvTotalNum);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if
    // ll_show_more is absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
