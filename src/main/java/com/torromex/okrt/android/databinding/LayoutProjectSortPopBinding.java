/*
 * Binds layout_project_sort_pop, a LinearLayout root holding one ListView, so callers reach the
 * list through lvValuelist. bind looks up lv_valuelist under the root and returns the binding, or
 * throws a NullPointerException naming that id when it is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutProjectSortPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvValuelist;

  private LayoutProjectSortPopBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvValuelist) {
    this.rootView = rootView;
    this.lvValuelist = lvValuelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectSortPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectSortPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root. The optional parent
    // only supplies layout parameters, and the root is added to it below when requested.
    View root = inflater.inflate(R.layout.layout_project_sort_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectSortPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_valuelist;
      ListView lvValuelist = rootView.findViewById(id);
      if (lvValuelist == null) {
        break missingId;
      }

      return new LayoutProjectSortPopBinding((LinearLayout) rootView, lvValuelist);
    }
    // Only one lookup can break out of the block, so id here is always lv_valuelist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
