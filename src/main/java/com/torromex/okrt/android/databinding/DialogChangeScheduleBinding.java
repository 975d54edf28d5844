/*
 * Holds typed references to the eight views of the change-schedule dialog layout: two plain View
 * fields, drive1 and drive2, and six text views. inflate creates the layout, and bind looks each
 * view up in a fixed order. bind returns a binding around the ConstraintLayout root only when all
 * eight are present.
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

public final class DialogChangeScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View drive1;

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

  @NonNull
  public final TextView tvThisAndLate;

  /**
   * Private: instances come only from bind, which has already checked that no argument is null.
   */
  private DialogChangeScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View drive1,
      @NonNull View drive2, @NonNull TextView tvAllMeeting, @NonNull TextView tvCancler,
      @NonNull TextView tvDeleteScheduleTitle, @NonNull TextView tvOnlyMeeting,
      @NonNull TextView tvSubTitleName, @NonNull TextView tvThisAndLate) {
    this.rootView = rootView;
    this.drive1 = drive1;
    this.drive2 = drive2;
    this.tvAllMeeting = tvAllMeeting;
    this.tvCancler = tvCancler;
    this.tvDeleteScheduleTitle = tvDeleteScheduleTitle;
    this.tvOnlyMeeting = tvOnlyMeeting;
    this.tvSubTitleName = tvSubTitleName;
    this.tvThisAndLate = tvThisAndLate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_change_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was absent.
    missingId: {
      // findViewById searches the whole tree under rootView; typed as View, any view class
      // carrying this id satisfies the lookup.
      id = R.id.drive1;
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }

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

      // Example: if tv_all_meeting and tv_this_and_late were both absent, the break happens at
      // tv_all_meeting and the exception names it, since later lookups never run.
      id = R.id.tv_this_and_late;
      TextView tvThisAndLate = rootView.findViewById(id);
      if (tvThisAndLate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogChangeScheduleBinding((ConstraintLayout) rootView, drive1, drive2,
          tvAllMeeting, tvCancler, tvDeleteScheduleTitle, tvOnlyMeeting, tvSubTitleName,
          tvThisAndLate);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
