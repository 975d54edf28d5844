/*
 * Declares the binding contract for the adapter_meeting_summary item: two view references and
 * three bindable variables, namely a summary bean, the import dialog and a position. The setters
 * are abstract and are implemented in AdapterMeetingSummaryBindingImpl. The getters return the
 * stored fields. The static inflate and bind methods create the binding for this layout with
 * either the default or a given component.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean;
import com.torromex.okrt.android.ui.meeting.DialogMeSummartImport;

public abstract class AdapterMeetingSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ImageFilterView headImg;

  /**
   * Read by the layout's expressions. Of the three setters, only the Impl's setBean marks the
   * views dirty and requests a rebind.
   */
  @Bindable
  protected MeetingInfoSummaryBean mBean;

  @Bindable
  protected DialogMeSummartImport mDialog;

  @Bindable
  protected int mPosition;

  /**
   * AdapterMeetingSummaryBindingImpl passes 0 for _localFieldCount, so no observable fields are
   * tracked.
   */
  protected AdapterMeetingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con1, ImageFilterView headImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.headImg = headImg;
  }

  public abstract void setBean(@Nullable MeetingInfoSummaryBean bean);

  @Nullable
  public MeetingInfoSummaryBean getBean() {
    return mBean;
  }

  public abstract void setDialog(@Nullable DialogMeSummartImport dialog);

  @Nullable
  public DialogMeSummartImport getDialog() {
    return mDialog;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static AdapterMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_meeting_summary and builds its binding. With attachToRoot true, the view is
    // added to root.
    return ViewDataBinding.<AdapterMeetingSummaryBinding>inflateInternal(inflater, R.layout.adapter_meeting_summary, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AdapterMeetingSummaryBinding>inflateInternal(inflater, R.layout.adapter_meeting_summary, null, false, component);
  }

  public static AdapterMeetingSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeetingSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from adapter_meeting_summary.
    return (AdapterMeetingSummaryBinding)bind(component, view, R.layout.adapter_meeting_summary);
  }
}
