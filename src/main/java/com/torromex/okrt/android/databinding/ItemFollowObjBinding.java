/*
 * Gives typed access to the views of the item_follow_obj layout, so a caller reaches each child
 * through a final field instead of searching the tree itself. Both inflate methods build the tree
 * from R.layout.item_follow_obj and hand its root to bind. bind looks up thirty-nine required ids
 * under that root in a fixed order and calls the private constructor only when every lookup has
 * returned a view. The first lookup that returns null ends binding with an exception naming that
 * id. After construction the object just holds the references, and getRoot returns the
 * ConstraintLayout that bind received.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.torromex.okrt.android.view.CustomBadgeView;
import com.torromex.okrt.android.view.NoTouchRecyclerView;

/**
 * The only way to get an instance is bind, directly or through inflate, so a constructed binding
 * never holds a null view.
 */
public final class ItemFollowObjBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor, so it refers to the view found in the tree
   * passed to bind, not to whatever views the layout later contains.
   */
  @NonNull
  public final NoTouchRecyclerView alignedInfoList;

  @NonNull
  public final ImageFilterView circle1;

  @NonNull
  public final ImageFilterView circle2;

  @NonNull
  public final ImageFilterView circle3;

  @NonNull
  public final FrameLayout flBgTarget;

  @NonNull
  public final ImageView ivBgTarget;

  @NonNull
  public final ImageView ivBgTargetAlign;

  @NonNull
  public final ImageView ivIntelligentProgress;

  @NonNull
  public final ImageView ivShowHideKr;

  @NonNull
  public final LinearLayout llFatherAlign;

  @NonNull
  public final LinearLayout llOkrItem;

  @NonNull
  public final TextView mainOkrItemGive;

  @NonNull
  public final TextView mainOkrItemNews;

  @NonNull
  public final CircularArcProgressView mainOkrItemProgress;

  @NonNull
  public final TextView mainOkrItemTask;

  @NonNull
  public final TextView mainOkrItemXin;

  @NonNull
  public final CustomBadgeView mainOkrKrCount;

  @NonNull
  public final LinearLayout okrDetailsAddLl;

  @NonNull
  public final TextView okrDetailsAddTv;

  @NonNull
  public final NoTouchRecyclerView okrDetailsItemAlignmentRecyc;

  @NonNull
  public final TextView okrDetailsItemContentTv;

  @NonNull
  public final ImageView okrDetailsItemLine1;

  @NonNull
  public final ImageFilterView okrDetailsItemLine2;

  @NonNull
  public final ImageView okrDetailsItemLine3;

  @NonNull
  public final ImageView okrDetailsItemLine4;

  @NonNull
  public final LinearLayout okrDetailsItemLineLl;

  @NonNull
  public final ImageFilterView okrDetailsItemTitleHeadImg;

  @NonNull
  public final TextView okrDetailsItemTitleTxtTv;

  @NonNull
  public final ImageView okrDetailsPrivate;

  @NonNull
  public final TextView okrItemScore;

  @NonNull
  public final ImageView okrTargetPrivate;

  @NonNull
  public final TextView okrType;

  @NonNull
  public final LinearLayout rlAlignMe;

  @NonNull
  public final ConstraintLayout rlTarget;

  @NonNull
  public final RecyclerView rvKrs;

  @NonNull
  public final ImageView toAlignMyImg;

  @NonNull
  public final LinearLayout topicItem;

  @NonNull
  public final ImageView tvGoApprove;

  @NonNull
  public final ImageView tvGoScore;

  /**
   * Performs no checks of its own: it depends on bind having rejected every null lookup before the
   * call.
   */
  private ItemFollowObjBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoTouchRecyclerView alignedInfoList, @NonNull ImageFilterView circle1,
      @NonNull ImageFilterView circle2, @NonNull ImageFilterView circle3,
      @NonNull FrameLayout flBgTarget, @NonNull ImageView ivBgTarget,
      @NonNull ImageView ivBgTargetAlign, @NonNull ImageView ivIntelligentProgress,
      @NonNull ImageView ivShowHideKr, @NonNull LinearLayout llFatherAlign,
      @NonNull LinearLayout llOkrItem, @NonNull TextView mainOkrItemGive,
      @NonNull TextView mainOkrItemNews, @NonNull CircularArcProgressView mainOkrItemProgress,
      @NonNull TextView mainOkrItemTask, @NonNull TextView mainOkrItemXin,
      @NonNull CustomBadgeView mainOkrKrCount, @NonNull LinearLayout okrDetailsAddLl,
      @NonNull TextView okrDetailsAddTv, @NonNull NoTouchRecyclerView okrDetailsItemAlignmentRecyc,
      @NonNull TextView okrDetailsItemContentTv, @NonNull ImageView okrDetailsItemLine1,
      @NonNull ImageFilterView okrDetailsItemLine2, @NonNull ImageView okrDetailsItemLine3,
      @NonNull ImageView okrDetailsItemLine4, @NonNull LinearLayout okrDetailsItemLineLl,
      @NonNull ImageFilterView okrDetailsItemTitleHeadImg,
      @NonNull TextView okrDetailsItemTitleTxtTv, @NonNull ImageView okrDetailsPrivate,
      @NonNull TextView okrItemScore, @NonNull ImageView okrTargetPrivate, @NonNull TextView okrType,
      @NonNull LinearLayout rlAlignMe, @NonNull ConstraintLayout rlTarget,
      @NonNull RecyclerView rvKrs, @NonNull ImageView toAlignMyImg,
      @NonNull LinearLayout topicItem, @NonNull ImageView tvGoApprove,
      @NonNull ImageView tvGoScore) {
    this.rootView = rootView;
    this.alignedInfoList = alignedInfoList;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.flBgTarget = flBgTarget;
    this.ivBgTarget = ivBgTarget;
    this.ivBgTargetAlign = ivBgTargetAlign;
    this.ivIntelligentProgress = ivIntelligentProgress;
    this.ivShowHideKr = ivShowHideKr;
    this.llFatherAlign = llFatherAlign;
    this.llOkrItem = llOkrItem;
    this.mainOkrItemGive = mainOkrItemGive;
    this.mainOkrItemNews = mainOkrItemNews;
    this.mainOkrItemProgress = mainOkrItemProgress;
    this.mainOkrItemTask = mainOkrItemTask;
    this.mainOkrItemXin = mainOkrItemXin;
    this.mainOkrKrCount = mainOkrKrCount;
    this.okrDetailsAddLl = okrDetailsAddLl;
    this.okrDetailsAddTv = okrDetailsAddTv;
    this.okrDetailsItemAlignmentRecyc = okrDetailsItemAlignmentRecyc;
    this.okrDetailsItemContentTv = okrDetailsItemContentTv;
    this.okrDetailsItemLine1 = okrDetailsItemLine1;
    this.okrDetailsItemLine2 = okrDetailsItemLine2;
    this.okrDetailsItemLine3 = okrDetailsItemLine3;
    this.okrDetailsItemLine4 = okrDetailsItemLine4;
    this.okrDetailsItemLineLl = okrDetailsItemLineLl;
    this.okrDetailsItemTitleHeadImg = okrDetailsItemTitleHeadImg;
    this.okrDetailsItemTitleTxtTv = okrDetailsItemTitleTxtTv;
    this.okrDetailsPrivate = okrDetailsPrivate;
    this.okrItemScore = okrItemScore;
    this.okrTargetPrivate = okrTargetPrivate;
    this.okrType = okrType;
    this.rlAlignMe = rlAlignMe;
    this.rlTarget = rlTarget;
    this.rvKrs = rvKrs;
    this.toAlignMyImg = toAlignMyImg;
    this.topicItem = topicItem;
    this.tvGoApprove = tvGoApprove;
    this.tvGoScore = tvGoScore;
  }

  /**
   * Returns the same root view that bind cast and stored, so attaching it or passing it to an
   * adapter uses the exact tree these fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent: null parent and false, so no layout params from a container
   * are applied.
   */
  @NonNull
  public static ItemFollowObjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the result is
   * added with parent.addView.
   */
  @NonNull
  public static ItemFollowObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater uses parent only to build
    // layout params for the root, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_follow_obj, parent, false);
    // Attaches only after inflation, so the binding is built from the new root itself rather than
    // from the parent the inflater would return if attachToRoot were true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the freshly inflated root through the same checks as any external view, so inflation
    // with a layout that lacks an id fails the same way.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException. Lookups run in field order, and only the first missing id is reported.
   */
  @NonNull
  public static ItemFollowObjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: every null check breaks out of it, skipping construction and falling through
    // to the error. The only way to leave the block normally is the return at its end.
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so a
      // repeated id binds to whichever copy it reaches first.
      id = R.id.aligned_info_list;
      NoTouchRecyclerView alignedInfoList = rootView.findViewById(id);
      if (alignedInfoList == null) {
        break missingId;
      }

      // Example: if circle1 is present but circle2 is missing, id holds R.id.circle2 when the
      // break runs, and the message names circle2, not circle3.
      id = R.id.circle1;
      ImageFilterView circle1 = rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      ImageFilterView circle2 = rootView.findViewById(id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      ImageFilterView circle3 = rootView.findViewById(id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.fl_bg_target;
      FrameLayout flBgTarget = rootView.findViewById(id);
      if (flBgTarget == null) {
        break missingId;
      }

      id = R.id.iv_bg_target;
      ImageView ivBgTarget = rootView.findViewById(id);
      if (ivBgTarget == null) {
        break missingId;
      }

      id = R.id.iv_bg_target_align;
      ImageView ivBgTargetAlign = rootView.findViewById(id);
      if (ivBgTargetAlign == null) {
        break missingId;
      }

      id = R.id.iv_intelligent_progress;
      ImageView ivIntelligentProgress = rootView.findViewById(id);
      if (ivIntelligentProgress == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_kr;
      ImageView ivShowHideKr = rootView.findViewById(id);
      if (ivShowHideKr == null) {
        break missingId;
      }

      id = R.id.ll_father_align;
      LinearLayout llFatherAlign = rootView.findViewById(id);
      if (llFatherAlign == null) {
        break missingId;
      }

      id = R.id.ll_okr_item;
      LinearLayout llOkrItem = rootView.findViewById(id);
      if (llOkrItem == null) {
        break missingId;
      }

      id = R.id.main_okr_item_give;
      TextView mainOkrItemGive = rootView.findViewById(id);
      if (mainOkrItemGive == null) {
        break missingId;
      }

      id = R.id.main_okr_item_news;
      TextView mainOkrItemNews = rootView.findViewById(id);
      if (mainOkrItemNews == null) {
        break missingId;
      }

      // The result is assigned straight to the declared type, so a view with this id but a
      // different class throws ClassCastException here instead of reaching the missing-id report.
      id = R.id.main_okr_item_progress;
      CircularArcProgressView mainOkrItemProgress = rootView.findViewById(id);
      if (mainOkrItemProgress == null) {
        break missingId;
      }

      id = R.id.main_okr_item_task;
      TextView mainOkrItemTask = rootView.findViewById(id);
      if (mainOkrItemTask == null) {
        break missingId;
      }

      id = R.id.main_okr_item_xin;
      TextView mainOkrItemXin = rootView.findViewById(id);
      if (mainOkrItemXin == null) {
        break missingId;
      }

      id = R.id.main_okr_kr_count;
      CustomBadgeView mainOkrKrCount = rootView.findViewById(id);
      if (mainOkrKrCount == null) {
        break missingId;
      }

      id = R.id.okr_details_add_ll;
      LinearLayout okrDetailsAddLl = rootView.findViewById(id);
      if (okrDetailsAddLl == null) {
        break missingId;
      }

      id = R.id.okr_details_add_tv;
      TextView okrDetailsAddTv = rootView.findViewById(id);
      if (okrDetailsAddTv == null) {
        break missingId;
      }

      id = R.id.okr_details_item_alignment_recyc;
      NoTouchRecyclerView okrDetailsItemAlignmentRecyc = rootView.findViewById(id);
      if (okrDetailsItemAlignmentRecyc == null) {
        break missingId;
      }

      id = R.id.okr_details_item_content_tv;
      TextView okrDetailsItemContentTv = rootView.findViewById(id);
      if (okrDetailsItemContentTv == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line1;
      ImageView okrDetailsItemLine1 = rootView.findViewById(id);
      if (okrDetailsItemLine1 == null) {
        break missingId;
      }

      // This id is read as ImageFilterView while its neighbors line1, line3 and line4 are read as
      // ImageView, so changing the widget class in the layout must be matched here.
      id = R.id.okr_details_item_line2;
      ImageFilterView okrDetailsItemLine2 = rootView.findViewById(id);
      if (okrDetailsItemLine2 == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line3;
      ImageView okrDetailsItemLine3 = rootView.findViewById(id);
      if (okrDetailsItemLine3 == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line4;
      ImageView okrDetailsItemLine4 = rootView.findViewById(id);
      if (okrDetailsItemLine4 == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line_ll;
      LinearLayout okrDetailsItemLineLl = rootView.findViewById(id);
      if (okrDetailsItemLineLl == null) {
        break missingId;
      }

      id = R.id.okr_details_item_title_head_img;
      ImageFilterView okrDetailsItemTitleHeadImg = rootView.findViewById(id);
      if (okrDetailsItemTitleHeadImg == null) {
        break missingId;
      }

      id = R.id.okr_details_item_title_txt_tv;
      TextView okrDetailsItemTitleTxtTv = rootView.findViewById(id);
      if (okrDetailsItemTitleTxtTv == null) {
        break missingId;
      }

      id = R.id.okr_details_private;
      ImageView okrDetailsPrivate = rootView.findViewById(id);
      if (okrDetailsPrivate == null) {
        break missingId;
      }

      id = R.id.okr_item_score;
      TextView okrItemScore = rootView.findViewById(id);
      if (okrItemScore == null) {
        break missingId;
      }

      id = R.id.okr_target_private;
      ImageView okrTargetPrivate = rootView.findViewById(id);
      if (okrTargetPrivate == null) {
        break missingId;
      }

      id = R.id.okr_type;
      TextView okrType = rootView.findViewById(id);
      if (okrType == null) {
        break missingId;
      }

      id = R.id.rl_align_me;
      LinearLayout rlAlignMe = rootView.findViewById(id);
      if (rlAlignMe == null) {
        break missingId;
      }

      // Looked up by id like any child, even though it has the same type as the root, so it is a
      // separate field from getRoot only if the layout gives the root a different id.
      id = R.id.rl_target;
      ConstraintLayout rlTarget = rootView.findViewById(id);
      if (rlTarget == null) {
        break missingId;
      }

      id = R.id.rv_krs;
      RecyclerView rvKrs = rootView.findViewById(id);
      if (rvKrs == null) {
        break missingId;
      }

      id = R.id.to_align_my_img;
      ImageView toAlignMyImg = rootView.findViewById(id);
      if (toAlignMyImg == null) {
        break missingId;
      }

      id = R.id.topic_item;
      LinearLayout topicItem = rootView.findViewById(id);
      if (topicItem == null) {
        break missingId;
      }

      id = R.id.tv_go_approve;
      ImageView tvGoApprove = rootView.findViewById(id);
      if (tvGoApprove == null) {
        break missingId;
      }

      // Last required lookup: once this succeeds, every local passed to the constructor is known
      // to be non-null.
      id = R.id.tv_go_score;
      ImageView tvGoScore = rootView.findViewById(id);
      if (tvGoScore == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly, since most neighbors share a
      // type and a swap would still compile.
      return new ItemFollowObjBinding((ConstraintLayout) rootView, alignedInfoList, circle1,
          circle2, circle3, flBgTarget, ivBgTarget, ivBgTargetAlign, ivIntelligentProgress,
          ivShowHideKr, llFatherAlign, llOkrItem, mainOkrItemGive, mainOkrItemNews,
          mainOkrItemProgress, mainOkrItemTask, mainOkrItemXin, mainOkrKrCount, okrDetailsAddLl,
          okrDetailsAddTv, okrDetailsItemAlignmentRecyc, okrDetailsItemContentTv,
          okrDetailsItemLine1, okrDetailsItemLine2, okrDetailsItemLine3, okrDetailsItemLine4,
          okrDetailsItemLineLl, okrDetailsItemTitleHeadImg, okrDetailsItemTitleTxtTv,
          okrDetailsPrivate, okrItemScore, okrTargetPrivate, okrType, rlAlignMe, rlTarget, rvKrs,
          toAlignMyImg, topicItem, tvGoApprove, tvGoScore);
    }
    // Converts the failing numeric id to its full resource name, of the form package:id/entry, for
    // example ending in id/circle2 in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended, so a layout that lacks a required
    // view fails at bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
