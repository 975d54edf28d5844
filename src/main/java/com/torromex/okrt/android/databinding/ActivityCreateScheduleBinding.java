/*
 * Gives typed access to the views of the activity_create_schedule layout through seventeen public
 * final fields plus its ConstraintLayout root. Inflating goes through LayoutInflater and then
 * bind. Bind checks the ids one by one in a fixed order and throws for the first that is not
 * found; only when all are present does it build the object through the private constructor, which
 * just stores what it is given. A caller may also call bind directly on a view tree it already
 * holds, provided its root is a ConstraintLayout and it contains every one of these ids.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityCreateScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view passed in, with no null or id check
   * of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final LinearLayout containerReceiver;

  @NonNull
  public final ImageView csaBack;

  @NonNull
  public final TextView csaDone;

  @NonNull
  public final EditText etScheduleTitle;

  @NonNull
  public final LinearLayout llSelectReceiver;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final ImageFilterView sdcAdminHead;

  @NonNull
  public final TextView sdcAdminName;

  @NonNull
  public final Switch switchAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEndDatetime;

  @NonNull
  public final TextView tvHintReceiver;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRepeatWay;

  @NonNull
  public final TextView tvScheduleDesc;

  @NonNull
  public final TextView tvStartDatetime;

  /**
   * Private so that a binding exists only after bind has found all seventeen views; nine of the
   * parameters are TextView, so their order must match the argument list in bind exactly.
   */
  private ActivityCreateScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull LinearLayout containerReceiver,
      @NonNull ImageView csaBack, @NonNull TextView csaDone, @NonNull EditText etScheduleTitle,
      @NonNull LinearLayout llSelectReceiver, @NonNull LinearLayout rlTitle,
      @NonNull ImageFilterView sdcAdminHead, @NonNull TextView sdcAdminName,
      @NonNull Switch switchAll, @NonNull TextView title, @NonNull TextView tvEndDatetime,
      @NonNull TextView tvHintReceiver, @NonNull TextView tvRemindTime,
      @NonNull TextView tvRepeatWay, @NonNull TextView tvScheduleDesc,
      @NonNull TextView tvStartDatetime) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.containerReceiver = containerReceiver;
    this.csaBack = csaBack;
    this.csaDone = csaDone;
    this.etScheduleTitle = etScheduleTitle;
    this.llSelectReceiver = llSelectReceiver;
    this.rlTitle = rlTitle;
    this.sdcAdminHead = sdcAdminHead;
    this.sdcAdminName = sdcAdminName;
    this.switchAll = switchAll;
    this.title = title;
    this.tvEndDatetime = tvEndDatetime;
    this.tvHintReceiver = tvHintReceiver;
    this.tvRemindTime = tvRemindTime;
    this.tvRepeatWay = tvRepeatWay;
    this.tvScheduleDesc = tvScheduleDesc;
    this.tvStartDatetime = tvStartDatetime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given attachToRoot false, so it returns the layout root rather than parent, and a
    // non-null parent only supplies layout params. When attachToParent is true, parent.addView is
    // then called, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_create_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_info;
      // findViewById tests rootView itself before its descendants, and the cast fails with
      // ClassCastException if cl_info belongs to a view that is not a ConstraintLayout.
      ConstraintLayout clInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clInfo == null) {
        // Jumps past the remaining lookups with id left at cl_info, so the message names this id
        // even if later ones are missing too.
        break missingId;
      }

      id = R.id.container_receiver;
      LinearLayout containerReceiver = (LinearLayout) rootView.findViewById(id);
      if (containerReceiver == null) {
        break missingId;
      }

      id = R.id.csa_back;
      ImageView csaBack = (ImageView) rootView.findViewById(id);
      if (csaBack == null) {
        break missingId;
      }

      id = R.id.csa_done;
      TextView csaDone = (TextView) rootView.findViewById(id);
      if (csaDone == null) {
        break missingId;
      }

      id = R.id.et_schedule_title;
      EditText etScheduleTitle = (EditText) rootView.findViewById(id);
      if (etScheduleTitle == null) {
        break missingId;
      }

      id = R.id.ll_select_receiver;
      LinearLayout llSelectReceiver = (LinearLayout) rootView.findViewById(id);
      if (llSelectReceiver == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The same rl_title id constant is cast to RelativeLayout by the meeting and project
      // bindings but to LinearLayout here; R.id values are shared by all layouts, so the type each
      // binding expects comes only from its own layout file.
      LinearLayout rlTitle = (LinearLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sdc_admin_head;
      ImageFilterView sdcAdminHead = (ImageFilterView) rootView.findViewById(id);
      if (sdcAdminHead == null) {
        break missingId;
      }

      id = R.id.sdc_admin_name;
      TextView sdcAdminName = (TextView) rootView.findViewById(id);
      if (sdcAdminName == null) {
        break missingId;
      }

      id = R.id.switch_all;
      // Bound as android.widget.Switch, so a widget under switch_all that does not extend Switch
      // fails the cast.
      Switch switchAll = (Switch) rootView.findViewById(id);
      if (switchAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_end_datetime;
      TextView tvEndDatetime = (TextView) rootView.findViewById(id);
      if (tvEndDatetime == null) {
        break missingId;
      }

      id = R.id.tv_hint_receiver;
      TextView tvHintReceiver = (TextView) rootView.findViewById(id);
      if (tvHintReceiver == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = (TextView) rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_way;
      TextView tvRepeatWay = (TextView) rootView.findViewById(id);
      if (tvRepeatWay == null) {
        break missingId;
      }

      id = R.id.tv_schedule_desc;
      TextView tvScheduleDesc = (TextView) rootView.findViewById(id);
      if (tvScheduleDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_datetime;
      TextView tvStartDatetime = (TextView) rootView.findViewById(id);
      if (tvStartDatetime == null) {
        break missingId;
      }

      // Runs only when all seventeen views were found, so every field receives a non-null
      // reference as its annotation states; the rootView cast here is the one check the null tests
      // do not perform.
      return new ActivityCreateScheduleBinding((ConstraintLayout) rootView, clInfo,
          containerReceiver, csaBack, csaDone, etScheduleTitle, llSelectReceiver, rlTitle,
          sdcAdminHead, sdcAdminName, switchAll, title, tvEndDatetime, tvHintReceiver,
          tvRemindTime, tvRepeatWay, tvScheduleDesc, tvStartDatetime);
    }
    // getResourceName yields a name such as com.torromex.okrt.android:id/tv_repeat_way for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break out of the labeled block, since every successful path returns
    // inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
