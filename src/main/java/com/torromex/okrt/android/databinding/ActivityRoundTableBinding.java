/*
 * Binds the round-table layout to seventeen typed child references, among them three
 * NestedRecycleview lists, a SmartRefreshLayout, a KDTabLayout and a TextSwitcher. Both inflate
 * overloads lead into bind, which can also be used on a root that is already inflated. bind looks
 * up the IDs in the same order as the fields and reaches the private constructor only when every
 * one is present. As a result, each public field holds a non-null view for the whole life of the
 * binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.wellerel.kdtablayout.KDTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRoundTableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final LinearLayout bottomTabs;

  @NonNull
  public final TextView finishMeeting;

  @NonNull
  public final TextView importOkr;

  @NonNull
  public final ImageView ivDetails;

  /**
   * The view at main_working_srlcontrol must be a SmartRefreshLayout or a subclass of it.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mainWorkingSrlcontrol;

  @NonNull
  public final TextView makeMainObj;

  @NonNull
  public final TextView memberMakeOkr;

  /**
   * recyclerGroup, recyclerLeader and recyclerMain are all typed as NestedRecycleview. The layout
   * must declare that class, or a subclass, at each of these IDs, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NestedRecycleview recyclerGroup;

  @NonNull
  public final NestedRecycleview recyclerLeader;

  @NonNull
  public final NestedRecycleview recyclerMain;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * This is a TextSwitcher, not a TextView, so text is changed through its own setText or
   * setCurrentText methods.
   */
  @NonNull
  public final TextSwitcher roundMeetingName;

  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final TextView startDiscussKr;

  @NonNull
  public final TextView totalTips;

  /**
   * Arguments are matched by position. Adding a view means changing the field, the parameter, the
   * assignment and the lookup in bind together. Neighbours of the same type, such as the three
   * lists, must stay in matching order, or a swap still compiles but wires the wrong view.
   */
  private ActivityRoundTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFinish, @NonNull LinearLayout bottomTabs,
      @NonNull TextView finishMeeting, @NonNull TextView importOkr, @NonNull ImageView ivDetails,
      @NonNull SmartRefreshLayout mainWorkingSrlcontrol, @NonNull TextView makeMainObj,
      @NonNull TextView memberMakeOkr, @NonNull NestedRecycleview recyclerGroup,
      @NonNull NestedRecycleview recyclerLeader, @NonNull NestedRecycleview recyclerMain,
      @NonNull RelativeLayout rlBottom, @NonNull LinearLayout rlTitle,
      @NonNull TextSwitcher roundMeetingName, @NonNull KDTabLayout rvTabs,
      @NonNull TextView startDiscussKr, @NonNull TextView totalTips) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.bottomTabs = bottomTabs;
    this.finishMeeting = finishMeeting;
    this.importOkr = importOkr;
    this.ivDetails = ivDetails;
    this.mainWorkingSrlcontrol = mainWorkingSrlcontrol;
    this.makeMainObj = makeMainObj;
    this.memberMakeOkr = memberMakeOkr;
    this.recyclerGroup = recyclerGroup;
    this.recyclerLeader = recyclerLeader;
    this.recyclerMain = recyclerMain;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.roundMeetingName = roundMeetingName;
    this.rvTabs = rvTabs;
    this.startDiscussKr = startDiscussKr;
    this.totalTips = totalTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is not attached anywhere.
    // The caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the add on the next line is made on
    // parent itself.
    View root = inflater.inflate(R.layout.activity_round_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoundTableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view. The remaining lookups are
    // skipped, so only the first absent view is ever reported.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.bottom_tabs;
      LinearLayout bottomTabs = rootView.findViewById(id);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.finish_meeting;
      TextView finishMeeting = rootView.findViewById(id);
      if (finishMeeting == null) {
        break missingId;
      }

      id = R.id.import_okr;
      TextView importOkr = rootView.findViewById(id);
      if (importOkr == null) {
        break missingId;
      }

      id = R.id.iv_details;
      ImageView ivDetails = rootView.findViewById(id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.main_working_srlcontrol;
      // findViewById searches rootView and its descendants only. The same ID in another window or
      // layout has no effect here.
      SmartRefreshLayout mainWorkingSrlcontrol = rootView.findViewById(id);
      if (mainWorkingSrlcontrol == null) {
        break missingId;
      }

      id = R.id.make_main_obj;
      TextView makeMainObj = rootView.findViewById(id);
      if (makeMainObj == null) {
        break missingId;
      }

      id = R.id.member_make_okr;
      TextView memberMakeOkr = rootView.findViewById(id);
      if (memberMakeOkr == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      NestedRecycleview recyclerGroup = rootView.findViewById(id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.recycler_leader;
      NestedRecycleview recyclerLeader = rootView.findViewById(id);
      if (recyclerLeader == null) {
        break missingId;
      }

      id = R.id.recycler_main;
      NestedRecycleview recyclerMain = rootView.findViewById(id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.round_meeting_name;
      TextSwitcher roundMeetingName = rootView.findViewById(id);
      if (roundMeetingName == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      // Returns a KDTabLayout from the kdtablayout library. The view declared at rv_tabs must be
      // of that class.
      KDTabLayout rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.start_discuss_kr;
      TextView startDiscussKr = rootView.findViewById(id);
      if (startDiscussKr == null) {
        break missingId;
      }

      id = R.id.total_tips;
      TextView totalTips = rootView.findViewById(id);
      if (totalTips == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has a different
      // type, even after all seventeen lookups succeed.
      return new ActivityRoundTableBinding((ConstraintLayout) rootView, backFinish, bottomTabs,
          finishMeeting, importOkr, ivDetails, mainWorkingSrlcontrol, makeMainObj, memberMakeOkr,
          recyclerGroup, recyclerLeader, recyclerMain, rlBottom, rlTitle, roundMeetingName, rvTabs,
          startDiscussKr, totalTips);
    }
    // getResourceName turns the recorded id into the package:type/entry form. For example, the
    // name ends in id/total_tips when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps the @NonNull promise on every field instead of leaving a
    // null to surface later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
