/*
 * Binds the meeting-grouping layout, rooted at a ConstraintLayout, to fifteen typed child views.
 * These are six ConstraintLayout containers, two lists (a NestedRecycleview and a RecyclerView),
 * an image, a title container and five text views. inflate inflates the layout and passes the
 * resulting root to bind, which can also be called alone on an existing tree. bind resolves the
 * children one by one in a fixed order. It throws a NullPointerException with the resource name of
 * the first id it cannot find, so no returned instance has a null field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * All view fields are final and assigned once in the private constructor, and that constructor is
 * only invoked from bind after every lookup has succeeded.
 */
public final class ActivityMeetingGroupingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDoubleTeam;

  @NonNull
  public final ConstraintLayout conFourTeam;

  @NonNull
  public final ConstraintLayout conLoop;

  @NonNull
  public final ConstraintLayout conShunxu;

  @NonNull
  public final ConstraintLayout conSingleTeam;

  @NonNull
  public final ConstraintLayout conThreeTeam;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView mainWorkbenchName;

  @NonNull
  public final NestedRecycleview recyclerGroupDetails;

  @NonNull
  public final RecyclerView recyclerMemberList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGroupMethod;

  @NonNull
  public final TextView tvGrouping;

  @NonNull
  public final TextView tvJoinMember;

  private ActivityMeetingGroupingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDoubleTeam, @NonNull ConstraintLayout conFourTeam,
      @NonNull ConstraintLayout conLoop, @NonNull ConstraintLayout conShunxu,
      @NonNull ConstraintLayout conSingleTeam, @NonNull ConstraintLayout conThreeTeam,
      @NonNull ImageView ivFinish, @NonNull TextView mainWorkbenchName,
      @NonNull NestedRecycleview recyclerGroupDetails, @NonNull RecyclerView recyclerMemberList,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvFinish, @NonNull TextView tvGroupMethod,
      @NonNull TextView tvGrouping, @NonNull TextView tvJoinMember) {
    this.rootView = rootView;
    this.conDoubleTeam = conDoubleTeam;
    this.conFourTeam = conFourTeam;
    this.conLoop = conLoop;
    this.conShunxu = conShunxu;
    this.conSingleTeam = conSingleTeam;
    this.conThreeTeam = conThreeTeam;
    this.ivFinish = ivFinish;
    this.mainWorkbenchName = mainWorkbenchName;
    this.recyclerGroupDetails = recyclerGroupDetails;
    this.recyclerMemberList = recyclerMemberList;
    this.rlTitle = rlTitle;
    this.tvFinish = tvFinish;
    this.tvGroupMethod = tvGroupMethod;
    this.tvGrouping = tvGrouping;
    this.tvJoinMember = tvJoinMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching goes through a single addView so the inflated
    // root, not the parent, is what bind sees. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_meeting_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingGroupingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before calling findViewById, so a break leaves id pointing at
    // the missing view. For example, if con_double_team and con_four_team exist but con_loop does
    // not, the error names con_loop and the remaining lookups are skipped.
    missingId: {
      id = R.id.con_double_team;
      ConstraintLayout conDoubleTeam = rootView.findViewById(id);
      if (conDoubleTeam == null) {
        break missingId;
      }

      id = R.id.con_four_team;
      ConstraintLayout conFourTeam = rootView.findViewById(id);
      if (conFourTeam == null) {
        break missingId;
      }

      id = R.id.con_loop;
      ConstraintLayout conLoop = rootView.findViewById(id);
      if (conLoop == null) {
        break missingId;
      }

      id = R.id.con_shunxu;
      ConstraintLayout conShunxu = rootView.findViewById(id);
      if (conShunxu == null) {
        break missingId;
      }

      id = R.id.con_single_team;
      ConstraintLayout conSingleTeam = rootView.findViewById(id);
      if (conSingleTeam == null) {
        break missingId;
      }

      id = R.id.con_three_team;
      ConstraintLayout conThreeTeam = rootView.findViewById(id);
      if (conThreeTeam == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.main_workbench_name;
      TextView mainWorkbenchName = rootView.findViewById(id);
      if (mainWorkbenchName == null) {
        break missingId;
      }

      id = R.id.recycler_group_details;
      NestedRecycleview recyclerGroupDetails = rootView.findViewById(id);
      if (recyclerGroupDetails == null) {
        break missingId;
      }

      id = R.id.recycler_member_list;
      // Typed as RecyclerView while recyclerGroupDetails above is a NestedRecycleview, so each id
      // must resolve to a view assignable to its own declared type.
      RecyclerView recyclerMemberList = rootView.findViewById(id);
      if (recyclerMemberList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_group_method;
      TextView tvGroupMethod = rootView.findViewById(id);
      if (tvGroupMethod == null) {
        break missingId;
      }

      id = R.id.tv_grouping;
      TextView tvGrouping = rootView.findViewById(id);
      if (tvGrouping == null) {
        break missingId;
      }

      id = R.id.tv_join_member;
      TextView tvJoinMember = rootView.findViewById(id);
      if (tvJoinMember == null) {
        // If this last lookup succeeds, all fifteen locals are non-null and construction proceeds.
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // all children were found.
      return new ActivityMeetingGroupingBinding((ConstraintLayout) rootView, conDoubleTeam,
          conFourTeam, conLoop, conShunxu, conSingleTeam, conThreeTeam, ivFinish, mainWorkbenchName,
          recyclerGroupDetails, recyclerMemberList, rlTitle, tvFinish, tvGroupMethod, tvGrouping,
          tvJoinMember);
    }
    // Reached only by a break from the labeled block; the resource name in package:type/entry form
    // makes the message point at the layout element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
