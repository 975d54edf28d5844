/*
 * Wraps the view tree of the activity_create_meeting layout in an object whose public final fields
 * hold its sixteen child views, so callers reach each widget without repeating findViewById.
 * Control runs from inflate to bind to the private constructor: inflate builds the tree, bind
 * looks up and checks every child by id, and the constructor only stores the references. Instances
 * share no state; each bind call repeats its lookups and returns a new object over the views it
 * was given.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.torromex.okrt.android.view.DiscussionAvatarView;

public final class ActivityCreateMeetingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout's root element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch async2Calendar;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final TextView collaboratorNum;

  @NonNull
  public final DiscussionAvatarView davHeads;

  @NonNull
  public final TextView launchMeeting;

  @NonNull
  public final LinearLayout llMeetingCycle;

  @NonNull
  public final LinearLayout llParticipant;

  @NonNull
  public final LinearLayout llRemindWay;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final EditText meetingName;

  @NonNull
  public final ImageFilterView organizerHeadImg;

  @NonNull
  public final TextView organizerName;

  @NonNull
  public final TextView remindWay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvCycleInfo;

  /**
   * Reachable only from bind, after every lookup has succeeded. Six parameters are TextView and
   * four are LinearLayout, so swapping two arguments of one type would still compile and bind the
   * wrong widget to a field.
   */
  private ActivityCreateMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull Switch async2Calendar,
      @NonNull ImageView backFinish, @NonNull TextView collaboratorNum,
      @NonNull DiscussionAvatarView davHeads, @NonNull TextView launchMeeting,
      @NonNull LinearLayout llMeetingCycle, @NonNull LinearLayout llParticipant,
      @NonNull LinearLayout llRemindWay, @NonNull LinearLayout llStartTime,
      @NonNull EditText meetingName, @NonNull ImageFilterView organizerHeadImg,
      @NonNull TextView organizerName, @NonNull TextView remindWay,
      @NonNull RelativeLayout rlTitle, @NonNull TextView startTime,
      @NonNull TextView tvCycleInfo) {
    this.rootView = rootView;
    this.async2Calendar = async2Calendar;
    this.backFinish = backFinish;
    this.collaboratorNum = collaboratorNum;
    this.davHeads = davHeads;
    this.launchMeeting = launchMeeting;
    this.llMeetingCycle = llMeetingCycle;
    this.llParticipant = llParticipant;
    this.llRemindWay = llRemindWay;
    this.llStartTime = llStartTime;
    this.meetingName = meetingName;
    this.organizerHeadImg = organizerHeadImg;
    this.organizerName = organizerName;
    this.remindWay = remindWay;
    this.rlTitle = rlTitle;
    this.startTime = startTime;
    this.tvCycleInfo = tvCycleInfo;
  }

  /**
   * Every field's view is this view or one of its descendants, because bind found each of them
   * with findViewById called on it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is called with attachToRoot false, so parent only supplies layout params and
   * the call returns the new root, which is then added by hand. A true attachToParent therefore
   * needs a non-null parent, since addView is invoked on it directly; the one-argument overload
   * passes null and false, leaving the root detached.
   */
  @NonNull
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.async2Calendar;
      // findViewById returns the first match in rootView or its descendants; a match of another
      // type throws ClassCastException here before the null check runs.
      Switch async2Calendar = (Switch) rootView.findViewById(id);
      if (async2Calendar == null) {
        // Leaves the block with id still naming this view; later lookups are skipped, so only the
        // first absent id in this order is reported even if several are missing.
        break missingId;
      }

      id = R.id.backFinish;
      ImageView backFinish = (ImageView) rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.collaborator_num;
      TextView collaboratorNum = (TextView) rootView.findViewById(id);
      if (collaboratorNum == null) {
        break missingId;
      }

      id = R.id.dav_heads;
      DiscussionAvatarView davHeads = (DiscussionAvatarView) rootView.findViewById(id);
      if (davHeads == null) {
        break missingId;
      }

      id = R.id.launch_meeting;
      TextView launchMeeting = (TextView) rootView.findViewById(id);
      if (launchMeeting == null) {
        break missingId;
      }

      id = R.id.ll_meeting_cycle;
      LinearLayout llMeetingCycle = (LinearLayout) rootView.findViewById(id);
      if (llMeetingCycle == null) {
        break missingId;
      }

      id = R.id.ll_participant;
      LinearLayout llParticipant = (LinearLayout) rootView.findViewById(id);
      if (llParticipant == null) {
        break missingId;
      }

      id = R.id.ll_remind_way;
      LinearLayout llRemindWay = (LinearLayout) rootView.findViewById(id);
      if (llRemindWay == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = (LinearLayout) rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.meetingName;
      EditText meetingName = (EditText) rootView.findViewById(id);
      if (meetingName == null) {
        break missingId;
      }

      id = R.id.organizer_headImg;
      ImageFilterView organizerHeadImg = (ImageFilterView) rootView.findViewById(id);
      if (organizerHeadImg == null) {
        break missingId;
      }

      id = R.id.organizer_name;
      TextView organizerName = (TextView) rootView.findViewById(id);
      if (organizerName == null) {
        break missingId;
      }

      id = R.id.remind_way;
      TextView remindWay = (TextView) rootView.findViewById(id);
      if (remindWay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tvCycleInfo;
      TextView tvCycleInfo = (TextView) rootView.findViewById(id);
      if (tvCycleInfo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, which is what lets every field be
      // @NonNull; the cast of rootView itself is not covered by the null checks.
      return new ActivityCreateMeetingBinding((ConstraintLayout) rootView, async2Calendar,
          backFinish, collaboratorNum, davHeads, launchMeeting, llMeetingCycle, llParticipant,
          llRemindWay, llStartTime, meetingName, organizerHeadImg, organizerName, remindWay,
          rlTitle, startTime, tvCycleInfo);
    }
    // Produces a package-qualified name such as com.torromex.okrt.android:id/start_time, so the
    // message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break, so no partly bound object is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
