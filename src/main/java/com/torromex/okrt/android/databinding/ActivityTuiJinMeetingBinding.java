/*
 * Declares the view and variable holder for the meeting screen layout, built on the data binding
 * library's ViewDataBinding. It keeps final references to fifteen parts of the layout, one of
 * which, stopMeeting, is a binding object of its own rather than a View. It also declares twelve
 * @Bindable variables: the activity, the user, the meeting bean, two adapters, two strings, two
 * Boolean flags and three ints. Setters for these variables are abstract and the getters only
 * return the stored fields. Instances come from the static inflate and bind methods, which go
 * through the library using this layout's id and return this type.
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
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingDetailsModel;
import com.torromex.okrt.android.pojo.UserInfo;
import com.torromex.okrt.android.ui.main.fragment.ViewPageFramentOkrAdapter;
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so it cannot be constructed directly; the inflate and bind methods return an instance
 * of a concrete subclass.
 */
public abstract class ActivityTuiJinMeetingBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView addMeetingJiyaoIcon;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final IconFontTextView iconArrowLeft;

  @NonNull
  public final IconFontTextView iconWhoSeeMe;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageFilterView ivOnselfImg;

  @NonNull
  public final RelativeLayout laRlToolbar;

  @NonNull
  public final SmartRefreshLayout mainWorkingSrlcontrol;

  @NonNull
  public final Space space;

  /**
   * Holds a BlueButtonBinding rather than a View, so the button's own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final BlueButtonBinding stopMeeting;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvOnselfName;

  @NonNull
  public final TextSwitcher tvTitleTop;

  @NonNull
  public final ViewPager2 viewpage2;

  @Bindable
  protected ActivityTuiJinMeeting mActivity;

  @Bindable
  protected UserInfo mUser;

  @Bindable
  protected String mMeetingName;

  @Bindable
  protected String mMeetingInfoStatus;

  /**
   * A boxed Boolean, so null is a third state besides true and false; unboxing a null value in a
   * condition throws a NullPointerException.
   */
  @Bindable
  protected Boolean mIsAdmin;

  @Bindable
  protected Boolean mIsSelectcomprehensive;

  /**
   * A primitive int cannot be null, so an unset value reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  @Bindable
  protected int mMeetingType;

  @Bindable
  protected int mReadNum;

  @Bindable
  protected int mType;

  @Bindable
  protected AdapterDatabind mAdapter;

  @Bindable
  protected ViewPageFramentOkrAdapter mViewPagerAdapter;

  @Bindable
  protected MeetingDetailsModel mBean;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The view
   * arguments are stored as given, in the same order as the fields.
   */
  protected ActivityTuiJinMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageFilterView addMeetingJiyaoIcon, ConstraintLayout con1, IconFontTextView iconArrowLeft,
                                         IconFontTextView iconWhoSeeMe, ImageView ivDetails, ImageView ivFinish,
                                         ImageFilterView ivOnselfImg, RelativeLayout laRlToolbar, SmartRefreshLayout mainWorkingSrlcontrol,
                                         Space space, BlueButtonBinding stopMeeting, TextView tvComprehensive, TextView tvOnselfName,
                                         TextSwitcher tvTitleTop, ViewPager2 viewpage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMeetingJiyaoIcon = addMeetingJiyaoIcon;
    this.con1 = con1;
    this.iconArrowLeft = iconArrowLeft;
    this.iconWhoSeeMe = iconWhoSeeMe;
    this.ivDetails = ivDetails;
    this.ivFinish = ivFinish;
    this.ivOnselfImg = ivOnselfImg;
    this.laRlToolbar = laRlToolbar;
    this.mainWorkingSrlcontrol = mainWorkingSrlcontrol;
    this.space = space;
    this.stopMeeting = stopMeeting;
    this.tvComprehensive = tvComprehensive;
    this.tvOnselfName = tvOnselfName;
    this.tvTitleTop = tvTitleTop;
    this.viewpage2 = viewpage2;
  }

  /**
   * Abstract: storing the value and refreshing the views are left to the subclass, while
   * getActivity only reads mActivity.
   */
  public abstract void setActivity(@Nullable ActivityTuiJinMeeting activity);

  @Nullable
  public ActivityTuiJinMeeting getActivity() {
    return mActivity;
  }

  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  public abstract void setMeetingName(@Nullable String meetingName);

  @Nullable
  public String getMeetingName() {
    return mMeetingName;
  }

  public abstract void setMeetingInfoStatus(@Nullable String meetingInfoStatus);

  @Nullable
  public String getMeetingInfoStatus() {
    return mMeetingInfoStatus;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  public abstract void setIsSelectcomprehensive(@Nullable Boolean isSelectcomprehensive);

  @Nullable
  public Boolean getIsSelectcomprehensive() {
    return mIsSelectcomprehensive;
  }

  public abstract void setMeetingType(int meetingType);

  public int getMeetingType() {
    return mMeetingType;
  }

  public abstract void setReadNum(int readNum);

  public int getReadNum() {
    return mReadNum;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  public abstract void setViewPagerAdapter(@Nullable ViewPageFramentOkrAdapter viewPagerAdapter);

  @Nullable
  public ViewPageFramentOkrAdapter getViewPagerAdapter() {
    return mViewPagerAdapter;
  }

  public abstract void setBean(@Nullable MeetingDetailsModel bean);

  @Nullable
  public MeetingDetailsModel getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityTuiJinMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component, which is null unless one has been
    // registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuiJinMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the library builds for it, typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tui_jin_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTuiJinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching to the overload below, so the root's XML layout parameters
    // are not applied until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuiJinMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tui_jin_meeting, null, false, component);
  }

  public static ActivityTuiJinMeetingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTuiJinMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The bind inherited from ViewDataBinding gets this layout's id, so the library builds the
    // binding for activity_tui_jin_meeting; its base-type result is cast back to this class.
    return (ActivityTuiJinMeetingBinding)bind(component, view, R.layout.activity_tui_jin_meeting);
  }
}
