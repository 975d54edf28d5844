/*
 * Wraps the adapter_single_chose layout, whose root is itself a CheckedTextView. No child lookup
 * is done, so bind cannot fail for a missing id. It fails only on a null view or a root of another
 * type.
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

import java.util.Objects;

public final class AdapterSingleChoseBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CheckedTextView childRepeatWay;

  private AdapterSingleChoseBinding(@NonNull CheckedTextView rootView,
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
  public static AdapterSingleChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSingleChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root stays the CheckedTextView. When attachToParent is true, it is
    // added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_single_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSingleChoseBinding bind(@NonNull View rootView) {
    // Rejects null up front with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws a ClassCastException if the layout root is not a CheckedTextView.
    CheckedTextView childRepeatWay = (CheckedTextView) rootView;

    return new AdapterSingleChoseBinding((CheckedTextView) rootView, childRepeatWay);
  }
}
