/*
 * Wraps the view_calendar layout in an object with one final field per child view, so callers
 * reach the two RecyclerViews, the ImageViews, the TextViews, the Group and the DefineTimePicker
 * without looking them up again. Both inflate methods inflate the layout and then hand the result
 * to bind, which is also the entry point for a tree that is already inflated. bind looks up every
 * child by id before it calls the private constructor. The first lookup that comes back null ends
 * the bind with a NullPointerException naming that id, so an instance always has every public
 * field set.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.datePick.DefineTimePicker;

public final class ViewCalendarBinding implements ViewBinding {
  /**
   * The top of the layout, typed as a NestedScrollView; getRoot returns it, and bind searched
   * below it for every other field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Holds a TextView, not an ImageView, so text calls work on it and image calls do not compile.
   */
  @NonNull
  public final TextView ivCalendarHour;

  @NonNull
  public final ImageView ivCalendarTime;

  @NonNull
  public final ImageView ivClickNextMonth;

  @NonNull
  public final ImageView ivClickNextYear;

  @NonNull
  public final ImageView ivPreClickMonth;

  @NonNull
  public final ImageView ivPreClickYear;

  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Group timeOperation;

  /**
   * Looked up by the id timePicker and cast to the app's DefineTimePicker class, so the layout
   * must declare that class at this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final DefineTimePicker timePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final View viewDrive;

  @NonNull
  public final View viewDrive1;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all twenty
   * lookups have succeeded.
   */
  private ViewCalendarBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout con1,
      @NonNull ImageView ivArrow, @NonNull TextView ivCalendarHour, @NonNull ImageView ivCalendarTime,
      @NonNull ImageView ivClickNextMonth, @NonNull ImageView ivClickNextYear,
      @NonNull ImageView ivPreClickMonth, @NonNull ImageView ivPreClickYear,
      @NonNull RecyclerView recyclerDate, @NonNull RecyclerView recyclerview,
      @NonNull Group timeOperation, @NonNull DefineTimePicker timePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvClearDate, @NonNull TextView tvDateTime, @NonNull TextView tvFinish,
      @NonNull TextView tvSetTime, @NonNull View viewDrive, @NonNull View viewDrive1) {
    this.rootView = rootView;
    this.con1 = con1;
    this.ivArrow = ivArrow;
    this.ivCalendarHour = ivCalendarHour;
    this.ivCalendarTime = ivCalendarTime;
    this.ivClickNextMonth = ivClickNextMonth;
    this.ivClickNextYear = ivClickNextYear;
    this.ivPreClickMonth = ivPreClickMonth;
    this.ivPreClickYear = ivPreClickYear;
    this.recyclerDate = recyclerDate;
    this.recyclerview = recyclerview;
    this.timeOperation = timeOperation;
    this.timePicker = timePicker;
    this.tvCancel = tvCancel;
    this.tvClearDate = tvClearDate;
    this.tvDateTime = tvDateTime;
    this.tvFinish = tvFinish;
    this.tvSetTime = tvSetTime;
    this.viewDrive = viewDrive;
    this.viewDrive1 = viewDrive1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached; the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still supplies layout params for the root during
   * inflation, but the root is not added to it.
   */
  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, whether it came from inflate or from
   * the caller.
   */
  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break jumps past the return to the code after this block, with id still holding the id
    // that was not found.
    missingId: {
      // For example, if con1 and iv_arrow are found but iv_calendar_hour is not, the break comes
      // with id equal to R.id.iv_calendar_hour, and the exception names that view; the lookups
      // after it are never run.
      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_calendar_hour;
      TextView ivCalendarHour = rootView.findViewById(id);
      if (ivCalendarHour == null) {
        break missingId;
      }

      id = R.id.iv_calendar_time;
      ImageView ivCalendarTime = rootView.findViewById(id);
      if (ivCalendarTime == null) {
        break missingId;
      }

      id = R.id.iv_click_next_month;
      ImageView ivClickNextMonth = rootView.findViewById(id);
      if (ivClickNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_click_next_year;
      ImageView ivClickNextYear = rootView.findViewById(id);
      if (ivClickNextYear == null) {
        break missingId;
      }

      id = R.id.iv_pre_click_month;
      ImageView ivPreClickMonth = rootView.findViewById(id);
      if (ivPreClickMonth == null) {
        break missingId;
      }

      id = R.id.iv_pre_click_year;
      ImageView ivPreClickYear = rootView.findViewById(id);
      if (ivPreClickYear == null) {
        break missingId;
      }

      id = R.id.recycler_date;
      RecyclerView recyclerDate = rootView.findViewById(id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.time_operation;
      Group timeOperation = rootView.findViewById(id);
      if (timeOperation == null) {
        break missingId;
      }

      id = R.id.timePicker;
      DefineTimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_date;
      TextView tvClearDate = rootView.findViewById(id);
      if (tvClearDate == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      TextView tvSetTime = rootView.findViewById(id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.view_drive;
      View viewDrive = rootView.findViewById(id);
      if (viewDrive == null) {
        break missingId;
      }

      id = R.id.view_drive1;
      View viewDrive1 = rootView.findViewById(id);
      if (viewDrive1 == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root that is not a NestedScrollView throws
      // ClassCastException only once every child has been found.
      return new ViewCalendarBinding((NestedScrollView) rootView, con1, ivArrow, ivCalendarHour,
          ivCalendarTime, ivClickNextMonth, ivClickNextYear, ivPreClickMonth, ivPreClickYear,
          recyclerDate, recyclerview, timeOperation, timePicker, tvCancel, tvClearDate, tvDateTime,
          tvFinish, tvSetTime, viewDrive, viewDrive1);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
