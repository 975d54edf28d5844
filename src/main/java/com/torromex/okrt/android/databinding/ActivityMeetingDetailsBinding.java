/*
 * Binds the meeting-details layout, whose root is a LinearLayout, to sixteen typed child-view
 * fields. These include a plain View named line, an ImageFilterView and a RecyclerView of members.
 * The inflate overloads inflate the layout and then hand the root to bind. bind resolves each
 * child by id in a fixed sequence. It stops at the first id that finds nothing and throws a
 * NullPointerException carrying that id's resource name. A successfully built instance therefore
 * always has all sixteen fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * Fields are public and final, so callers read views directly. Instances are immutable and only
 * bind creates them.
 */
public final class ActivityMeetingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ImageFilterView iconState;

  @NonNull
  public final ImageView ivAddMember;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RelativeLayout meetingInfo;

  @NonNull
  public final TextView meetingName;

  @NonNull
  public final TextView meetingState;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStartEnd;

  private ActivityMeetingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backFinish, @NonNull ConstraintLayout clMember,
      @NonNull ImageFilterView iconState, @NonNull ImageView ivAddMember, @NonNull ImageView ivEdit,
      @NonNull View line, @NonNull RelativeLayout llTitle, @NonNull RelativeLayout meetingInfo,
      @NonNull TextView meetingName, @NonNull TextView meetingState,
      @NonNull RecyclerView rvMembers, @NonNull TextView tvMeetingName,
      @NonNull TextView tvMember, @NonNull TextView tvMemberNum, @NonNull TextView tvRemind,
      @NonNull TextView tvStartEnd) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.clMember = clMember;
    this.iconState = iconState;
    this.ivAddMember = ivAddMember;
    this.ivEdit = ivEdit;
    this.line = line;
    this.llTitle = llTitle;
    this.meetingInfo = meetingInfo;
    this.meetingName = meetingName;
    this.meetingState = meetingState;
    this.rvMembers = rvMembers;
    this.tvMeetingName = tvMeetingName;
    this.tvMember = tvMember;
    this.tvMemberNum = tvMemberNum;
    this.tvRemind = tvRemind;
    this.tvStartEnd = tvStartEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent; the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters because attachToRoot is false. If
    // attachToParent is true the caller must pass a non-null parent, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_meeting_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor to the error
    // path. Because id is assigned before each lookup, it always names the view that was missing.
    // With back_finish present but cl_member absent, the exception names cl_member.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.icon_state;
      ImageFilterView iconState = rootView.findViewById(id);
      if (iconState == null) {
        break missingId;
      }

      id = R.id.iv_add_member;
      ImageView ivAddMember = rootView.findViewById(id);
      if (ivAddMember == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.line;
      // findViewById searches the root and its descendants, so a matching id anywhere in the tree
      // satisfies this check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.meeting_info;
      RelativeLayout meetingInfo = rootView.findViewById(id);
      if (meetingInfo == null) {
        break missingId;
      }

      id = R.id.meeting_name;
      TextView meetingName = rootView.findViewById(id);
      if (meetingName == null) {
        break missingId;
      }

      id = R.id.meeting_state;
      TextView meetingState = rootView.findViewById(id);
      if (meetingState == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = rootView.findViewById(id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = rootView.findViewById(id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_start_end;
      TextView tvStartEnd = rootView.findViewById(id);
      if (tvStartEnd == null) {
        // Final check; falling through means every one of the sixteen lookups found its view.
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was given a view of
      // another type.
      return new ActivityMeetingDetailsBinding((LinearLayout) rootView, backFinish, clMember,
          iconState, ivAddMember, ivEdit, line, llTitle, meetingInfo, meetingName, meetingState,
          rvMembers, tvMeetingName, tvMember, tvMemberNum, tvRemind, tvStartEnd);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message
    // identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
