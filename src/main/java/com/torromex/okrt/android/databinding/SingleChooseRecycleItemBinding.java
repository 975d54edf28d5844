/*
 * Gives typed access to the single_choose_recycle_item layout, whose root is a single
 * SuperTextView. There are no children to find, so bind only checks and casts the root. Attaching,
 * when requested, is a separate addView on the parent after inflation.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class SingleChooseRecycleItemBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private SingleChooseRecycleItemBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChooseRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChooseRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater apply the parent's layout
    // params; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.single_choose_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChooseRecycleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the view is not a SuperTextView.
    return new SingleChooseRecycleItemBinding((SuperTextView) rootView);
  }
}
