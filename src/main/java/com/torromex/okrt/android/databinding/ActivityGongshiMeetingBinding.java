/*
 * Declares the data-binding base for the activity_gongshi_meeting layout: fifteen final view
 * references plus six bindable variables whose setters are abstract. Views arrive through the
 * protected constructor. Variables are read back through plain getters over protected fields.
 * Every factory goes through ViewDataBinding: inflateInternal for a fresh tree, or bind for an
 * existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingGongShiMeetingData;
import com.torromex.okrt.android.pojo.MeetingInfo;
import com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGongshiMeetingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final ImageView ifDetails;

  @NonNull
  public final ImageFilterView iftvArrow;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final RelativeLayout laRlToolbar;

  @NonNull
  public final SmartRefreshLayout mainWorkingSrlcontrol;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvAddMeetingTarget;

  @NonNull
  public final TextView tvDetailsContent;

  @NonNull
  public final TextView tvDoTarget;

  @NonNull
  public final TextView tvStopMeeting;

  @NonNull
  public final TextSwitcher tvTitleTop;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ActivityGongShiMeeting mActiivtyGongshihui;

  @Bindable
  protected MeetingInfo mBean;

  @Bindable
  protected MeetingGongShiMeetingData mMeetinggongshimeetingdata;

  @Bindable
  protected boolean mIsAttendUser;

  @Bindable
  protected String mMeetingName;

  @Bindable
  protected Boolean mIsHaveTarget;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments are stored unchanged in the final view fields, in parameter order.
   */
  protected ActivityGongshiMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con1, ConstraintLayout con3, ImageView ifDetails,
      ImageFilterView iftvArrow, ImageView ivFinish, ImageView ivHorn, RelativeLayout laRlToolbar,
      SmartRefreshLayout mainWorkingSrlcontrol, TabLayout tablayout, TextView tvAddMeetingTarget,
      TextView tvDetailsContent, TextView tvDoTarget, TextView tvStopMeeting,
      TextSwitcher tvTitleTop, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.con3 = con3;
    this.ifDetails = ifDetails;
    this.iftvArrow = iftvArrow;
    this.ivFinish = ivFinish;
    this.ivHorn = ivHorn;
    this.laRlToolbar = laRlToolbar;
    this.mainWorkingSrlcontrol = mainWorkingSrlcontrol;
    this.tablayout = tablayout;
    this.tvAddMeetingTarget = tvAddMeetingTarget;
    this.tvDetailsContent = tvDetailsContent;
    this.tvDoTarget = tvDoTarget;
    this.tvStopMeeting = tvStopMeeting;
    this.tvTitleTop = tvTitleTop;
    this.viewPager = viewPager;
  }

  /**
   * This setter is abstract, so how the value is stored and applied is up to the implementing
   * subclass. The getter below simply reads mActiivtyGongshihui.
   */
  public abstract void setActiivtyGongshihui(@Nullable ActivityGongShiMeeting activiytGongshihui);

  @Nullable
  public ActivityGongShiMeeting getActiivtyGongshihui() {
    return mActiivtyGongshihui;
  }

  public abstract void setBean(@Nullable MeetingInfo bean);

  @Nullable
  public MeetingInfo getBean() {
    return mBean;
  }

  public abstract void setMeetinggongshimeetingdata(
      @Nullable MeetingGongShiMeetingData meetinggongshimeetingdata);

  @Nullable
  public MeetingGongShiMeetingData getMeetinggongshimeetingdata() {
    return mMeetinggongshimeetingdata;
  }

  public abstract void setIsAttendUser(boolean isAttendUser);

  public boolean getIsAttendUser() {
    return mIsAttendUser;
  }

  public abstract void setMeetingName(@Nullable String meetingName);

  @Nullable
  public String getMeetingName() {
    return mMeetingName;
  }

  /**
   * Takes a nullable Boolean, so null is a third value distinct from true and false.
   * getIsHaveTarget returns the field as is.
   */
  public abstract void setIsHaveTarget(@Nullable Boolean isHaveTarget);

  @Nullable
  public Boolean getIsHaveTarget() {
    return mIsHaveTarget;
  }

  @NonNull
  public static ActivityGongshiMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGongshiMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, attaching it to root when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<ActivityGongshiMeetingBinding>inflateInternal(inflater, R.layout.activity_gongshi_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGongshiMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGongshiMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment, producing a standalone tree.
    return ViewDataBinding.<ActivityGongshiMeetingBinding>inflateInternal(inflater, R.layout.activity_gongshi_meeting, null, false, component);
  }

  @NonNull
  public static ActivityGongshiMeetingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGongshiMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id; the cast requires that binding
    // to be of this type.
    return (ActivityGongshiMeetingBinding)bind(component, view, R.layout.activity_gongshi_meeting);
  }
}
