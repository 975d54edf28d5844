/*
 * Binds the adapter_calendar layout, whose root is itself a single TextView. The root and
 * tvCancelDay therefore refer to the same view, and no child lookup is needed.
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

public final class AdapterCalendarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCancelDay;

  /**
   * When built by bind, both arguments are the same object.
   */
  private AdapterCalendarBinding(@NonNull TextView rootView, @NonNull TextView tvCancelDay) {
    this.rootView = rootView;
    this.tvCancelDay = tvCancelDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarBinding bind(@NonNull View rootView) {
    // With no findViewById call there is no missing-ID path, so a null root is rejected here
    // instead. A root that is not a TextView fails in the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView tvCancelDay = (TextView) rootView;

    return new AdapterCalendarBinding((TextView) rootView, tvCancelDay);
  }
}
