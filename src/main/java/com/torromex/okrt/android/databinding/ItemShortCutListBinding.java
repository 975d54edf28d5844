/*
 * Wraps a layout whose root is itself a single CheckedTextView, so the binding needs no child
 * lookups: ctvShortCut and the root are the same object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemShortCutListBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctvShortCut;

  private ItemShortCutListBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctvShortCut) {
    this.rootView = rootView;
    this.ctvShortCut = ctvShortCut;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortCutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortCutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_short_cut_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortCutListBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, this one checks its argument explicitly and throws a
    // NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a CheckedTextView; both fields
    // are then set to this one view.
    CheckedTextView ctvShortCut = (CheckedTextView) rootView;

    return new ItemShortCutListBinding((CheckedTextView) rootView, ctvShortCut);
  }
}
