/*
 * Binds the performance_complete_value_entry_edit_item layout, which must have a LinearLayout
 * root, to one EditText and two TextViews. Control goes from inflate to bind to the private
 * constructor; bind looks up et, tv_name and tv_unit in that order and stops at the first one
 * absent. The resulting object holds only final references, so it always reflects the single view
 * tree it was bound to.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PerformanceCompleteValueEntryEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private PerformanceCompleteValueEntryEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText et, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.et = et;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceCompleteValueEntryEditItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceCompleteValueEntryEditItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout params only; attachment, when
    // requested, happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.performance_complete_value_entry_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceCompleteValueEntryEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Only reached after all three lookups found their views; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new PerformanceCompleteValueEntryEditItemBinding((LinearLayout) rootView, et, tvName,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
