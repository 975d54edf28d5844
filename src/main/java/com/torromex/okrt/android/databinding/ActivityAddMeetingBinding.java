/*
 * Declares the typed view fields and bindable variables for the activity_add_meeting layout, along
 * with the static factories that create its binding. Inflation and binding go through
 * ViewDataBinding, and the data binding library picks the concrete class for the layout. The
 * setters here are abstract; ActivityAddMeetingBindingImpl in this document fills them in, marking
 * dirty bits and scheduling a rebind. The getters only return the stored fields, so they reflect
 * the last value passed to a setter, with defaults of 0 and null before any call.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo;
import com.torromex.okrt.android.ui.meeting.ActivityAddMeetingTarget;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityAddMeetingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addKpAndss;

  @NonNull
  public final TextView addKpAssociation;

  @NonNull
  public final ImageView addTargetItemLine3;

  @NonNull
  public final TextView addTargetNameItem;

  @NonNull
  public final RelativeLayout addTargetNameItemLl;

  @NonNull
  public final TextView addTargetNext;

  @NonNull
  public final TextView addTargetNextKr;

  @NonNull
  public final EditText addtarget;

  @NonNull
  public final ImageView black;

  @NonNull
  public final View drvie1;

  @NonNull
  public final ImageView imgTargetTtt;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final ProgressBar mainOkrItemProgress;

  @NonNull
  public final LinearLayout recycAddKpLll;

  @NonNull
  public final SwipeRecyclerView recycAddKpRecyc;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View targetAdd1Dian;

  @NonNull
  public final TextView targetAdd1Tv;

  @NonNull
  public final TextView targetAdd1YuanTv;

  @NonNull
  public final View targetAdd2Dian;

  @NonNull
  public final TextView targetAdd2Tv;

  @NonNull
  public final TextView targetAdd2YuanTv;

  @NonNull
  public final View targetAdd3Dian;

  @NonNull
  public final TextView targetAdd3Tv;

  @NonNull
  public final TextView targetAdd3YuanTv;

  @NonNull
  public final TextView targetAddExample;

  @NonNull
  public final TextView title;

  /**
   * Read by the subclass's executeBindings to set the progress bar and to show one of two
   * containers when the value is 0 or 50; also passed to gotoNext on click.
   */
  @Bindable
  protected int mProcess;

  /**
   * Receives the click on addTargetNext; while this is null, that click does nothing.
   */
  @Bindable
  protected ActivityAddMeetingTarget mActivityAddmeeting;

  /**
   * Stored only: no bound expression in this layout reads it, so setting it triggers no view
   * update.
   */
  @Bindable
  protected AddTargetPojo mData;

  /**
   * _localFieldCount is the number of observable fields this binding tracks; the subclass passes
   * 0.
   */
  protected ActivityAddMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addKpAndss, TextView addKpAssociation, ImageView addTargetItemLine3,
      TextView addTargetNameItem, RelativeLayout addTargetNameItemLl, TextView addTargetNext,
      TextView addTargetNextKr, EditText addtarget, ImageView black, View drvie1,
      ImageView imgTargetTtt, LinearLayout llProcess, ProgressBar mainOkrItemProgress,
      LinearLayout recycAddKpLll, SwipeRecyclerView recycAddKpRecyc, RelativeLayout rlTitle,
      View targetAdd1Dian, TextView targetAdd1Tv, TextView targetAdd1YuanTv, View targetAdd2Dian,
      TextView targetAdd2Tv, TextView targetAdd2YuanTv, View targetAdd3Dian, TextView targetAdd3Tv,
      TextView targetAdd3YuanTv, TextView targetAddExample, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addKpAndss = addKpAndss;
    this.addKpAssociation = addKpAssociation;
    this.addTargetItemLine3 = addTargetItemLine3;
    this.addTargetNameItem = addTargetNameItem;
    this.addTargetNameItemLl = addTargetNameItemLl;
    this.addTargetNext = addTargetNext;
    this.addTargetNextKr = addTargetNextKr;
    this.addtarget = addtarget;
    this.black = black;
    this.drvie1 = drvie1;
    this.imgTargetTtt = imgTargetTtt;
    this.llProcess = llProcess;
    this.mainOkrItemProgress = mainOkrItemProgress;
    this.recycAddKpLll = recycAddKpLll;
    this.recycAddKpRecyc = recycAddKpRecyc;
    this.rlTitle = rlTitle;
    this.targetAdd1Dian = targetAdd1Dian;
    this.targetAdd1Tv = targetAdd1Tv;
    this.targetAdd1YuanTv = targetAdd1YuanTv;
    this.targetAdd2Dian = targetAdd2Dian;
    this.targetAdd2Tv = targetAdd2Tv;
    this.targetAdd2YuanTv = targetAdd2YuanTv;
    this.targetAdd3Dian = targetAdd3Dian;
    this.targetAdd3Tv = targetAdd3Tv;
    this.targetAdd3YuanTv = targetAdd3YuanTv;
    this.targetAddExample = targetAddExample;
    this.title = title;
  }

  /**
   * The subclass implementation also marks process dirty and schedules a rebind, so the progress
   * bar and containers update.
   */
  public abstract void setProcess(int process);

  public int getProcess() {
    return mProcess;
  }

  public abstract void setActivityAddmeeting(ActivityAddMeetingTarget activityAddmeeting);

  public ActivityAddMeetingTarget getActivityAddmeeting() {
    return mActivityAddmeeting;
  }

  public abstract void setData(AddTargetPojo data);

  public AddTargetPojo getData() {
    return mData;
  }

  @NonNull
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_meeting and returns its binding cast to this
    // type; root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ActivityAddMeetingBinding>inflateInternal(inflater, R.layout.activity_add_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the same as the four-argument overload called
    // with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMeetingBinding>inflateInternal(inflater, R.layout.activity_add_meeting, null, false, component);
  }

  /**
   * Unlike inflate, this works on a view tree that already exists and creates no new views.
   */
  public static ActivityAddMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_add_meeting; the layout ID passed lets the
    // library choose the matching binding class.
    return (ActivityAddMeetingBinding)bind(component, view, R.layout.activity_add_meeting);
  }
}
