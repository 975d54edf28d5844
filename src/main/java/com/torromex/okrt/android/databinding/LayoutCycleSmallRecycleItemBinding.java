/*
 * Wraps layout_cycle_small_recycle_item, whose only view is its TextView root. inflate creates it
 * and passes it to bind, and bind casts it into the binding with no child lookups.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutCycleSmallRecycleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCycleSmallRecycleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCycleSmallRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCycleSmallRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_cycle_small_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCycleSmallRecycleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView; the root is the whole
    // layout, so nothing else is searched.
    return new LayoutCycleSmallRecycleItemBinding((TextView) rootView);
  }
}
