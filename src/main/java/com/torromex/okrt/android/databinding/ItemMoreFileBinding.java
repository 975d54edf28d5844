/*
 * Binds the item_more_file layout, whose root is itself a TextView, so the binding needs no
 * lookups. inflate builds the view and bind wraps it, storing the same TextView as both rootView
 * and showMoreFile.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

import java.util.Objects;

public final class ItemMoreFileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so text set here shows on the root.
   */
  @NonNull
  public final TextView showMoreFile;

  private ItemMoreFileBinding(@NonNull TextView rootView, @NonNull TextView showMoreFile) {
    this.rootView = rootView;
    this.showMoreFile = showMoreFile;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFileBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this gives a null root a NullPointerException with the message
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the view passed in is not a TextView.
    TextView showMoreFile = (TextView) rootView;

    return new ItemMoreFileBinding((TextView) rootView, showMoreFile);
  }
}
