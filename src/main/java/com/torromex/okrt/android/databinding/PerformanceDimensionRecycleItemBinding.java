/*
 * Binds a small item whose LinearLayout root holds a title TextView and a top line view, giving
 * typed access to both. inflate builds the tree from the layout resource, and bind resolves the
 * two children, throwing if either is missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PerformanceDimensionRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopLine;

  private PerformanceDimensionRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceDimensionRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceDimensionRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView after
    // inflation and not by the inflater.
    View root = inflater.inflate(R.layout.performance_dimension_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceDimensionRecycleItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root type fails this cast with
      // ClassCastException after both lookups succeed.
      return new PerformanceDimensionRecycleItemBinding((LinearLayout) rootView, tvTitle, vTopLine);
    }
    // id still holds the failed lookup, so a missing v_top_line is named here even when tv_title
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
