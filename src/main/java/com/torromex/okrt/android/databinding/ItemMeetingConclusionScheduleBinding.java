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

/**
 * The type Item meeting conclusion schedule binding.
 */
public final class ItemMeetingConclusionScheduleBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button deleteSchedule;

  @NonNull
  public final ImageView icon;

  /**
   * Found by id inside the scroll view. It is a separate view from the root.
   */
  @NonNull
  public final LinearLayout itemMeetingConclusionSchedule;

  @NonNull
  public final TextView tvScheduleName;

  private ItemMeetingConclusionScheduleBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button deleteSchedule, @NonNull ImageView icon,
      @NonNull LinearLayout itemMeetingConclusionSchedule, @NonNull TextView tvScheduleName) {
    this.rootView = rootView;
    this.deleteSchedule = deleteSchedule;
    this.icon = icon;
    this.itemMeetingConclusionSchedule = itemMeetingConclusionSchedule;
    this.tvScheduleName = tvScheduleName;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate item meeting conclusion schedule binding.
   *
   * @param inflater the inflater
   * @return the item meeting conclusion schedule binding
   */
  @NonNull
  public static ItemMeetingConclusionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item meeting conclusion schedule binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item meeting conclusion schedule binding
   */
  @NonNull
  public static ItemMeetingConclusionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned. The parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_meeting_conclusion_schedule, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item meeting conclusion schedule binding.
   *
   * @param rootView the root view
   * @return the item meeting conclusion schedule binding
   */
  @NonNull
  public static ItemMeetingConclusionScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, and the first missing one ends the block.
      id = R.id.delete_schedule;
      Button deleteSchedule = rootView.findViewById(id);
      if (deleteSchedule == null) {
        break missingId;
      }

      // findViewById returns the first view with this id it meets under the root, with the root
      // checked first.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_meeting_conclusion_schedule;
      LinearLayout itemMeetingConclusionSchedule = rootView.findViewById(id);
      if (itemMeetingConclusionSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = rootView.findViewById(id);
      if (tvScheduleName == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a HorizontalScrollView. The cast runs
      // after all lookups succeed.
      return new ItemMeetingConclusionScheduleBinding((HorizontalScrollView) rootView,
          deleteSchedule, icon, itemMeetingConclusionSchedule, tvScheduleName);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
