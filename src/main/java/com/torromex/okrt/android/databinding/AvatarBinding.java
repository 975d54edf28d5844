/*
 * Binds the avatar layout, a single ImageFilterView with no children, and exposes it through
 * getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

import java.util.Objects;

public final class AvatarBinding implements ViewBinding {
  @NonNull
  private final ImageFilterView rootView;

  private AvatarBinding(@NonNull ImageFilterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout parameters from parent without
    // attaching it. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming rootView. A root of any
    // other class fails the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new AvatarBinding((ImageFilterView) rootView);
  }
}
