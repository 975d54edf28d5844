/*
 * Resolves the schedule screen layout into typed references to its fourteen child views plus the
 * RelativeLayout root, so callers need not look views up themselves. Both inflate overloads build
 * the view tree from R.layout.fragment_schedule and hand it to bind. bind looks up each required
 * id in a fixed order. It either returns a fully populated instance or throws an exception naming
 * the first id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.calendarview.CalendarLayout;
import com.torromex.okrt.android.calendarview.CalendarView;
import com.torromex.okrt.android.view.LineWeekView;
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and non-null once construction succeeds.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back2Current;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView createSchedule;

  @NonNull
  public final LineWeekView lineChartView;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final NestedRecycleview monthScheduleInfos;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final ImageView sfFilter;

  @NonNull
  public final ImageFilterView sfImg;

  @NonNull
  public final TextView sfName;

  @NonNull
  public final ImageView sfSearch;

  @NonNull
  public final TextView sfTitle;

  /**
   * Stores the references as given without checking them; bind is the only caller and has already
   * rejected every null lookup.
   */
  private FragmentScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back2Current, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ImageView createSchedule,
      @NonNull LineWeekView lineChartView, @NonNull LinearLayout linearInfo,
      @NonNull NestedRecycleview monthScheduleInfos, @NonNull NestedScrollView nestedScrollview,
      @NonNull LinearLayout rlTitle, @NonNull ImageView sfFilter, @NonNull ImageFilterView sfImg,
      @NonNull TextView sfName, @NonNull ImageView sfSearch, @NonNull TextView sfTitle) {
    this.rootView = rootView;
    this.back2Current = back2Current;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.createSchedule = createSchedule;
    this.lineChartView = lineChartView;
    this.linearInfo = linearInfo;
    this.monthScheduleInfos = monthScheduleInfos;
    this.nestedScrollview = nestedScrollview;
    this.rlTitle = rlTitle;
    this.sfFilter = sfFilter;
    this.sfImg = sfImg;
    this.sfName = sfName;
    this.sfSearch = sfSearch;
    this.sfTitle = sfTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent, so the root gets no container-derived layout params and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attach set to false so that the root's layout params
   * are generated from the parent's type. The root is then added by hand only when attachToParent
   * is true, so parent must be non-null in that case or addView fails with a NullPointerException.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, not only one made by inflate, but the root
   * itself must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the first one not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below. Lookups run in
    // field order, so if back2Current and calendarLayout are found but calendarView is not, id
    // still holds R.id.calendarView when control leaves the block.
    missingId: {
      id = R.id.back2Current;
      // findViewById searches the root and all its descendants, and the typed assignment casts
      // what it finds, so a view with the right id but the wrong class fails with
      // ClassCastException rather than at the null check.
      ImageView back2Current = rootView.findViewById(id);
      if (back2Current == null) {
        break missingId;
      }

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

      id = R.id.create_schedule;
      ImageView createSchedule = rootView.findViewById(id);
      if (createSchedule == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      LineWeekView lineChartView = rootView.findViewById(id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = rootView.findViewById(id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.month_schedule_infos;
      NestedRecycleview monthScheduleInfos = rootView.findViewById(id);
      if (monthScheduleInfos == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sf_filter;
      ImageView sfFilter = rootView.findViewById(id);
      if (sfFilter == null) {
        break missingId;
      }

      id = R.id.sf_img;
      ImageFilterView sfImg = rootView.findViewById(id);
      if (sfImg == null) {
        break missingId;
      }

      id = R.id.sf_name;
      TextView sfName = rootView.findViewById(id);
      if (sfName == null) {
        break missingId;
      }

      id = R.id.sf_search;
      ImageView sfSearch = rootView.findViewById(id);
      if (sfSearch == null) {
        break missingId;
      }

      id = R.id.sf_title;
      TextView sfTitle = rootView.findViewById(id);
      if (sfTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentScheduleBinding((RelativeLayout) rootView, back2Current, calendarLayout,
          calendarView, createSchedule, lineChartView, linearInfo, monthScheduleInfos,
          nestedScrollview, rlTitle, sfFilter, sfImg, sfName, sfSearch, sfTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the layout element rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
