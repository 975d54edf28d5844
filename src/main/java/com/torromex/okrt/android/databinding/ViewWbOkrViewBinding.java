/*
 * Holds typed references to the views of layout view_wb_okr_view, including a NestedRecycleview
 * list. Both inflate overloads build the tree and pass its root to bind, which looks up eight
 * child IDs in a fixed order and throws NullPointerException at the first absent one. Once all are
 * found the private constructor stores them, so every public field is non-null; getRoot returns
 * the FrameLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ViewWbOkrViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final LinearLayout llOkrNull;

  @NonNull
  public final LinearLayout llShowMore;

  /**
   * Declared as NestedRecycleview, so the layout element with ID rv_items must be that class or a
   * subclass; a different view type fails with ClassCastException in bind.
   */
  @NonNull
  public final NestedRecycleview rvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvSelectDepart;

  @NonNull
  public final TextView tvTotalNum;

  private ViewWbOkrViewBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ifvView,
      @NonNull LinearLayout llOkrNull, @NonNull LinearLayout llShowMore,
      @NonNull NestedRecycleview rvItems, @NonNull TextView tvName, @NonNull TextView tvSelectCycle,
      @NonNull TextView tvSelectDepart, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.llOkrNull = llOkrNull;
    this.llShowMore = llShowMore;
    this.rvItems = rvItems;
    this.tvName = tvName;
    this.tvSelectCycle = tvSelectCycle;
    this.tvSelectDepart = tvSelectDepart;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWbOkrViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbOkrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the layout root; the parent only lends layout
    // parameters, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_wb_okr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbOkrViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here, leaving id at the ID that was not found.
    missingId: {
      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.ll_okr_null;
      LinearLayout llOkrNull = rootView.findViewById(id);
      if (llOkrNull == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.rv_items;
      NestedRecycleview rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_cycle;
      TextView tvSelectCycle = rootView.findViewById(id);
      if (tvSelectCycle == null) {
        break missingId;
      }

      id = R.id.tv_select_depart;
      TextView tvSelectDepart = rootView.findViewById(id);
      if (tvSelectDepart == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached when all eight lookups succeed; casting rootView to FrameLayout is the final
      // requirement.
      return new ViewWbOkrViewBinding((FrameLayout) rootView, ifvView, llOkrNull, llShowMore,
          rvItems, tvName, tvSelectCycle, tvSelectDepart, tvTotalNum);
    }
    // Example: with ll_show_more absent, ifv_view and ll_okr_null resolve, id is
    // R.id.ll_show_more, and the exception gives that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
