/*
 * Declares the typed view fields and bindable variables for the adapter_history_summary layout,
 * which uses data binding rather than plain view lookups. The setters are abstract, and the
 * concrete subclass decides how a new value marks bindings dirty. The inflate and bind helpers
 * route through ViewDataBinding and DataBindingUtil with the default binding component unless a
 * component is passed to the deprecated overloads.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean;
import com.torromex.okrt.android.ui.meeting.ActivityHistorySummaryList;

/**
 * 每个会议
 */
public abstract class AdapterHistorySummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ImageFilterView iv1;

  @NonNull
  public final TextView tvContent;

  /**
   * Holds the last value given to setBean; getBean returns it unchanged and may be null.
   */
  @Bindable
  protected MeeetingFuPanHistorySummaryBean mBean;

  /**
   * Holds the last value given to setActivity; getActivity reads it back and may be null.
   */
  @Bindable
  protected ActivityHistorySummaryList mActivity;

  protected AdapterHistorySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con1, ImageFilterView iv1, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.iv1 = iv1;
    this.tvContent = tvContent;
  }

  /**
   * Abstract so the subclass can schedule a rebind when the bean changes.
   */
  public abstract void setBean(@Nullable MeeetingFuPanHistorySummaryBean bean);

  @Nullable
  public MeeetingFuPanHistorySummaryBean getBean() {
    return mBean;
  }

  public abstract void setActivity(@Nullable ActivityHistorySummaryList activity);

  @Nullable
  public ActivityHistorySummaryList getActivity() {
    return mActivity;
  }

  @NonNull
  public static AdapterHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's default component and forwards to the component-taking overload,
    // so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_history_summary and returns the binding class registered
    // for that layout id.
    return ViewDataBinding.<AdapterHistorySummaryBinding>inflateInternal(inflater, R.layout.adapter_history_summary, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHistorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHistorySummaryBinding>inflateInternal(inflater, R.layout.adapter_history_summary, null, false, component);
  }

  public static AdapterHistorySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistorySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind lookup is cast to this class, so the view must carry the
    // adapter_history_summary layout.
    return (AdapterHistorySummaryBinding)bind(component, view, R.layout.adapter_history_summary);
  }
}
