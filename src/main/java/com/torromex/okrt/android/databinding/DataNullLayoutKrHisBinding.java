/*
 * Wraps the data_null_layout_kr_his layout, which exposes no child views. bind only checks for
 * null, casts the root to ConstraintLayout and stores it for getRoot.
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

public final class DataNullLayoutKrHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DataNullLayoutKrHisBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNullLayoutKrHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutKrHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.data_null_layout_kr_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutKrHisBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DataNullLayoutKrHisBinding((ConstraintLayout) rootView);
  }
}
