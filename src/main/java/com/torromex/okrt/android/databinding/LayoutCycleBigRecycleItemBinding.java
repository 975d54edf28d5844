/*
 * Wraps the layout_cycle_big_recycle_item layout, whose root is a single TextView, so callers get
 * it typed with no lookup. inflate builds the view and passes it to bind, which casts and stores
 * it.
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

public final class LayoutCycleBigRecycleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCycleBigRecycleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCycleBigRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCycleBigRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and inflate returns the inflated root
    // instead of the parent, which bind needs. Attaching, if wanted, is done separately below, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_cycle_big_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCycleBigRecycleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCycleBigRecycleItemBinding((TextView) rootView);
  }
}
