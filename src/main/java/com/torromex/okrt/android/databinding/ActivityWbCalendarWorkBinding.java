/*
 * Wraps the activity_wb_calendar_work layout, a ConstraintLayout root with ten required child
 * views, including a CalendarLayout, a CalendarView, a NestedScrollView and a RecyclerView. Either
 * inflate overload inflates the layout and passes the root to bind, and bind can also be given a
 * tree built elsewhere. bind finds every child by id before the private constructor runs, so a
 * returned binding never holds a null field; a missing child makes it throw instead.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.calendarview.CalendarLayout;
import com.torromex.okrt.android.calendarview.CalendarView;

public final class ActivityWbCalendarWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * bind casts the view with id tv_finish to ImageView, so in this layout that id must sit on an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvRollBack;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed as plain View, so a view of any class carrying the view_divider id satisfies bind; only
   * its absence fails.
   */
  @NonNull
  public final View viewDivider;

  private ActivityWbCalendarWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull NestedScrollView nestedScrollview, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvItems, @NonNull ImageView tvFinish, @NonNull TextView tvMonthDay,
      @NonNull TextView tvRollBack, @NonNull TextView tvYear, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.nestedScrollview = nestedScrollview;
    this.rlTitle = rlTitle;
    this.rvItems = rvItems;
    this.tvFinish = tvFinish;
    this.tvMonthDay = tvMonthDay;
    this.tvRollBack = tvRollBack;
    this.tvYear = tvYear;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWbCalendarWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbCalendarWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so inflate returns the inflated root itself. With
    // attachToParent true the root is then added to parent, and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wb_calendar_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbCalendarWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids such as rl_title and tv_finish are also used by other layouts' bindings in the same R
    // class, so each lookup is limited to rootView's subtree. Binding the wrong tree can still
    // succeed if it happens to contain views with these same ids and types.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_roll_back;
      TextView tvRollBack = rootView.findViewById(id);
      if (tvRollBack == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ActivityWbCalendarWorkBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, nestedScrollview, rlTitle, rvItems, tvFinish, tvMonthDay, tvRollBack,
          tvYear, viewDivider);
    }
    // For example, if calendarLayout and calendarView are found but nested_scrollview is not, the
    // later lookups are skipped and id still holds R.id.nested_scrollview. The message then ends
    // with id/nested_scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
