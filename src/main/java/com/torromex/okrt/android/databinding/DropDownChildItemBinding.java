/*
 * Wraps the drop_down_child_item layout, whose root is a single CheckedTextView, so the root and
 * its one named view are the same object; both inflate overloads build the view and pass it to
 * bind.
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

public final class DropDownChildItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final CheckedTextView childDrop;

  private DropDownChildItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView childDrop) {
    this.rootView = rootView;
    this.childDrop = childDrop;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets parent supply layout params without attaching; the
    // addView below attaches only on request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.drop_down_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownChildItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup, since the root is the view itself; a root that is not a
    // CheckedTextView fails here with ClassCastException.
    CheckedTextView childDrop = (CheckedTextView) rootView;

    return new DropDownChildItemBinding((CheckedTextView) rootView, childDrop);
  }
}
