/*
 * Holds typed references to the views of layout view_wb_okr_overview. inflate builds the tree and
 * hands its root to bind, which looks up five child IDs in a fixed order, stops at the first
 * absent one, and otherwise constructs the binding, so each public field is non-null. getRoot
 * returns the FrameLayout root.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ViewWbOkrOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvSelectDepart;

  private ViewWbOkrOverviewBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ifvView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvName, @NonNull TextView tvSelectCycle,
      @NonNull TextView tvSelectDepart) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.rvItems = rvItems;
    this.tvName = tvName;
    this.tvSelectCycle = tvSelectCycle;
    this.tvSelectDepart = tvSelectDepart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWbOkrOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned detached and without layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbOkrOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by hand so the value passed to bind is always the layout root,
    // never the parent; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_wb_okr_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbOkrOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming the view that was not found; lookup order decides
    // which ID is reported when several are absent.
    missingId: {
      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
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

      return new ViewWbOkrOverviewBinding((FrameLayout) rootView, ifvView, rvItems, tvName,
          tvSelectCycle, tvSelectDepart);
    }
    // Example: if only tv_select_cycle is absent, ifv_view, rv_items and tv_name resolve, id is
    // R.id.tv_select_cycle, and its resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
