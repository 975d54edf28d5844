/*
 * Gives typed access to the item_checked_text_start layout, whose root is a single
 * CheckedTextView. bind needs no id lookups: the root itself is the only bound view, so getRoot
 * and checktext refer to the same object.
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

public final class ItemCheckedTextStartBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checktext;

  private ItemCheckedTextStartBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checktext) {
    this.rootView = rootView;
    this.checktext = checktext;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckedTextStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckedTextStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checked_text_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckedTextStartBinding bind(@NonNull View rootView) {
    // Explicit check, since bind does not call findViewById and would otherwise fail later on the
    // cast instead of naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checked text view itself; a layout whose root is another view type throws
    // ClassCastException here.
    CheckedTextView checktext = (CheckedTextView) rootView;

    // Both arguments are the same object, so changes made through checktext and through getRoot
    // affect one view.
    return new ItemCheckedTextStartBinding((CheckedTextView) rootView, checktext);
  }
}
