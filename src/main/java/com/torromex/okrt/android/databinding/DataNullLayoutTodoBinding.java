/*
 * Wraps a layout whose only tracked view is its ConstraintLayout root. Both inflate overloads
 * create the view tree and pass its root to bind, which checks for null and casts it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DataNullLayoutTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DataNullLayoutTodoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNullLayoutTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attaching is left to
    // the step below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.data_null_layout_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutTodoBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so without this check a null view would be stored. A root of
    // another type fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DataNullLayoutTodoBinding((ConstraintLayout) rootView);
  }
}
