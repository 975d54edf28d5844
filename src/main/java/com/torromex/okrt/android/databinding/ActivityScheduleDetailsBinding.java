/*
 * Binds the schedule details layout to twenty-eight typed child references. They cover the name,
 * description, start and end date and time, reminder and repeat text, the accept and refuse
 * controls, an all-day Switch and the admin's image and name. Both inflate overloads lead into
 * bind, and bind also accepts a root that is already inflated. bind looks up every ID in field
 * order and calls the private constructor only when all of them exist, so no public field is ever
 * null.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityScheduleDetailsBinding implements ViewBinding {
  /**
   * The layout root itself, separate from clInfo, which is a ConstraintLayout nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Field types follow the view's declared class, not its name prefix. clMember is a LinearLayout,
   * while clInfo is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout clMember;

  /**
   * ivLogo and sdcAdminHead are ImageFilterView from the ConstraintLayout utils package. The views
   * at those IDs must be that class or a subclass of it.
   */
  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llRefuseAccept;

  @NonNull
  public final LinearLayout llSelectReceiver;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RelativeLayout rlAllDay;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView scheduleTime;

  @NonNull
  public final ImageView sdaBack;

  @NonNull
  public final TextView sdaDone;

  @NonNull
  public final TextView sdaInvitedInfo;

  @NonNull
  public final ImageFilterView sdcAdminHead;

  @NonNull
  public final TextView sdcAdminName;

  /**
   * Typed as the platform android.widget.Switch. A view at switch_all that is not a Switch or
   * subclass fails the assignment in bind.
   */
  @NonNull
  public final Switch switchAll;

  /**
   * R.id.title is also used by other layouts. Each bind searches only beneath its own rootView, so
   * the IDs don't clash.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Typed as ImageView, so image APIs apply here; text setters do not.
   */
  @NonNull
  public final ImageView tvHintReceiver;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRepeatWay;

  @NonNull
  public final TextView tvScheduleDesc;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Twenty-nine parameters, the root plus twenty-eight children, are matched by position. Many
   * neighbours are TextViews, so swapping tvEndDate and tvEndTime, for instance, compiles but
   * binds each field to the other view. Any change must keep the fields, parameters, assignments
   * and the lookups in bind in the same order.
   */
  private ActivityScheduleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull LinearLayout clMember,
      @NonNull ImageFilterView ivLogo, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llRefuseAccept, @NonNull LinearLayout llSelectReceiver,
      @NonNull LinearLayout llStart, @NonNull RelativeLayout rlAllDay, @NonNull LinearLayout rlTitle,
      @NonNull TextView scheduleTime, @NonNull ImageView sdaBack, @NonNull TextView sdaDone,
      @NonNull TextView sdaInvitedInfo, @NonNull ImageFilterView sdcAdminHead,
      @NonNull TextView sdcAdminName, @NonNull Switch switchAll, @NonNull TextView title,
      @NonNull TextView tvAccept, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull ImageView tvHintReceiver, @NonNull TextView tvRefuse, @NonNull TextView tvRemindTime,
      @NonNull TextView tvRepeatWay, @NonNull TextView tvScheduleDesc,
      @NonNull TextView tvScheduleName, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clMember = clMember;
    this.ivLogo = ivLogo;
    this.llEnd = llEnd;
    this.llRefuseAccept = llRefuseAccept;
    this.llSelectReceiver = llSelectReceiver;
    this.llStart = llStart;
    this.rlAllDay = rlAllDay;
    this.rlTitle = rlTitle;
    this.scheduleTime = scheduleTime;
    this.sdaBack = sdaBack;
    this.sdaDone = sdaDone;
    this.sdaInvitedInfo = sdaInvitedInfo;
    this.sdcAdminHead = sdcAdminHead;
    this.sdcAdminName = sdcAdminName;
    this.switchAll = switchAll;
    this.title = title;
    this.tvAccept = tvAccept;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvHintReceiver = tvHintReceiver;
    this.tvRefuse = tvRefuse;
    this.tvRemindTime = tvRemindTime;
    this.tvRepeatWay = tvRepeatWay;
    this.tvScheduleDesc = tvScheduleDesc;
    this.tvScheduleName = tvScheduleName;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the add that follows.
    View root = inflater.inflate(R.layout.activity_schedule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first missing ID ends the block. If tv_remind_time is absent, the twenty-two lookups
    // before it (cl_info through tv_refuse) succeed, and the break leaves id set to
    // R.id.tv_remind_time. The five lookups after it, tv_repeat_way through tv_start_time, are
    // never made.
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_member;
      LinearLayout clMember = rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_refuse_accept;
      LinearLayout llRefuseAccept = rootView.findViewById(id);
      if (llRefuseAccept == null) {
        break missingId;
      }

      id = R.id.ll_select_receiver;
      LinearLayout llSelectReceiver = rootView.findViewById(id);
      if (llSelectReceiver == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.rl_all_day;
      RelativeLayout rlAllDay = rootView.findViewById(id);
      if (rlAllDay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.schedule_time;
      TextView scheduleTime = rootView.findViewById(id);
      if (scheduleTime == null) {
        break missingId;
      }

      id = R.id.sda_back;
      ImageView sdaBack = rootView.findViewById(id);
      if (sdaBack == null) {
        break missingId;
      }

      id = R.id.sda_done;
      TextView sdaDone = rootView.findViewById(id);
      if (sdaDone == null) {
        break missingId;
      }

      id = R.id.sda_invited_info;
      TextView sdaInvitedInfo = rootView.findViewById(id);
      if (sdaInvitedInfo == null) {
        break missingId;
      }

      id = R.id.sdc_admin_head;
      ImageFilterView sdcAdminHead = rootView.findViewById(id);
      if (sdcAdminHead == null) {
        break missingId;
      }

      id = R.id.sdc_admin_name;
      TextView sdcAdminName = rootView.findViewById(id);
      if (sdcAdminName == null) {
        break missingId;
      }

      id = R.id.switch_all;
      // A view found at switch_all that has another type throws ClassCastException here, not the
      // missing-view error.
      Switch switchAll = rootView.findViewById(id);
      if (switchAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hint_receiver;
      // The assignment to ImageView fails if the layout puts a TextView at this ID.
      ImageView tvHintReceiver = rootView.findViewById(id);
      if (tvHintReceiver == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_way;
      TextView tvRepeatWay = rootView.findViewById(id);
      if (tvRepeatWay == null) {
        break missingId;
      }

      id = R.id.tv_schedule_desc;
      TextView tvScheduleDesc = rootView.findViewById(id);
      if (tvScheduleDesc == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = rootView.findViewById(id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. A different root type throws
      // ClassCastException even though all the children were found.
      return new ActivityScheduleDetailsBinding((ConstraintLayout) rootView, clInfo, clMember,
          ivLogo, llEnd, llRefuseAccept, llSelectReceiver, llStart, rlAllDay, rlTitle, scheduleTime,
          sdaBack, sdaDone, sdaInvitedInfo, sdcAdminHead, sdcAdminName, switchAll, title, tvAccept,
          tvEndDate, tvEndTime, tvHintReceiver, tvRefuse, tvRemindTime, tvRepeatWay, tvScheduleDesc,
          tvScheduleName, tvStartDate, tvStartTime);
    }
    // The resource name comes from the last id recorded, which is always the one lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
