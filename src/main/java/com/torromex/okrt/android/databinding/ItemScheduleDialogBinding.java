/*
 * Binds the item_schedule_dialog layout to typed references for a logo, a time label and a
 * schedule name. The ConstraintLayout root is exposed both through getRoot and as projectItem.
 * inflate builds the tree and calls bind, which resolves each child by id. The private constructor
 * stores the results in final fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemScheduleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivLogo;

  /**
   * Aliases rootView; bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout projectItem;

  @NonNull
  public final TextView scheduleTime;

  @NonNull
  public final TextView tvScheduleName;

  private ItemScheduleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivLogo, @NonNull ConstraintLayout projectItem,
      @NonNull TextView scheduleTime, @NonNull TextView tvScheduleName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.projectItem = projectItem;
    this.scheduleTime = scheduleTime;
    this.tvScheduleName = tvScheduleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater compute layout parameters without attaching. The addView below
   * performs attachment and needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order: logo, then the root cast, then the two labels. The first null
    // exits with id naming the view that was sought.
    missingId: {
      id = R.id.iv_logo;
      ImageFilterView ivLogo = (ImageFilterView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Reached only once iv_logo is found, so a root that is not a ConstraintLayout throws
      // ClassCastException before schedule_time or tv_schedule_name are looked up.
      ConstraintLayout projectItem = (ConstraintLayout) rootView;

      id = R.id.schedule_time;
      TextView scheduleTime = (TextView) rootView.findViewById(id);
      if (scheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = (TextView) rootView.findViewById(id);
      if (tvScheduleName == null) {
        break missingId;
      }

      return new ItemScheduleDialogBinding((ConstraintLayout) rootView, ivLogo, projectItem,
          scheduleTime, tvScheduleName);
    }
    // Example: with iv_logo and schedule_time present but tv_schedule_name absent, id holds
    // R.id.tv_schedule_name and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
