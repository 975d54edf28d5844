/*
 * Wraps the single_choose_recycle_item2 layout, whose root is itself a SuperTextView. With no
 * child IDs to look up, binding is just a cast of the inflated root. Both inflate overloads
 * inflate without attaching, add the root to the parent if asked, then call bind.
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

public final class SingleChooseRecycleItem2Binding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private SingleChooseRecycleItem2Binding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChooseRecycleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChooseRecycleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_choose_recycle_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChooseRecycleItem2Binding bind(@NonNull View rootView) {
    // Reports a null root under the parameter name instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new SingleChooseRecycleItem2Binding((SuperTextView) rootView);
  }
}
