/*
 * Gives typed access to the views of the item_meeting_conclusion_okr layout, including a nested
 * list view, badge views and an arc progress view. The inflate overloads create the tree and pass
 * it to bind. bind checks fifteen child IDs in a fixed order, stores the root itself in one field,
 * and throws on the first ID it cannot find. On success every final field holds a non-null view,
 * and getRoot returns the top-level LinearLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ItemMeetingConclusionOkrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clOkrComment;

  /**
   * Same object as the root: bind casts the root view into this field rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout conclusionOkrItem;

  @NonNull
  public final ImageView ivOkrComment;

  @NonNull
  public final LinearLayout llMeetingOkrExplainAddOrDelete;

  @NonNull
  public final TextView mainOkrItemKp;

  @NonNull
  public final ConstraintLayout mainOkrItemKpLl;

  @NonNull
  public final BadgeViewBlue okrCommentCount;

  @NonNull
  public final NestedRecycleview rvKrs;

  @NonNull
  public final TextView tvMeetingAddTargetExplain;

  @NonNull
  public final TextView tvMeetingDeleteTargetExplain;

  @NonNull
  public final TextView tvOkrCreator;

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
   * Private, so instances come only from bind; the first two arguments are the same LinearLayout,
   * passed once as the root and once as conclusionOkrItem.
   */
  private ItemMeetingConclusionOkrBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clOkrComment, @NonNull LinearLayout conclusionOkrItem,
      @NonNull ImageView ivOkrComment, @NonNull LinearLayout llMeetingOkrExplainAddOrDelete,
      @NonNull TextView mainOkrItemKp, @NonNull ConstraintLayout mainOkrItemKpLl,
      @NonNull BadgeViewBlue okrCommentCount, @NonNull NestedRecycleview rvKrs,
      @NonNull TextView tvMeetingAddTargetExplain, @NonNull TextView tvMeetingDeleteTargetExplain,
      @NonNull TextView tvOkrCreator, @NonNull TextView wbContent, @NonNull TextView wbIndex,
      @NonNull BadgeViewBlue wbKrCount, @NonNull TextView wbObjScore,
      @NonNull CircularArcProgressView wbProgress) {
    this.rootView = rootView;
    this.clOkrComment = clOkrComment;
    this.conclusionOkrItem = conclusionOkrItem;
    this.ivOkrComment = ivOkrComment;
    this.llMeetingOkrExplainAddOrDelete = llMeetingOkrExplainAddOrDelete;
    this.mainOkrItemKp = mainOkrItemKp;
    this.mainOkrItemKpLl = mainOkrItemKpLl;
    this.okrCommentCount = okrCommentCount;
    this.rvKrs = rvKrs;
    this.tvMeetingAddTargetExplain = tvMeetingAddTargetExplain;
    this.tvMeetingDeleteTargetExplain = tvMeetingDeleteTargetExplain;
    this.tvOkrCreator = tvOkrCreator;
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

  @NonNull
  public static ItemMeetingConclusionOkrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingConclusionOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters because attachToRoot is false
    // here. Attaching is done separately by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_meeting_conclusion_okr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingConclusionOkrBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Example: if cl_okr_comment is absent, this lookup returns null, the break skips everything
      // else including the root cast, and the message names cl_okr_comment.
      id = R.id.cl_okr_comment;
      FrameLayout clOkrComment = rootView.findViewById(id);
      if (clOkrComment == null) {
        break missingId;
      }

      // This cast runs after the first lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException here, before the remaining lookups, while a missing
      // cl_okr_comment is still reported as a missing view.
      LinearLayout conclusionOkrItem = (LinearLayout) rootView;

      id = R.id.iv_okr_comment;
      ImageView ivOkrComment = rootView.findViewById(id);
      if (ivOkrComment == null) {
        break missingId;
      }

      id = R.id.ll_meeting_okr_explain_add_or_delete;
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

      id = R.id.okr_comment_count;
      // okr_comment_count and wb_kr_count are both typed BadgeViewBlue, so each must be declared
      // with that class or a subclass in the layout.
      BadgeViewBlue okrCommentCount = rootView.findViewById(id);
      if (okrCommentCount == null) {
        break missingId;
      }

      id = R.id.rv_krs;
      // NestedRecycleview is matched by class like any other view; a view of another class under
      // rv_krs fails with ClassCastException at this assignment.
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

      id = R.id.tv_okr_creator;
      TextView tvOkrCreator = rootView.findViewById(id);
      if (tvOkrCreator == null) {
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

      // Reached only when all fifteen lookups found a view; this second cast of rootView cannot
      // fail, since the same cast already succeeded above.
      return new ItemMeetingConclusionOkrBinding((LinearLayout) rootView, clOkrComment,
          conclusionOkrItem, ivOkrComment, llMeetingOkrExplainAddOrDelete, mainOkrItemKp,
          mainOkrItemKpLl, okrCommentCount, rvKrs, tvMeetingAddTargetExplain,
          tvMeetingDeleteTargetExplain, tvOkrCreator, wbContent, wbIndex, wbKrCount, wbObjScore,
          wbProgress);
    }
    // Only a break reaches this line, with id still set to the failed lookup; getResourceName
    // expands it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
