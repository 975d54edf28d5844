/*
 * Wraps the dialog_delete_schedule layout, whose root is a ConstraintLayout, and exposes six of
 * its child views as final fields. Either inflate method builds the layout and hands the root to
 * bind. bind searches for every required ID in order and builds the binding only if all are found.
 * The first absent ID ends the search with a NullPointerException that names it.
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

/**
 * A view binding class for the layout file {@code dialog_delete_schedule.xml}.
 * Use the static {@code inflate} methods to inflate this class from a View, ViewGroup, or LayoutInflater.
 */
public final class DialogDeleteScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying the drive2 ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View drive2;

  @NonNull
  public final TextView tvAllMeeting;

  @NonNull
  public final TextView tvCancler;

  @NonNull
  public final TextView tvDeleteScheduleTitle;

  @NonNull
  public final TextView tvOnlyMeeting;

  @NonNull
  public final TextView tvSubTitleName;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private DialogDeleteScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View drive2,
      @NonNull TextView tvAllMeeting, @NonNull TextView tvCancler,
      @NonNull TextView tvDeleteScheduleTitle, @NonNull TextView tvOnlyMeeting,
      @NonNull TextView tvSubTitleName) {
    this.rootView = rootView;
    this.drive2 = drive2;
    this.tvAllMeeting = tvAllMeeting;
    this.tvCancler = tvCancler;
    this.tvDeleteScheduleTitle = tvDeleteScheduleTitle;
    this.tvOnlyMeeting = tvOnlyMeeting;
    this.tvSubTitleName = tvSubTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is this layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delete_schedule, parent, false);
    // Calls addView on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if tv_cancler is missing, drive2 and tv_all_meeting are found, id holds
    // R.id.tv_cancler at the break, and the three later lookups are skipped.
    missingId: {
      id = R.id.drive2;
      View drive2 = rootView.findViewById(id);
      if (drive2 == null) {
        break missingId;
      }

      id = R.id.tv_all_meeting;
      TextView tvAllMeeting = rootView.findViewById(id);
      if (tvAllMeeting == null) {
        break missingId;
      }

      id = R.id.tv_cancler;
      TextView tvCancler = rootView.findViewById(id);
      if (tvCancler == null) {
        break missingId;
      }

      id = R.id.tv_delete_schedule_title;
      TextView tvDeleteScheduleTitle = rootView.findViewById(id);
      if (tvDeleteScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_only_meeting;
      TextView tvOnlyMeeting = rootView.findViewById(id);
      if (tvOnlyMeeting == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_name;
      TextView tvSubTitleName = rootView.findViewById(id);
      if (tvSubTitleName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogDeleteScheduleBinding((ConstraintLayout) rootView, drive2, tvAllMeeting,
          tvCancler, tvDeleteScheduleTitle, tvOnlyMeeting, tvSubTitleName);
    }
    // Resolves the last ID tried into its resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
