/*
 * Holds typed references to the views of layout view_wb_project_milepost. inflate builds the tree
 * and passes its root to bind, which looks up seven child IDs in a fixed order and throws
 * NullPointerException at the first one absent. The lcvItem field is not looked up: it is the root
 * itself, so it and getRoot return the same FrameLayout. Every public field is non-null once
 * construction finishes.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ViewWbProjectMilepostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final ImageView ivRelated;

  /**
   * Same object as rootView; bind casts the root directly instead of searching for a child.
   */
  @NonNull
  public final FrameLayout lcvItem;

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

  private ViewWbProjectMilepostBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ifvView, @NonNull ImageView ivRelated, @NonNull FrameLayout lcvItem,
      @NonNull LinearLayout llProjectNull, @NonNull LinearLayout llShowMore,
      @NonNull RecyclerView rvItems, @NonNull TextView tvName, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.ivRelated = ivRelated;
    this.lcvItem = lcvItem;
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
  public static ViewWbProjectMilepostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbProjectMilepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout root, so attachToRoot is false and attaching is done by hand; a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_wb_project_milepost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbProjectMilepostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to the ID that was not found.
    missingId: {
      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.iv_related;
      ImageView ivRelated = rootView.findViewById(id);
      if (ivRelated == null) {
        break missingId;
      }

      // This cast runs between the lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, before ll_project_null and later IDs are checked, whereas a
      // missing ifv_view or iv_related is reported first.
      FrameLayout lcvItem = (FrameLayout) rootView;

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

      return new ViewWbProjectMilepostBinding((FrameLayout) rootView, ifvView, ivRelated, lcvItem,
          llProjectNull, llShowMore, rvItems, tvName, tvTotalNum);
    }
    // Example: with rv_items absent, the lookups through ll_show_more resolve, id is
    // R.id.rv_items, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
