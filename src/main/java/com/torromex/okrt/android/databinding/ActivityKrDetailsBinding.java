/*
 * Binds the views of the activity_kr_details layout to typed fields, so callers can reach them
 * without their own id lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind directly on a view tree that is already inflated. bind
 * looks up each required child view by id in a fixed order, and the private constructor stores the
 * results along with the root, which getRoot returns. No lookup may come back null: the first
 * missing id stops bind with a NullPointerException that names that id, so no partly filled
 * instance is ever created.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances cannot change: every field is final and set once in the private constructor, so bind
 * and inflate are the only ways to obtain one.
 */
public final class ActivityKrDetailsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot; bind casts it
   * to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView black;

  @NonNull
  public final ConstraintLayout clDoneStatus;

  @NonNull
  public final ConstraintLayout clIntelligentProgress;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageFilterView ifvEndPoint;

  @NonNull
  public final ImageFilterView ifvStartPoint;

  @NonNull
  public final ImageView ivIntelligentProgress;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final SmartRefreshLayout ktlaSrlcontrol;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat llBottomBar;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final CircularArcProgressView pvProgress;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final TextView tvCurrentHint;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvIntelligentProgress;

  @NonNull
  public final TextView tvIntelligentProgressInfo;

  @NonNull
  public final TextView tvKrSettle;

  @NonNull
  public final TextView tvKrTitle;

  @NonNull
  public final TextView tvKrWeight;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvStartValue;

  @NonNull
  public final TextView tvTaskInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnDone;

  @NonNull
  public final TextView tvUpdateProgress;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the arguments arrive in the same order as the fields are declared.
   */
  private ActivityKrDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView black,
      @NonNull ConstraintLayout clDoneStatus, @NonNull ConstraintLayout clIntelligentProgress,
      @NonNull Group groupProgress, @NonNull ImageFilterView ifvEndPoint,
      @NonNull ImageFilterView ifvStartPoint, @NonNull ImageView ivIntelligentProgress,
      @NonNull ImageView ivNext, @NonNull SmartRefreshLayout ktlaSrlcontrol, @NonNull View line1,
      @NonNull LinearLayoutCompat llBottomBar, @NonNull RelativeLayout llTitle,
      @NonNull CircularArcProgressView pvProgress, @NonNull RecyclerView rvDataList,
      @NonNull TextView tvAddTask, @NonNull TextView tvCurrentHint, @NonNull TextView tvCurrentValue,
      @NonNull TextView tvDone, @NonNull TextView tvEndValue,
      @NonNull TextView tvIntelligentProgress, @NonNull TextView tvIntelligentProgressInfo,
      @NonNull TextView tvKrSettle, @NonNull TextView tvKrTitle, @NonNull TextView tvKrWeight,
      @NonNull TextView tvProgressInfo, @NonNull TextView tvStartValue,
      @NonNull TextView tvTaskInfo, @NonNull TextView tvTitle, @NonNull TextView tvUnDone,
      @NonNull TextView tvUpdateProgress, @NonNull View viewLine) {
    this.rootView = rootView;
    this.black = black;
    this.clDoneStatus = clDoneStatus;
    this.clIntelligentProgress = clIntelligentProgress;
    this.groupProgress = groupProgress;
    this.ifvEndPoint = ifvEndPoint;
    this.ifvStartPoint = ifvStartPoint;
    this.ivIntelligentProgress = ivIntelligentProgress;
    this.ivNext = ivNext;
    this.ktlaSrlcontrol = ktlaSrlcontrol;
    this.line1 = line1;
    this.llBottomBar = llBottomBar;
    this.llTitle = llTitle;
    this.pvProgress = pvProgress;
    this.rvDataList = rvDataList;
    this.tvAddTask = tvAddTask;
    this.tvCurrentHint = tvCurrentHint;
    this.tvCurrentValue = tvCurrentValue;
    this.tvDone = tvDone;
    this.tvEndValue = tvEndValue;
    this.tvIntelligentProgress = tvIntelligentProgress;
    this.tvIntelligentProgressInfo = tvIntelligentProgressInfo;
    this.tvKrSettle = tvKrSettle;
    this.tvKrTitle = tvKrTitle;
    this.tvKrWeight = tvKrWeight;
    this.tvProgressInfo = tvProgressInfo;
    this.tvStartValue = tvStartValue;
    this.tvTaskInfo = tvTaskInfo;
    this.tvTitle = tvTitle;
    this.tvUnDone = tvUnDone;
    this.tvUpdateProgress = tvUpdateProgress;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters from a parent are applied and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater supply layout parameters for the root even when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityKrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout's own
    // root rather than the parent, and bind always receives that root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_kr_details, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and all its descendants; views are checked in the order below,
   * so if several ids are missing only the first in this sequence is reported.
   */
  @NonNull
  public static ActivityKrDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is overwritten before every lookup so that a break leaves it holding the id that
      // failed; for example, if black is found and cl_done_status is not, the second break leaves
      // id equal to R.id.cl_done_status.
      id = R.id.black;
      ImageView black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.cl_done_status;
      ConstraintLayout clDoneStatus = rootView.findViewById(id);
      if (clDoneStatus == null) {
        break missingId;
      }

      id = R.id.cl_intelligent_progress;
      ConstraintLayout clIntelligentProgress = rootView.findViewById(id);
      if (clIntelligentProgress == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = rootView.findViewById(id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ifv_end_point;
      ImageFilterView ifvEndPoint = rootView.findViewById(id);
      if (ifvEndPoint == null) {
        break missingId;
      }

      id = R.id.ifv_start_point;
      ImageFilterView ifvStartPoint = rootView.findViewById(id);
      if (ifvStartPoint == null) {
        break missingId;
      }

      id = R.id.iv_intelligent_progress;
      ImageView ivIntelligentProgress = rootView.findViewById(id);
      if (ivIntelligentProgress == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ktla_srlcontrol;
      SmartRefreshLayout ktlaSrlcontrol = rootView.findViewById(id);
      if (ktlaSrlcontrol == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayoutCompat llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      CircularArcProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tv_add_task;
      TextView tvAddTask = rootView.findViewById(id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_current_hint;
      TextView tvCurrentHint = rootView.findViewById(id);
      if (tvCurrentHint == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = rootView.findViewById(id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_end_value;
      TextView tvEndValue = rootView.findViewById(id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_progress;
      TextView tvIntelligentProgress = rootView.findViewById(id);
      if (tvIntelligentProgress == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_progress_info;
      TextView tvIntelligentProgressInfo = rootView.findViewById(id);
      if (tvIntelligentProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_kr_settle;
      TextView tvKrSettle = rootView.findViewById(id);
      if (tvKrSettle == null) {
        break missingId;
      }

      id = R.id.tv_kr_title;
      TextView tvKrTitle = rootView.findViewById(id);
      if (tvKrTitle == null) {
        break missingId;
      }

      id = R.id.tv_kr_weight;
      TextView tvKrWeight = rootView.findViewById(id);
      if (tvKrWeight == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = rootView.findViewById(id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      TextView tvStartValue = rootView.findViewById(id);
      if (tvStartValue == null) {
        break missingId;
      }

      id = R.id.tv_task_info;
      TextView tvTaskInfo = rootView.findViewById(id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_done;
      TextView tvUnDone = rootView.findViewById(id);
      if (tvUnDone == null) {
        break missingId;
      }

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = rootView.findViewById(id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root element to
      // be a LinearLayout.
      return new ActivityKrDetailsBinding((LinearLayout) rootView, black, clDoneStatus,
          clIntelligentProgress, groupProgress, ifvEndPoint, ifvStartPoint, ivIntelligentProgress,
          ivNext, ktlaSrlcontrol, line1, llBottomBar, llTitle, pvProgress, rvDataList, tvAddTask,
          tvCurrentHint, tvCurrentValue, tvDone, tvEndValue, tvIntelligentProgress,
          tvIntelligentProgressInfo, tvKrSettle, tvKrTitle, tvKrWeight, tvProgressInfo,
          tvStartValue, tvTaskInfo, tvTitle, tvUnDone, tvUpdateProgress, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message shows a name such as package:id/cl_done_status instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
