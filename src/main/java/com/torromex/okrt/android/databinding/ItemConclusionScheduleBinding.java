/*
 * Binds the views of the item_conclusion_schedule layout, whose root is a HorizontalScrollView, to
 * final fields. Both inflate overloads build the tree and delegate to bind. bind looks up four
 * views by id in a fixed order. It throws on the first one missing, and otherwise passes them to
 * the private constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemConclusionScheduleBinding implements ViewBinding {
  /**
   * Private; returned by getRoot typed as HorizontalScrollView.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button deleteSchedule;

  @NonNull
  public final ImageView icon;

  /**
   * A separate child found by id, not the root itself, even though its name matches the layout's.
   */
  @NonNull
  public final LinearLayout itemConclusionSchedule;

  @NonNull
  public final TextView tvScheduleName;

  /**
   * Reached only from bind after all four lookups have returned non-null.
   */
  private ItemConclusionScheduleBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button deleteSchedule, @NonNull ImageView icon,
      @NonNull LinearLayout itemConclusionSchedule, @NonNull TextView tvScheduleName) {
    this.rootView = rootView;
    this.deleteSchedule = deleteSchedule;
    this.icon = icon;
    this.itemConclusionSchedule = itemConclusionSchedule;
    this.tvScheduleName = tvScheduleName;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conclusion_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the HorizontalScrollView root of item_conclusion_schedule.
   */
  @NonNull
  public static ItemConclusionScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.delete_schedule;
      Button deleteSchedule = rootView.findViewById(id);
      if (deleteSchedule == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so an absent icon stops the search before
      // item_conclusion_schedule and tv_schedule_name are checked, and the message names icon.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_conclusion_schedule;
      LinearLayout itemConclusionSchedule = rootView.findViewById(id);
      if (itemConclusionSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = rootView.findViewById(id);
      if (tvScheduleName == null) {
        break missingId;
      }

      // The cast is applied only once every view is found, so a root of the wrong type throws
      // ClassCastException here.
      return new ItemConclusionScheduleBinding((HorizontalScrollView) rootView, deleteSchedule, icon,
          itemConclusionSchedule, tvScheduleName);
    }
    // id holds the id of the failed lookup, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
