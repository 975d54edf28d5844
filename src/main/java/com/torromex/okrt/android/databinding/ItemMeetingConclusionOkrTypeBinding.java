/*
 * Gives typed access to the views of the item_meeting_conclusion_okr_type layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout without attaching
 * it and hands the root to bind. bind looks up each required child by id and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Every field is
 * final and set once in the private constructor, so a returned binding never holds a null view.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeViewBlue;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * The type Item meeting conclusion okr type binding.
 */
public final class ItemMeetingConclusionOkrTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself rather than a looked-up child, so it is the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout conclusionOkrItem;

  @NonNull
  public final LinearLayout llMeetingOkrExplainAddOrDelete;

  @NonNull
  public final TextView mainOkrItemKp;

  @NonNull
  public final ConstraintLayout mainOkrItemKpLl;

  @NonNull
  public final NestedRecycleview rvKrs;

  @NonNull
  public final TextView tvMeetingAddTargetExplain;

  @NonNull
  public final TextView tvMeetingDeleteTargetExplain;

  @NonNull
  public final TextView wbContent;

  @NonNull
  public final TextView wbIndex;

  @NonNull
  public final BadgeViewBlue wbKrCount;

  @NonNull
  public final TextView wbObjScore;

  @NonNull
  public final CircularArcProgressView wbProgress;

  /**
   * Private, so bind is the only way an instance is created, and only after every lookup has
   * succeeded.
   */
  private ItemMeetingConclusionOkrTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conclusionOkrItem,
      @NonNull LinearLayout llMeetingOkrExplainAddOrDelete, @NonNull TextView mainOkrItemKp,
      @NonNull ConstraintLayout mainOkrItemKpLl, @NonNull NestedRecycleview rvKrs,
      @NonNull TextView tvMeetingAddTargetExplain, @NonNull TextView tvMeetingDeleteTargetExplain,
      @NonNull TextView wbContent, @NonNull TextView wbIndex, @NonNull BadgeViewBlue wbKrCount,
      @NonNull TextView wbObjScore, @NonNull CircularArcProgressView wbProgress) {
    this.rootView = rootView;
    this.conclusionOkrItem = conclusionOkrItem;
    this.llMeetingOkrExplainAddOrDelete = llMeetingOkrExplainAddOrDelete;
    this.mainOkrItemKp = mainOkrItemKp;
    this.mainOkrItemKpLl = mainOkrItemKpLl;
    this.rvKrs = rvKrs;
    this.tvMeetingAddTargetExplain = tvMeetingAddTargetExplain;
    this.tvMeetingDeleteTargetExplain = tvMeetingDeleteTargetExplain;
    this.wbContent = wbContent;
    this.wbIndex = wbIndex;
    this.wbKrCount = wbKrCount;
    this.wbObjScore = wbObjScore;
    this.wbProgress = wbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item meeting conclusion okr type binding.
   *
   * @param inflater the inflater
   * @return the item meeting conclusion okr type binding
   */
  @NonNull
  public static ItemMeetingConclusionOkrTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item meeting conclusion okr type binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item meeting conclusion okr type binding
   */
  @NonNull
  public static ItemMeetingConclusionOkrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root rather than the
    // parent, which is what bind needs. The parent is used only to resolve layout params.
    View root = inflater.inflate(R.layout.item_meeting_conclusion_okr_type, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item meeting conclusion okr type binding.
   *
   * @param rootView the root view
   * @return the item meeting conclusion okr type binding
   */
  @NonNull
  public static ItemMeetingConclusionOkrTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the lookup that failed. For
    // example, if wb_index and wb_progress were both absent, the first seven lookups pass and the
    // message names wb_index only.
    missingId: {
      // A cast instead of a lookup. If the root is not a LinearLayout this throws
      // ClassCastException, not the NullPointerException below.
      LinearLayout conclusionOkrItem = (LinearLayout) rootView;

      id = R.id.ll_meeting_okr_explain_add_or_delete;
      // findViewById also matches the root itself and searches all its descendants. Assigning to a
      // typed local means a view of the wrong widget class fails here with ClassCastException.
      LinearLayout llMeetingOkrExplainAddOrDelete = rootView.findViewById(id);
      if (llMeetingOkrExplainAddOrDelete == null) {
        break missingId;
      }

      id = R.id.main_okr_item_kp;
      TextView mainOkrItemKp = rootView.findViewById(id);
      if (mainOkrItemKp == null) {
        break missingId;
      }

      id = R.id.main_okr_item_kp_ll;
      ConstraintLayout mainOkrItemKpLl = rootView.findViewById(id);
      if (mainOkrItemKpLl == null) {
        break missingId;
      }

      id = R.id.rv_krs;
      NestedRecycleview rvKrs = rootView.findViewById(id);
      if (rvKrs == null) {
        break missingId;
      }

      id = R.id.tv_meeting_add_target_explain;
      TextView tvMeetingAddTargetExplain = rootView.findViewById(id);
      if (tvMeetingAddTargetExplain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_delete_target_explain;
      TextView tvMeetingDeleteTargetExplain = rootView.findViewById(id);
      if (tvMeetingDeleteTargetExplain == null) {
        break missingId;
      }

      id = R.id.wb_content;
      TextView wbContent = rootView.findViewById(id);
      if (wbContent == null) {
        break missingId;
      }

      id = R.id.wb_index;
      TextView wbIndex = rootView.findViewById(id);
      if (wbIndex == null) {
        break missingId;
      }

      id = R.id.wb_kr_count;
      BadgeViewBlue wbKrCount = rootView.findViewById(id);
      if (wbKrCount == null) {
        break missingId;
      }

      id = R.id.wb_obj_score;
      TextView wbObjScore = rootView.findViewById(id);
      if (wbObjScore == null) {
        break missingId;
      }

      id = R.id.wb_progress;
      CircularArcProgressView wbProgress = rootView.findViewById(id);
      if (wbProgress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is passed twice, once as
      // rootView and once as conclusionOkrItem.
      return new ItemMeetingConclusionOkrTypeBinding((LinearLayout) rootView, conclusionOkrItem,
          llMeetingOkrExplainAddOrDelete, mainOkrItemKp, mainOkrItemKpLl, rvKrs,
          tvMeetingAddTargetExplain, tvMeetingDeleteTargetExplain, wbContent, wbIndex, wbKrCount,
          wbObjScore, wbProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not defined in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
