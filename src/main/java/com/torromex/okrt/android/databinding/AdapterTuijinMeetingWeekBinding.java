/*
 * Declares the binding for the adapter_tuijin_meeting_week layout, which carries one
 * MeetingTuiJinCyclerChose. Static inflate and bind methods build the binding from that layout,
 * and a subclass implements setDataBean to turn the value into view state.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingTuiJinCyclerChose;

public abstract class AdapterTuijinMeetingWeekBinding extends ViewDataBinding {
  @Bindable
  protected MeetingTuiJinCyclerChose mDataBean;

  protected AdapterTuijinMeetingWeekBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind; getDataBean returns whatever was stored
   * last, possibly null.
   */
  public abstract void setDataBean(@Nullable MeetingTuiJinCyclerChose dataBean);

  public MeetingTuiJinCyclerChose getDataBean() {
    return mDataBean;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated row
   * is added to root.
   */
  public static AdapterTuijinMeetingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTuijinMeetingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTuijinMeetingWeekBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_week, root, attachToRoot, component);
  }

  public static AdapterTuijinMeetingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTuijinMeetingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is never attached and gets no layout params from a parent.
    return ViewDataBinding.<AdapterTuijinMeetingWeekBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_week, null, false, component);
  }

  public static AdapterTuijinMeetingWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTuijinMeetingWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells DataBindingUtil which binding to
    // build for it.
    return (AdapterTuijinMeetingWeekBinding)bind(component, view, R.layout.adapter_tuijin_meeting_week);
  }
}
