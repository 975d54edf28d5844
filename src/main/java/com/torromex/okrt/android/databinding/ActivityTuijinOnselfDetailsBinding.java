/*
 * Gives screen code typed access to seven views of the activity_tuijin_onself_details layout and
 * to five bindable variables: the hosting activity, an AttendUser bean, a nullable Boolean
 * selection flag and two int counts. Instances come from the inflate overloads or from bind on an
 * already inflated view. Each of these passes the layout id to ViewDataBinding. The concrete
 * subclass fills the view fields in its constructor and implements the five setters. Getters
 * return the last value set; the two counts read 0 and the object variables read null until they
 * are set.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.AttendUser;
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinOneSelfDetails;
import com.torromex.okrt.android.ui.meeting.IconFontTextView;

/**
 * Abstract so the setters, which must record the value and trigger a rebind, live in the subclass;
 * the view fields are fixed once construction finishes.
 */
public abstract class ActivityTuijinOnselfDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IconFontTextView iconWhoSeeMe;

  @NonNull
  public final ImageFilterView ivOnselfImg;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView tvComprehensive;

  @NonNull
  public final TextView tvOnselfName;

  @Bindable
  protected ActivityTuiJinOneSelfDetails mActivity;

  @Bindable
  protected AttendUser mBean;

  /**
   * A boxed Boolean, so it can hold null as well as true and false; any caller that unboxes it
   * must handle null first.
   */
  @Bindable
  protected Boolean mIsSelectcomprehensive;

  /**
   * A primitive int, so it starts at 0 and its setter cannot take null.
   */
  @Bindable
  protected int mReadNum;

  @Bindable
  protected int mSeeMeNum;

  protected ActivityTuijinOnselfDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout con1, FrameLayout container,
      IconFontTextView iconWhoSeeMe, ImageFilterView ivOnselfImg, Space space,
      ImageView tvComprehensive, TextView tvOnselfName) {
    // The local field count tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.container = container;
    this.iconWhoSeeMe = iconWhoSeeMe;
    this.ivOnselfImg = ivOnselfImg;
    this.space = space;
    this.tvComprehensive = tvComprehensive;
    this.tvOnselfName = tvOnselfName;
  }

  public Boolean getIsSelectcomprehensive() {
    return mIsSelectcomprehensive;
  }

  public AttendUser getBean() {
    return mBean;
  }

  public int getSeeMeNum() {
    return mSeeMeNum;
  }

  public ActivityTuiJinOneSelfDetails getActivity() {
    return mActivity;
  }

  public int getReadNum() {
    return mReadNum;
  }

  /**
   * Assigning a variable directly would not update the views; these setters are the route that
   * causes a rebind.
   */
  public abstract void setIsSelectcomprehensive(@Nullable Boolean isSelectcomprehensive);

  public abstract void setBean(@Nullable AttendUser bean);

  public abstract void setSeeMeNum(int seeMeNum);

  public abstract void setActivity(@Nullable ActivityTuiJinOneSelfDetails activity);

  public abstract void setReadNum(int readNum);

  @NonNull
  public static ActivityTuijinOnselfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuijinOnselfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller must attach the returned root itself.
    return (ActivityTuijinOnselfDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuijin_onself_details, null, false, component);
  }

  @NonNull
  public static ActivityTuijinOnselfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuijinOnselfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return (ActivityTuijinOnselfDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuijin_onself_details, root, attachToRoot, component);
  }

  public static ActivityTuijinOnselfDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTuijinOnselfDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout, because the result is cast to this binding class.
    return (ActivityTuijinOnselfDetailsBinding)bind(component, view, R.layout.activity_tuijin_onself_details);
  }
}
