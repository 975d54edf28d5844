/*
 * Binds the view_workbench_item layout, whose root is a LinearLayout, to typed fields for an
 * image, a linear container, a NestedRecycleview and three text views. inflate parses the layout
 * and passes the root to bind. bind resolves each child by id and calls the private constructor
 * only once all of them are found. A returned binding is thus fully populated, and a missing child
 * raises NullPointerException carrying its resource name.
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

public final class ViewWorkbenchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final NestedRecycleview rvCreateList;

  @NonNull
  public final TextView tvCreateMore;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView viewName;

  /**
   * Private; bind supplies every argument only after null-checking it.
   */
  private ViewWorkbenchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreate,
      @NonNull LinearLayout llCreate, @NonNull NestedRecycleview rvCreateList,
      @NonNull TextView tvCreateMore, @NonNull TextView tvTotalNum, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.ivCreate = ivCreate;
    this.llCreate = llCreate;
    this.rvCreateList = rvCreateList;
    this.tvCreateMore = tvCreateMore;
    this.tvTotalNum = tvTotalNum;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkbenchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless tree; the caller must attach getRoot() before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkbenchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attach false, the inflater still derives layout params from that
    // parent. attachToParent true needs the parent non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_workbench_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkbenchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Children are checked in this order, so the first missing one in this sequence is the one
      // named in the error.
      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.rv_create_list;
      // The lookup demands a NestedRecycleview; a different class under rv_create_list throws
      // ClassCastException rather than the missing-view error.
      NestedRecycleview rvCreateList = rootView.findViewById(id);
      if (rvCreateList == null) {
        break missingId;
      }

      id = R.id.tv_create_more;
      TextView tvCreateMore = rootView.findViewById(id);
      if (tvCreateMore == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextView viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException here.
      return new ViewWorkbenchItemBinding((LinearLayout) rootView, ivCreate, llCreate, rvCreateList,
          tvCreateMore, tvTotalNum, viewName);
    }
    // id holds the failed lookup. For example, if view_name is absent, the message carries
    // view_name's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
