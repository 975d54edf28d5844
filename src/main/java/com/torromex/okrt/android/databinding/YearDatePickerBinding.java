/*
 * Binds the year_date_picker layout, a LinearLayout root with three text views and a
 * DatePickerView, to typed fields. inflate parses the layout and passes its root to bind. bind
 * resolves each child by id and constructs the binding only when all four are present. Callers
 * therefore get either a complete binding or a NullPointerException naming the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.DatePicker.DatePickerView;

public final class YearDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DatePickerView yearYear;

  /**
   * Private; instances are built only by bind once every child is found.
   */
  private YearDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle, @NonNull DatePickerView yearYear) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.yearYear = yearYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching waits for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.year_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year_year;
      // A view under year_year that is not a DatePickerView throws ClassCastException here instead
      // of the missing-view error.
      DatePickerView yearYear = rootView.findViewById(id);
      if (yearYear == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other class throws ClassCastException.
      return new YearDatePickerBinding((LinearLayout) rootView, tvCancle, tvSelect, tvTitle,
          yearYear);
    }
    // Reached only by break, with id on the failed lookup. For example, a missing tv_select yields
    // tv_select's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
