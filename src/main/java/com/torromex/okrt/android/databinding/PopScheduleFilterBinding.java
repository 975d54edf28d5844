/*
 * Wraps the pop_schedule_filter layout in a holder with its LinearLayout root and five TextViews.
 * inflate produces the view tree and hands it to bind. bind searches the tree for each TextView by
 * ID and either returns a holder with all five or throws a NullPointerException naming the first
 * ID it could not find.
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

public final class PopScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pop3dayView;

  @NonNull
  public final TextView popDayView;

  @NonNull
  public final TextView popLinearView;

  @NonNull
  public final TextView popMonthView;

  @NonNull
  public final TextView popOrderSchedule;

  private PopScheduleFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView pop3dayView,
      @NonNull TextView popDayView, @NonNull TextView popLinearView,
      @NonNull TextView popMonthView, @NonNull TextView popOrderSchedule) {
    this.rootView = rootView;
    this.pop3dayView = pop3dayView;
    this.popDayView = popDayView;
    this.popLinearView = popLinearView;
    this.popMonthView = popMonthView;
    this.popOrderSchedule = popOrderSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the caller to place
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here only supplies LayoutParams, since attachment is decided by
    // attachToParent below. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScheduleFilterBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is pop_3day_view, pop_day_view, pop_linear_view, pop_month_view,
    // pop_order_schedule. A null result breaks out of this block with id still set to the ID
    // searched last.
    missingId: {
      id = R.id.pop_3day_view;
      TextView pop3dayView = rootView.findViewById(id);
      if (pop3dayView == null) {
        break missingId;
      }

      id = R.id.pop_day_view;
      TextView popDayView = rootView.findViewById(id);
      if (popDayView == null) {
        break missingId;
      }

      id = R.id.pop_linear_view;
      TextView popLinearView = rootView.findViewById(id);
      if (popLinearView == null) {
        break missingId;
      }

      id = R.id.pop_month_view;
      TextView popMonthView = rootView.findViewById(id);
      if (popMonthView == null) {
        break missingId;
      }

      id = R.id.pop_order_schedule;
      TextView popOrderSchedule = rootView.findViewById(id);
      if (popOrderSchedule == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopScheduleFilterBinding((LinearLayout) rootView, pop3dayView, popDayView,
          popLinearView, popMonthView, popOrderSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
