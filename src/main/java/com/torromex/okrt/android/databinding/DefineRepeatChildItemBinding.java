/*
 * Binds a layout whose root is itself a CheckedTextView. inflate builds the layout from its
 * resource and passes the root to bind, which checks it for null and casts it, then exposes the
 * same widget through getRoot and as childRepeatWay.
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

public final class DefineRepeatChildItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is the same object as rootView, because the root view is this widget and there is no
   * child to look up.
   */
  @NonNull
  public final CheckedTextView childRepeatWay;

  private DefineRepeatChildItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView childRepeatWay) {
    this.rootView = rootView;
    this.childRepeatWay = childRepeatWay;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefineRepeatChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefineRepeatChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.define_repeat_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefineRepeatChildItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for. A root of any other type throws
    // ClassCastException here.
    CheckedTextView childRepeatWay = (CheckedTextView) rootView;

    return new DefineRepeatChildItemBinding((CheckedTextView) rootView, childRepeatWay);
  }
}
