/*
 * Holds only the root of the data_null_layout_kr_task layout. With no child views to find, bind
 * reduces to a null check and a cast to ConstraintLayout.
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

public final class DataNullLayoutKrTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DataNullLayoutKrTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNullLayoutKrTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutKrTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built unattached so that attaching is an explicit addView; with attachToParent true a null
    // parent cannot be used.
    View root = inflater.inflate(R.layout.data_null_layout_kr_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutKrTaskBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException naming rootView, before the cast that rejects
    // non-ConstraintLayout roots.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DataNullLayoutKrTaskBinding((ConstraintLayout) rootView);
  }
}
