/*
 * Holds direct references to the views of the activity_okr_details layout, so callers can reach
 * each one without searching the hierarchy again. Both inflate overloads inflate that layout and
 * then hand its root to bind; a caller with an already inflated root can call bind directly. bind
 * searches for every required child by resource id in a fixed order and passes them to the private
 * constructor only when all were found. The first search that comes back empty ends the process
 * with a NullPointerException naming that id, so no instance ever exists with a missing view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.torromex.okrt.android.view.CustomBadgeView;
import com.torromex.okrt.android.view.NoTouchRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * All fields are final and set once in the constructor, so an instance keeps pointing at the views
 * found when bind ran, even if the hierarchy is changed later.
 */
public final class ActivityOkrDetailsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the view it receives to LinearLayout before it
   * is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null on any instance, because the constructor is reached only
   * from bind after every lookup has matched.
   */
  @NonNull
  public final NoTouchRecyclerView alignedInfoList;

  @NonNull
  public final ImageView atMember;

  @NonNull
  public final ImageView black;

  @NonNull
  public final LinearLayout detailTitleRl;

  @NonNull
  public final SwipeRecyclerView detailsRecycNews;

  @NonNull
  public final NestedScrollView detailsScrollView;

  @NonNull
  public final TextView etComment;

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
  public final ImageFilterView line1;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFatherAlign;

  @NonNull
  public final LinearLayoutCompat llModifyConfident;

  @NonNull
  public final LinearLayoutCompat llModifyType;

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
  public final CustomBadgeView mainOkrKrCount;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final LinearLayout okrDetailsAddLl;

  @NonNull
  public final TextView okrDetailsAddTv;

  @NonNull
  public final TextView okrDetailsFile;

  @NonNull
  public final ImageFilterView okrDetailsHead;

  @NonNull
  public final TextView okrDetailsHeadTv;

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
  public final ImageView okrDetailsRight1;

  @NonNull
  public final ImageView okrFollow;

  @NonNull
  public final TextView okrItemScore;

  @NonNull
  public final ImageView okrTargetPrivate;

  @NonNull
  public final LinearLayout rlAlignMe;

  @NonNull
  public final ConstraintLayout rlTarget;

  @NonNull
  public final SwipeRecyclerView rvKrs;

  @NonNull
  public final ImageView toAlignMyImg;

  @NonNull
  public final LinearLayout topicItem;

  @NonNull
  public final TextView tvConfident;

  @NonNull
  public final ImageView tvGoApprove;

  @NonNull
  public final ImageView tvGoScore;

  @NonNull
  public final TextView tvOkrType;

  /**
   * Private so that instances come only from bind. It stores its arguments without checking them,
   * so adding a view means adding a field, a parameter here, an assignment, a lookup in bind and
   * an argument in bind's constructor call.
   */
  private ActivityOkrDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NoTouchRecyclerView alignedInfoList, @NonNull ImageView atMember,
      @NonNull ImageView black, @NonNull LinearLayout detailTitleRl,
      @NonNull SwipeRecyclerView detailsRecycNews, @NonNull NestedScrollView detailsScrollView,
      @NonNull TextView etComment, @NonNull FrameLayout flBgTarget, @NonNull ImageView ivBgTarget,
      @NonNull ImageView ivBgTargetAlign, @NonNull ImageView ivIntelligentProgress,
      @NonNull ImageView ivShowHideKr, @NonNull ImageFilterView line1,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llFatherAlign,
      @NonNull LinearLayoutCompat llModifyConfident, @NonNull LinearLayoutCompat llModifyType,
      @NonNull LinearLayout llOkrItem, @NonNull TextView mainOkrItemGive,
      @NonNull TextView mainOkrItemNews, @NonNull CircularArcProgressView mainOkrItemProgress,
      @NonNull TextView mainOkrItemTask, @NonNull CustomBadgeView mainOkrKrCount,
      @NonNull SmartRefreshLayout mainOkrSrlcontrol, @NonNull LinearLayout okrDetailsAddLl,
      @NonNull TextView okrDetailsAddTv, @NonNull TextView okrDetailsFile,
      @NonNull ImageFilterView okrDetailsHead, @NonNull TextView okrDetailsHeadTv,
      @NonNull NoTouchRecyclerView okrDetailsItemAlignmentRecyc,
      @NonNull TextView okrDetailsItemContentTv, @NonNull ImageView okrDetailsItemLine1,
      @NonNull ImageFilterView okrDetailsItemLine2, @NonNull ImageView okrDetailsItemLine3,
      @NonNull ImageView okrDetailsItemLine4, @NonNull LinearLayout okrDetailsItemLineLl,
      @NonNull ImageFilterView okrDetailsItemTitleHeadImg,
      @NonNull TextView okrDetailsItemTitleTxtTv, @NonNull ImageView okrDetailsPrivate,
      @NonNull ImageView okrDetailsRight1, @NonNull ImageView okrFollow,
      @NonNull TextView okrItemScore, @NonNull ImageView okrTargetPrivate,
      @NonNull LinearLayout rlAlignMe, @NonNull ConstraintLayout rlTarget,
      @NonNull SwipeRecyclerView rvKrs, @NonNull ImageView toAlignMyImg,
      @NonNull LinearLayout topicItem, @NonNull TextView tvConfident,
      @NonNull ImageView tvGoApprove, @NonNull ImageView tvGoScore, @NonNull TextView tvOkrType) {
    // Plain assignments in declaration order; no view is searched for or validated at this point.
    this.rootView = rootView;
    this.alignedInfoList = alignedInfoList;
    this.atMember = atMember;
    this.black = black;
    this.detailTitleRl = detailTitleRl;
    this.detailsRecycNews = detailsRecycNews;
    this.detailsScrollView = detailsScrollView;
    this.etComment = etComment;
    this.flBgTarget = flBgTarget;
    this.ivBgTarget = ivBgTarget;
    this.ivBgTargetAlign = ivBgTargetAlign;
    this.ivIntelligentProgress = ivIntelligentProgress;
    this.ivShowHideKr = ivShowHideKr;
    this.line1 = line1;
    this.llComment = llComment;
    this.llFatherAlign = llFatherAlign;
    this.llModifyConfident = llModifyConfident;
    this.llModifyType = llModifyType;
    this.llOkrItem = llOkrItem;
    this.mainOkrItemGive = mainOkrItemGive;
    this.mainOkrItemNews = mainOkrItemNews;
    this.mainOkrItemProgress = mainOkrItemProgress;
    this.mainOkrItemTask = mainOkrItemTask;
    this.mainOkrKrCount = mainOkrKrCount;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.okrDetailsAddLl = okrDetailsAddLl;
    this.okrDetailsAddTv = okrDetailsAddTv;
    this.okrDetailsFile = okrDetailsFile;
    this.okrDetailsHead = okrDetailsHead;
    this.okrDetailsHeadTv = okrDetailsHeadTv;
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
    this.okrDetailsRight1 = okrDetailsRight1;
    this.okrFollow = okrFollow;
    this.okrItemScore = okrItemScore;
    this.okrTargetPrivate = okrTargetPrivate;
    this.rlAlignMe = rlAlignMe;
    this.rlTarget = rlTarget;
    this.rvKrs = rvKrs;
    this.toAlignMyImg = toAlignMyImg;
    this.topicItem = topicItem;
    this.tvConfident = tvConfident;
    this.tvGoApprove = tvGoApprove;
    this.tvGoScore = tvGoScore;
    this.tvOkrType = tvOkrType;
  }

  /**
   * The LinearLayout return type narrows ViewBinding's View return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root is inflated
   * without layout params from any parent.
   */
  @NonNull
  public static ActivityOkrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params to the inflated root; attachment happens only
   * when attachToParent is true. attachToParent true with a null parent throws
   * NullPointerException at addView, because parent is used without a check.
   */
  @NonNull
  public static ActivityOkrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's own root; with true it would return parent
    // instead, and bind would then search from parent and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_okr_details, parent, false);
    if (attachToParent) {
      // addView appends the root after parent's existing children, keeping the layout params it
      // was given during inflation.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and all its descendants and returns the first view
   * that carries the id. If the layout uses the same id twice, the view found earlier in that
   * search is the one bound.
   */
  @NonNull
  public static ActivityOkrDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only when a lookup has
    // failed.
    missingId: {
      // id is set before each search, so at any break it holds the id that failed. For example, if
      // at_member is missing, id is R.id.at_member when control leaves the block, and every lookup
      // after it is skipped.
      id = R.id.aligned_info_list;
      // findViewById returns its result with an unchecked generic cast. A view under this id whose
      // class does not fit the declared type fails here with ClassCastException, not with the
      // missing-view error.
      NoTouchRecyclerView alignedInfoList = rootView.findViewById(id);
      if (alignedInfoList == null) {
        break missingId;
      }

      id = R.id.at_member;
      ImageView atMember = rootView.findViewById(id);
      if (atMember == null) {
        break missingId;
      }

      id = R.id.black;
      ImageView black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.detail_title_rl;
      LinearLayout detailTitleRl = rootView.findViewById(id);
      if (detailTitleRl == null) {
        break missingId;
      }

      id = R.id.details_recyc_news;
      SwipeRecyclerView detailsRecycNews = rootView.findViewById(id);
      if (detailsRecycNews == null) {
        break missingId;
      }

      id = R.id.details_scrollView;
      NestedScrollView detailsScrollView = rootView.findViewById(id);
      if (detailsScrollView == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView etComment = rootView.findViewById(id);
      if (etComment == null) {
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

      id = R.id.line1;
      ImageFilterView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_father_align;
      LinearLayout llFatherAlign = rootView.findViewById(id);
      if (llFatherAlign == null) {
        break missingId;
      }

      // LinearLayoutCompat is not a subclass of LinearLayout, so the layout element for this id
      // must be a LinearLayoutCompat or a subclass of it.
      id = R.id.ll_modify_confident;
      LinearLayoutCompat llModifyConfident = rootView.findViewById(id);
      if (llModifyConfident == null) {
        break missingId;
      }

      id = R.id.ll_modify_type;
      LinearLayoutCompat llModifyType = rootView.findViewById(id);
      if (llModifyType == null) {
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

      id = R.id.main_okr_kr_count;
      CustomBadgeView mainOkrKrCount = rootView.findViewById(id);
      if (mainOkrKrCount == null) {
        break missingId;
      }

      id = R.id.main_okr_srlcontrol;
      SmartRefreshLayout mainOkrSrlcontrol = rootView.findViewById(id);
      if (mainOkrSrlcontrol == null) {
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

      id = R.id.okr_details_file;
      TextView okrDetailsFile = rootView.findViewById(id);
      if (okrDetailsFile == null) {
        break missingId;
      }

      id = R.id.okr_details_head;
      ImageFilterView okrDetailsHead = rootView.findViewById(id);
      if (okrDetailsHead == null) {
        break missingId;
      }

      id = R.id.okr_details_head_tv;
      TextView okrDetailsHeadTv = rootView.findViewById(id);
      if (okrDetailsHeadTv == null) {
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

      // This one is typed ImageFilterView while the lines around it are typed ImageView. The
      // layout must declare this id with ImageFilterView or a subclass; an ImageFilterView is
      // accepted where only ImageView is required.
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

      id = R.id.okr_details_right1;
      ImageView okrDetailsRight1 = rootView.findViewById(id);
      if (okrDetailsRight1 == null) {
        break missingId;
      }

      id = R.id.okr_follow;
      ImageView okrFollow = rootView.findViewById(id);
      if (okrFollow == null) {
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

      id = R.id.rl_align_me;
      LinearLayout rlAlignMe = rootView.findViewById(id);
      if (rlAlignMe == null) {
        break missingId;
      }

      id = R.id.rl_target;
      ConstraintLayout rlTarget = rootView.findViewById(id);
      if (rlTarget == null) {
        break missingId;
      }

      id = R.id.rv_krs;
      SwipeRecyclerView rvKrs = rootView.findViewById(id);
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

      id = R.id.tv_confident;
      TextView tvConfident = rootView.findViewById(id);
      if (tvConfident == null) {
        break missingId;
      }

      id = R.id.tv_go_approve;
      ImageView tvGoApprove = rootView.findViewById(id);
      if (tvGoApprove == null) {
        break missingId;
      }

      id = R.id.tv_go_score;
      ImageView tvGoScore = rootView.findViewById(id);
      if (tvGoScore == null) {
        break missingId;
      }

      // Checked last, so this id is named in the error only when every earlier view was found.
      id = R.id.tv_okr_type;
      TextView tvOkrType = rootView.findViewById(id);
      if (tvOkrType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the view passed to bind to be
      // a LinearLayout; any other root throws ClassCastException here, after all child lookups
      // have passed. Arguments must follow the constructor's parameter order exactly, because
      // neighbouring parameters often share a type and a swap would still compile.
      return new ActivityOkrDetailsBinding((LinearLayout) rootView, alignedInfoList, atMember,
          black, detailTitleRl, detailsRecycNews, detailsScrollView, etComment, flBgTarget, ivBgTarget,
          ivBgTargetAlign, ivIntelligentProgress, ivShowHideKr, line1, llComment, llFatherAlign,
          llModifyConfident, llModifyType, llOkrItem, mainOkrItemGive, mainOkrItemNews,
          mainOkrItemProgress, mainOkrItemTask, mainOkrKrCount, mainOkrSrlcontrol, okrDetailsAddLl,
          okrDetailsAddTv, okrDetailsFile, okrDetailsHead, okrDetailsHeadTv,
          okrDetailsItemAlignmentRecyc, okrDetailsItemContentTv, okrDetailsItemLine1,
          okrDetailsItemLine2, okrDetailsItemLine3, okrDetailsItemLine4, okrDetailsItemLineLl,
          okrDetailsItemTitleHeadImg, okrDetailsItemTitleTxtTv, okrDetailsPrivate, okrDetailsRight1,
          okrFollow, okrItemScore, okrTargetPrivate, rlAlignMe, rlTarget, rvKrs, toAlignMyImg,
          topicItem, tvConfident, tvGoApprove, tvGoScore, tvOkrType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/at_member. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers rely on bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
