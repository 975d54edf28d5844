/*
 * Declares the data-binding contract for the adapter_meeting_sort list item: ten view references
 * plus eleven bindable variables that the layout's expressions can read. Each variable has an
 * abstract setter, left to a concrete subclass, and a plain getter that returns the stored field.
 * The static inflate and bind methods create the binding for this layout or attach it to an
 * existing view. They use DataBindingUtil's default component unless one is passed in.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingInfo;
import com.torromex.okrt.android.ui.meeting.FragmentMeeting;
import com.torromex.okrt.android.ui.meeting.IconFontTextView;

import java.util.List;

public abstract class AdapterMeetingSortBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the views the superclass machinery
   * found, and never reassigned.
   */
  @NonNull
  public final ConstraintLayout childItemCon;

  @NonNull
  public final IconFontTextView ifTuijinHistory;

  @NonNull
  public final ImageView ivMeetingSortIcon;

  @NonNull
  public final ImageFilterView ivTuijinHistIcon;

  @NonNull
  public final Button jumpMeeting;

  @NonNull
  public final Button stopMeeting;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMeetingSortData;

  @NonNull
  public final TextView tvQiNum;

  @NonNull
  public final TextView tvRemindText;

  /**
   * Protected so that subclass setters can store values here. Each getter below only reads its
   * field back, returning null, 0 or false until the matching setter has run.
   */
  @Bindable
  protected MeetingInfo mBean;

  @Bindable
  protected List<String> mTitleMeetings;

  @Bindable
  protected List<String> mMeetingStatus;

  @Bindable
  protected FragmentMeeting mFragment;

  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mIsonlySee;

  @Bindable
  protected boolean mIsOneMeetingProcess;

  @Bindable
  protected int mIndex;

  /**
   * Boxed Boolean rather than boolean, so this field and the two after it can be null. mIsonlySee
   * and mIsOneMeetingProcess are primitives that default to false.
   */
  @Bindable
  protected Boolean mIsAdmin;

  @Bindable
  protected Boolean mIsCanJump;

  @Bindable
  protected Boolean mIsCanSetReminded;

  /**
   * The binding component, root view and count of locally observed fields go to the superclass.
   * The view arguments are stored unchanged in the public fields.
   */
  protected AdapterMeetingSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout childItemCon, IconFontTextView ifTuijinHistory, ImageView ivMeetingSortIcon,
      ImageFilterView ivTuijinHistIcon, Button jumpMeeting, Button stopMeeting,
      TextView tvMeetingName, TextView tvMeetingSortData, TextView tvQiNum, TextView tvRemindText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemCon = childItemCon;
    this.ifTuijinHistory = ifTuijinHistory;
    this.ivMeetingSortIcon = ivMeetingSortIcon;
    this.ivTuijinHistIcon = ivTuijinHistIcon;
    this.jumpMeeting = jumpMeeting;
    this.stopMeeting = stopMeeting;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingSortData = tvMeetingSortData;
    this.tvQiNum = tvQiNum;
    this.tvRemindText = tvRemindText;
  }

  /**
   * Abstract so the concrete binding decides how a new value marks the dependent expressions for
   * re-evaluation.
   */
  public abstract void setBean(@Nullable MeetingInfo bean);

  @Nullable
  public MeetingInfo getBean() {
    return mBean;
  }

  public abstract void setTitleMeetings(@Nullable List<String> titleMeetings);

  @Nullable
  public List<String> getTitleMeetings() {
    return mTitleMeetings;
  }

  public abstract void setMeetingStatus(@Nullable List<String> meetingStatus);

  @Nullable
  public List<String> getMeetingStatus() {
    return mMeetingStatus;
  }

  public abstract void setFragment(@Nullable FragmentMeeting fragment);

  @Nullable
  public FragmentMeeting getFragment() {
    return mFragment;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIsonlySee(boolean isonlySee);

  public boolean getIsonlySee() {
    return mIsonlySee;
  }

  public abstract void setIsOneMeetingProcess(boolean isOneMeetingProcess);

  public boolean getIsOneMeetingProcess() {
    return mIsOneMeetingProcess;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  public abstract void setIsCanJump(@Nullable Boolean isCanJump);

  @Nullable
  public Boolean getIsCanJump() {
    return mIsCanJump;
  }

  public abstract void setIsCanSetReminded(@Nullable Boolean isCanSetReminded);

  @Nullable
  public Boolean getIsCanSetReminded() {
    return mIsCanSetReminded;
  }

  @NonNull
  public static AdapterMeetingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever component DataBindingUtil holds as the default, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding class registered for this layout
    // id. When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<AdapterMeetingSortBinding>inflateInternal(inflater, R.layout.adapter_meeting_sort, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeetingSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply and the caller must add the
    // root view itself.
    return ViewDataBinding.<AdapterMeetingSortBinding>inflateInternal(inflater, R.layout.adapter_meeting_sort, null, false, component);
  }

  public static AdapterMeetingSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeetingSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class registered for this layout id. The cast expects a
    // view inflated from adapter_meeting_sort.
    return (AdapterMeetingSortBinding)bind(component, view, R.layout.adapter_meeting_sort);
  }
}
