/*
 * Wraps the view_define_time_picker layout, a LinearLayout with an hour and a minute NumberPicker.
 * inflate hands the inflated root to bind, which finds both pickers by id and throws a
 * NullPointerException naming the first one that is missing.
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
import com.torromex.okrt.android.datePick.number_picker.NumberPicker;

public final class ViewDefineTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDatetimeHour;

  @NonNull
  public final NumberPicker npDatetimeMinute;

  private ViewDefineTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npDatetimeHour, @NonNull NumberPicker npDatetimeMinute) {
    this.rootView = rootView;
    this.npDatetimeHour = npDatetimeHour;
    this.npDatetimeMinute = npDatetimeMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefineTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefineTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_define_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefineTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The hour picker is looked up first, so if both pickers are missing only np_datetime_hour
      // is named.
      id = R.id.np_datetime_hour;
      NumberPicker npDatetimeHour = rootView.findViewById(id);
      if (npDatetimeHour == null) {
        break missingId;
      }

      id = R.id.np_datetime_minute;
      NumberPicker npDatetimeMinute = rootView.findViewById(id);
      if (npDatetimeMinute == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a root of another type throws
      // ClassCastException here.
      return new ViewDefineTimePickerBinding((LinearLayout) rootView, npDatetimeHour,
          npDatetimeMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
