/*
 * Declares the binding contract for the adapter_meeting_summary_new item: a check box and a head
 * image, plus three bindable variables, namely a summary data bean, the import dialog and a
 * position. The setters are abstract and left to a concrete subclass. The getters return the
 * stored fields. The static inflate and bind methods create the binding for this layout with
 * either the default or a given component.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingSummartDataBean;
import com.torromex.okrt.android.ui.meeting.DialogMeSummartImport;

public abstract class AdapterMeetingSummaryNewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageFilterView headImg;

  @Bindable
  protected MeetingSummartDataBean mBean;

  @Bindable
  protected DialogMeSummartImport mDialog;

  @Bindable
  protected int mPosition;

  /**
   * Views are passed in by the subclass and stored unchanged, and _localFieldCount goes to the
   * superclass.
   */
  protected AdapterMeetingSummaryNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cb, ImageFilterView headImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.headImg = headImg;
  }

  /**
   * Abstract, so the subclass decides whether a new bean marks expressions for re-evaluation.
   */
  public abstract void setBean(@Nullable MeetingSummartDataBean bean);

  @Nullable
  public MeetingSummartDataBean getBean() {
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
  public static AdapterMeetingSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, attaching is left to
    // the caller.
    return ViewDataBinding.<AdapterMeetingSummaryNewBinding>inflateInternal(inflater, R.layout.adapter_meeting_summary_new, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeetingSummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply.
    return ViewDataBinding.<AdapterMeetingSummaryNewBinding>inflateInternal(inflater, R.layout.adapter_meeting_summary_new, null, false, component);
  }

  public static AdapterMeetingSummaryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeetingSummaryNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from adapter_meeting_summary_new.
    return (AdapterMeetingSummaryNewBinding)bind(component, view, R.layout.adapter_meeting_summary_new);
  }
}
