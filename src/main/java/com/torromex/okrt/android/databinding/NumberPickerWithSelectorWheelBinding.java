/*
 * Differs from a standalone layout binding: inflate adds the layout's views straight into the
 * given parent, and the parent itself becomes the binding root. bind then finds the single
 * CustomEditText inside that parent by id and throws if it is absent. Only a non-null parent is
 * accepted, because the views have nowhere else to go.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.datePick.number_picker.NumberPicker;

import java.util.Objects;

public final class NumberPickerWithSelectorWheelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker.CustomEditText npNumberpickerInput;

  private NumberPickerWithSelectorWheelBinding(@NonNull View rootView,
      @NonNull NumberPicker.CustomEditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it. A null parent fails
    // here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The returned view is ignored, because the binding is rooted at parent.
    inflater.inflate(R.layout.number_picker_with_selector_wheel, parent);
    // Binds against the parent, not a new root. getRoot therefore returns the ViewGroup passed in,
    // and the lookup searches that parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      NumberPicker.CustomEditText npNumberpickerInput = rootView.findViewById(R.id.np__numberpicker_input);
      if (npNumberpickerInput == null) {
        id = R.id.np__numberpicker_input;
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View. Any View type is accepted
      // here, unlike the bindings with a typed root.
      return new NumberPickerWithSelectorWheelBinding(rootView, npNumberpickerInput);
    }
    // Converts the id into its resource name, ending in id/np__numberpicker_input, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
