/*
 * Binds the fragment_classroom layout: a RelativeLayout root whose tree includes an AppBarLayout,
 * a CollapsingToolbarLayout, two ImageFilterViews, five LinearLayouts, another RelativeLayout, a
 * KDTabLayout, eleven TextViews and a ViewPager. Both inflate overloads build the view tree and
 * hand its root to bind. bind resolves the 23 ids one by one, in the same order as the fields, and
 * returns a binding only when all are found; the first missing id aborts it with an exception.
 * Callers read views through the public final fields and reach the root through getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torromex.okrt.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellerel.kdtablayout.KDTabLayout;

public final class FragmentClassroomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to RelativeLayout after
   * every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Found under id ctlTitle, the only camel-case id in this layout, so the layout must keep that
   * exact spelling for the lookup to succeed.
   */
  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  /**
   * ivCourseImg and mainClassroomImg share the ImageFilterView type, so only their ids,
   * iv_course_img and main_classroom_img, tell them apart in bind.
   */
  @NonNull
  public final ImageFilterView ivCourseImg;

  @NonNull
  public final LinearLayout llBuyNow;

  @NonNull
  public final LinearLayout llBuyStatus;

  @NonNull
  public final LinearLayout llCourseTryLearn;

  @NonNull
  public final LinearLayout llInviteMember;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ImageFilterView mainClassroomImg;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Holds a KDTabLayout looked up by id rv_class_tabs; callers get the tab layout API because that
   * is the declared type.
   */
  @NonNull
  public final KDTabLayout rvClassTabs;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvClassroomAppraiseNum;

  @NonNull
  public final TextView tvClassroomBuyNum;

  @NonNull
  public final TextView tvClassroomCourseIntroduce;

  @NonNull
  public final TextView tvClassroomCourseName;

  @NonNull
  public final TextView tvClassroomPrice;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvStartClass;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLearn;

  @NonNull
  public final TextView tvTryLearn;

  /**
   * Looked up by id viewPager_content, which mixes camel case with an underscore; the field name
   * drops the underscore.
   */
  @NonNull
  public final ViewPager viewPagerContent;

  /**
   * Takes all 23 views in field order; being private, it is reached only from bind, so the NonNull
   * marks rest on bind's null checks rather than on checks here.
   */
  private FragmentClassroomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull ImageFilterView ivCourseImg, @NonNull LinearLayout llBuyNow,
      @NonNull LinearLayout llBuyStatus, @NonNull LinearLayout llCourseTryLearn,
      @NonNull LinearLayout llInviteMember, @NonNull LinearLayout llStatus,
      @NonNull ImageFilterView mainClassroomImg, @NonNull RelativeLayout rlTitle,
      @NonNull KDTabLayout rvClassTabs, @NonNull TextView tvBuyNow,
      @NonNull TextView tvClassroomAppraiseNum, @NonNull TextView tvClassroomBuyNum,
      @NonNull TextView tvClassroomCourseIntroduce, @NonNull TextView tvClassroomCourseName,
      @NonNull TextView tvClassroomPrice, @NonNull TextView tvInviteNum,
      @NonNull TextView tvStartClass, @NonNull TextView tvTitle, @NonNull TextView tvTitleLearn,
      @NonNull TextView tvTryLearn, @NonNull ViewPager viewPagerContent) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ctlTitle = ctlTitle;
    this.ivCourseImg = ivCourseImg;
    this.llBuyNow = llBuyNow;
    this.llBuyStatus = llBuyStatus;
    this.llCourseTryLearn = llCourseTryLearn;
    this.llInviteMember = llInviteMember;
    this.llStatus = llStatus;
    this.mainClassroomImg = mainClassroomImg;
    this.rlTitle = rlTitle;
    this.rvClassTabs = rvClassTabs;
    this.tvBuyNow = tvBuyNow;
    this.tvClassroomAppraiseNum = tvClassroomAppraiseNum;
    this.tvClassroomBuyNum = tvClassroomBuyNum;
    this.tvClassroomCourseIntroduce = tvClassroomCourseIntroduce;
    this.tvClassroomCourseName = tvClassroomCourseName;
    this.tvClassroomPrice = tvClassroomPrice;
    this.tvInviteNum = tvInviteNum;
    this.tvStartClass = tvStartClass;
    this.tvTitle = tvTitle;
    this.tvTitleLearn = tvTitleLearn;
    this.tvTryLearn = tvTryLearn;
    this.viewPagerContent = viewPagerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets parent shape the root's layout params without adding
    // it, leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_classroom, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this addView call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassroomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Each step sets id before the lookup so that, on a miss, id still holds the failing id when
      // the block is left.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ctlTitle;
      CollapsingToolbarLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.iv_course_img;
      ImageFilterView ivCourseImg = rootView.findViewById(id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.ll_buy_now;
      LinearLayout llBuyNow = rootView.findViewById(id);
      if (llBuyNow == null) {
        break missingId;
      }

      id = R.id.ll_buy_status;
      LinearLayout llBuyStatus = rootView.findViewById(id);
      if (llBuyStatus == null) {
        break missingId;
      }

      id = R.id.ll_course_try_learn;
      LinearLayout llCourseTryLearn = rootView.findViewById(id);
      if (llCourseTryLearn == null) {
        break missingId;
      }

      id = R.id.ll_invite_member;
      LinearLayout llInviteMember = rootView.findViewById(id);
      if (llInviteMember == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.main_classroom_img;
      ImageFilterView mainClassroomImg = rootView.findViewById(id);
      if (mainClassroomImg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_class_tabs;
      // findViewById takes its type from the variable, so a view under rv_class_tabs that is not a
      // KDTabLayout throws ClassCastException instead of being reported as missing.
      KDTabLayout rvClassTabs = rootView.findViewById(id);
      if (rvClassTabs == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_classroom_appraise_num;
      TextView tvClassroomAppraiseNum = rootView.findViewById(id);
      if (tvClassroomAppraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_classroom_buy_num;
      TextView tvClassroomBuyNum = rootView.findViewById(id);
      if (tvClassroomBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_classroom_course_introduce;
      TextView tvClassroomCourseIntroduce = rootView.findViewById(id);
      if (tvClassroomCourseIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_classroom_course_name;
      TextView tvClassroomCourseName = rootView.findViewById(id);
      if (tvClassroomCourseName == null) {
        break missingId;
      }

      id = R.id.tv_classroom_price;
      TextView tvClassroomPrice = rootView.findViewById(id);
      if (tvClassroomPrice == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      TextView tvInviteNum = rootView.findViewById(id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_start_class;
      TextView tvStartClass = rootView.findViewById(id);
      if (tvStartClass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_learn;
      TextView tvTitleLearn = rootView.findViewById(id);
      if (tvTitleLearn == null) {
        break missingId;
      }

      id = R.id.tv_try_learn;
      TextView tvTryLearn = rootView.findViewById(id);
      if (tvTryLearn == null) {
        break missingId;
      }

      id = R.id.viewPager_content;
      ViewPager viewPagerContent = rootView.findViewById(id);
      if (viewPagerContent == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root is cast to RelativeLayout here, so a
      // root of another type throws ClassCastException even with every child present.
      return new FragmentClassroomBinding((RelativeLayout) rootView, appbarLayout, ctlTitle,
          ivCourseImg, llBuyNow, llBuyStatus, llCourseTryLearn, llInviteMember, llStatus,
          mainClassroomImg, rlTitle, rvClassTabs, tvBuyNow, tvClassroomAppraiseNum,
          tvClassroomBuyNum, tvClassroomCourseIntroduce, tvClassroomCourseName, tvClassroomPrice,
          tvInviteNum, tvStartClass, tvTitle, tvTitleLearn, tvTryLearn, viewPagerContent);
    }
    // Worked case: if tv_title is absent, the 19 lookups before it succeed, id equals
    // R.id.tv_title at the break, the three lookups after it never run, the views already found
    // are dropped, and the message ends with tv_title's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
