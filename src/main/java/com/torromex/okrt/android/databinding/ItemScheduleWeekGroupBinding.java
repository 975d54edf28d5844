/*
 * Holds direct references to the views of the item_schedule_week_group layout, so callers reach
 * its two text views and its nested list without repeated lookups. An instance comes from inflate,
 * which builds the view tree and then calls bind, or from bind on a tree inflated elsewhere. bind
 * resolves every child by id and fails at once if any child is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ItemScheduleWeekGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupDay;

  @NonNull
  public final TextView groupWeek;

  @NonNull
  public final NestedRecycleview schemeList;

  private ItemScheduleWeekGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupDay, @NonNull TextView groupWeek,
      @NonNull NestedRecycleview schemeList) {
    this.rootView = rootView;
    this.groupDay = groupDay;
    this.groupWeek = groupWeek;
    this.schemeList = schemeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWeekGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWeekGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_schedule_week_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWeekGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the error names the first absent view in lookup order.
    missingId: {
      id = R.id.group_day;
      TextView groupDay = rootView.findViewById(id);
      if (groupDay == null) {
        break missingId;
      }

      id = R.id.group_week;
      TextView groupWeek = rootView.findViewById(id);
      if (groupWeek == null) {
        break missingId;
      }

      id = R.id.scheme_list;
      NestedRecycleview schemeList = rootView.findViewById(id);
      if (schemeList == null) {
        break missingId;
      }

      return new ItemScheduleWeekGroupBinding((ConstraintLayout) rootView, groupDay, groupWeek,
          schemeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
