/*
 * Declares the data-binding class for the dialogtuijin_meeting_history layout, with two TextView
 * fields and two bindable variables: a position and a DialogHistoryTuiJinMeeting. The class is
 * abstract. Setters are left to a concrete subclass, while the getters read the protected fields
 * that subclass writes. The static inflate and bind methods delegate to ViewDataBinding with the
 * layout id; the overloads without a component pass DataBindingUtil's default component.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.DialogHistoryTuiJinMeeting;

public abstract class DialogtuijinMeetingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setPosition; getPosition returns it without triggering any
   * rebinding.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected DialogHistoryTuiJinMeeting mDialog;

  protected DialogtuijinMeetingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the subclass can store the value, mark it dirty and schedule a rebind in one
   * call.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setDialog(@Nullable DialogHistoryTuiJinMeeting dialog);

  @Nullable
  public DialogHistoryTuiJinMeeting getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogtuijinMeetingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogtuijinMeetingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for it; the
    // other inflate overloads all end here.
    return ViewDataBinding.<DialogtuijinMeetingHistoryBinding>inflateInternal(inflater, R.layout.dialogtuijin_meeting_history, root, attachToRoot, component);
  }

  @NonNull
  public static DialogtuijinMeetingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogtuijinMeetingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogtuijinMeetingHistoryBinding>inflateInternal(inflater, R.layout.dialogtuijin_meeting_history, null, false, component);
  }

  public static DialogtuijinMeetingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogtuijinMeetingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialogtuijin_meeting_history; the layout id is
    // passed so that the matching binding class is chosen.
    return (DialogtuijinMeetingHistoryBinding)bind(component, view, R.layout.dialogtuijin_meeting_history);
  }
}
