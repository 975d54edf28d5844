/*
 * Binds the dialog_meeting_date_remind layout, a LinearLayout root that holds a month calendar
 * with previous and next month arrows and a month label, a nested list view, a scroll view, a
 * checked no-reminder option, a reminder label, a title bar and cancel and complete actions.
 * inflate creates the tree and hands it to bind. bind checks twelve children in a fixed order and
 * throws with the resource name of the first one it cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.calendarview.CalendarView;
import com.torromex.okrt.android.view.NestedListView;

public final class DialogMeetingDateRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  /**
   * This is the CalendarView from the app's own calendarview package, not
   * android.widget.CalendarView, and bind looks it up with that type.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final ImageView lastMonth;

  @NonNull
  public final NestedListView listView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final ImageView nextMonth;

  /**
   * A CheckedTextView, so it carries a checked state as well as its text.
   */
  @NonNull
  public final CheckedTextView noRemind;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvRemind;

  /**
   * Receives only views bind has already found; the root is kept private and reached through
   * getRoot.
   */
  private DialogMeetingDateRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull CalendarView calendarView, @NonNull TextView complete,
      @NonNull TextView currentMonth, @NonNull ImageView lastMonth,
      @NonNull NestedListView listView, @NonNull LinearLayout llDate,
      @NonNull ImageView nextMonth, @NonNull CheckedTextView noRemind,
      @NonNull RelativeLayout rlTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.calendarView = calendarView;
    this.complete = complete;
    this.currentMonth = currentMonth;
    this.lastMonth = lastMonth;
    this.listView = listView;
    this.llDate = llDate;
    this.nextMonth = nextMonth;
    this.noRemind = noRemind;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingDateRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached, and its XML layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingDateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so bind gets its own root; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meeting_date_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingDateRemindBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order below, and the first null breaks out with id still
    // naming that view. For example, if only scroll_view is missing, the first ten lookups pass,
    // id holds R.id.scroll_view, tv_remind is never searched, and the exception names scroll_view.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.current_month;
      TextView currentMonth = rootView.findViewById(id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.last_month;
      ImageView lastMonth = rootView.findViewById(id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.listView;
      NestedListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.next_month;
      ImageView nextMonth = rootView.findViewById(id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.no_remind;
      CheckedTextView noRemind = rootView.findViewById(id);
      if (noRemind == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; the twelve children are passed in
      // the constructor's parameter order.
      return new DialogMeetingDateRemindBinding((LinearLayout) rootView, caCancel, calendarView,
          complete, currentMonth, lastMonth, listView, llDate, nextMonth, noRemind, rlTitle,
          scrollView, tvRemind);
    }
    // getResourceName gives the package-qualified name of the id that failed, so the message
    // points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
