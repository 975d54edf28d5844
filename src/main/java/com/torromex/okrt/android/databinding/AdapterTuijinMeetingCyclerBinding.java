/*
 * Declares the data-binding holder for a row built around a CheckedTextView, with two bindable
 * variables: an option bean and a dialog. Instances come only from inflate or bind, which hand
 * this layout id to the data binding runtime. AdapterTuijinMeetingCyclerBindingImpl supplies the
 * setters: both store their variable, and setting the bean also schedules a rebind that writes its
 * name and check state into ctv.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose;
import com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind;

public abstract class AdapterTuijinMeetingCyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final CheckedTextView ctv;

  @NonNull
  public final Space space;

  /**
   * Read through getDataBean and written through setDataBean, so the subclass's dirty-flag and
   * rebind logic runs.
   */
  @Bindable
  protected MeetingTuiJinCyclerChose mDataBean;

  @Bindable
  protected DialogTuiJinRemind mDialog;

  protected AdapterTuijinMeetingCyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout con, CheckedTextView ctv, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con = con;
    this.ctv = ctv;
    this.space = space;
  }

  /**
   * Abstract so that the subclass can mark the bean dirty and request a rebind when it changes.
   */
  public abstract void setDataBean(@Nullable MeetingTuiJinCyclerChose dataBean);

  @Nullable
  public MeetingTuiJinCyclerChose getDataBean() {
    return mDataBean;
  }

  public abstract void setDialog(@Nullable DialogTuiJinRemind dialog);

  @Nullable
  public DialogTuiJinRemind getDialog() {
    return mDialog;
  }

  @NonNull
  public static AdapterTuijinMeetingCyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated route: it forwards to the overload below with the process-wide default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinMeetingCyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_tuijin_meeting_cycler and returns the binding created for
    // it. root and attachToRoot act as they do in LayoutInflater.inflate.
    return ViewDataBinding.<AdapterTuijinMeetingCyclerBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_cycler, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTuijinMeetingCyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinMeetingCyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTuijinMeetingCyclerBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_cycler, null, false, component);
  }

  public static AdapterTuijinMeetingCyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTuijinMeetingCyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast holds only when the view was inflated from this
    // layout.
    return (AdapterTuijinMeetingCyclerBinding)bind(component, view, R.layout.adapter_tuijin_meeting_cycler);
  }
}
