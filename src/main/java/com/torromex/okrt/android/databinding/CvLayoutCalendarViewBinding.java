/*
 * Inflates the cv_layout_calendar_view layout straight into a given parent and then binds that
 * parent. From it, bind resolves a FrameLayout, a plain View, and the year, month and week pagers.
 * Because the content is attached to parent, the binding's root is the parent rather than a view
 * created here. bind returns a binding only when all five IDs are found, and otherwise throws an
 * error naming the first one missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.calendarview.MonthViewPager;
import com.torromex.okrt.android.calendarview.WeekViewPager;
import com.torromex.okrt.android.calendarview.YearViewPager;

public final class CvLayoutCalendarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final View line;

  @NonNull
  public final YearViewPager selectLayout;

  @NonNull
  public final MonthViewPager vpMonth;

  @NonNull
  public final WeekViewPager vpWeek;

  private CvLayoutCalendarViewBinding(@NonNull View rootView,
      @NonNull FrameLayout frameContent, @NonNull View line,
      @NonNull YearViewPager selectLayout, @NonNull MonthViewPager vpMonth,
      @NonNull WeekViewPager vpWeek) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.line = line;
    this.selectLayout = selectLayout;
    this.vpMonth = vpMonth;
    this.vpWeek = vpWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the content to parent. bind then searches parent, so getRoot
   * returns the caller's parent.
   */
  @NonNull
  public static CvLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_layout_calendar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvLayoutCalendarViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // Lookups run through the whole subtree of rootView, so these IDs must be unique within it.
    // For example, if selectLayout is absent, the message names selectLayout and vp_month and
    // vp_week are not searched.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      YearViewPager selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager vpMonth = rootView.findViewById(id);
      if (vpMonth == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager vpWeek = rootView.findViewById(id);
      if (vpWeek == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root as long as it
      // contains all five IDs.
      return new CvLayoutCalendarViewBinding(rootView, frameContent, line, selectLayout, vpMonth,
          vpWeek);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
