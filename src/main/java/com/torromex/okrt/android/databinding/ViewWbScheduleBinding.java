/*
 * Binds the view_wb_schedule layout: a calendar container and calendar, a constraint item, an
 * image, two linear containers, a list, five text views and a divider. Each inflate overload
 * parses that layout and delegates to bind. bind looks up each child by id in a fixed order and
 * stops at the first absent one. Only when all fourteen are found does it call the private
 * constructor, so a returned binding never has a null field. The root is cast to FrameLayout,
 * which getRoot exposes unchanged.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.calendarview.CalendarLayout;
import com.torromex.okrt.android.calendarview.CalendarView;

public final class ViewWbScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final LinearLayout llCanlendarNull;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRollBack;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed as plain View, so any view class under view_divider satisfies the lookup, but subclass
   * methods need a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; the only caller is bind, after each argument has been checked for null.
   */
  private ViewWbScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout clItem, @NonNull ImageFilterView ifvView,
      @NonNull LinearLayout llCanlendarNull, @NonNull LinearLayout llShowMore,
      @NonNull RecyclerView rvItems, @NonNull TextView tvAddTask, @NonNull TextView tvMonthDay,
      @NonNull TextView tvName, @NonNull TextView tvRollBack, @NonNull TextView tvTotalNum,
      @NonNull TextView tvYear, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clItem = clItem;
    this.ifvView = ifvView;
    this.llCanlendarNull = llCanlendarNull;
    this.llShowMore = llShowMore;
    this.rvItems = rvItems;
    this.tvAddTask = tvAddTask;
    this.tvMonthDay = tvMonthDay;
    this.tvName = tvName;
    this.tvRollBack = tvRollBack;
    this.tvTotalNum = tvTotalNum;
    this.tvYear = tvYear;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWbScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root with no parent-derived layout params; the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens only through the explicit addView
    // below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wb_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the fresh tree whether or not it was attached, so attaching never changes which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static ViewWbScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first,
      // calendarLayout if it is absent, is reported.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // findViewById is generic, so a view found under this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.ll_canlendar_null;
      LinearLayout llCanlendarNull = rootView.findViewById(id);
      if (llCanlendarNull == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_add_task;
      TextView tvAddTask = rootView.findViewById(id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_roll_back;
      TextView tvRollBack = rootView.findViewById(id);
      if (tvRollBack == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The last lookup; passing it means every field below is non-null.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The unchecked cast requires a FrameLayout root; a different root class throws
      // ClassCastException after all lookups succeeded.
      return new ViewWbScheduleBinding((FrameLayout) rootView, calendarLayout, calendarView, clItem,
          ifvView, llCanlendarNull, llShowMore, rvItems, tvAddTask, tvMonthDay, tvName, tvRollBack,
          tvTotalNum, tvYear, viewDivider);
    }
    // Only a break reaches this line, so id is the failed lookup. For example, if tv_year is
    // absent, the message names tv_year's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
