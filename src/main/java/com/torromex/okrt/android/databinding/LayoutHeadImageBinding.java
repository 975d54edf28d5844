/*
 * Binds layout_head_image, whose root is itself an ImageFilterView, so the root and headImg are
 * the same object and no child is looked up.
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

public final class LayoutHeadImageBinding implements ViewBinding {
  @NonNull
  private final ImageFilterView rootView;

  /**
   * Refers to the same view as getRoot(), so changes made through either one are seen through
   * both.
   */
  @NonNull
  public final ImageFilterView headImg;

  private LayoutHeadImageBinding(@NonNull ImageFilterView rootView,
      @NonNull ImageFilterView headImg) {
    this.rootView = rootView;
    this.headImg = headImg;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The head image is the root itself, obtained by cast rather than findViewById; a root of
    // another class throws ClassCastException here.
    ImageFilterView headImg = (ImageFilterView) rootView;

    return new LayoutHeadImageBinding((ImageFilterView) rootView, headImg);
  }
}
