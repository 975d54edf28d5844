/*
 * Binds the ll_wb_task_data_null layout, which exposes no child views; the binding only carries
 * the LinearLayout root returned by getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LlWbTaskDataNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LlWbTaskDataNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlWbTaskDataNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlWbTaskDataNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ll_wb_task_data_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlWbTaskDataNullBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; a non-null root of the
    // wrong type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LlWbTaskDataNullBinding((LinearLayout) rootView);
  }
}
