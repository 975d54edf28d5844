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
import com.torromex.okrt.android.ui.meeting.DialogRecyclerClick;

/**
 * Data binding for R.layout.adapter_dialog_single_item. drvie1 is the binding of the included
 * include_drive layout and is created together with this one.
 */
public abstract class AdapterDialogSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDriveBinding drvie1;

  @NonNull
  public final TextView tvChangeOkrName;

  @Bindable
  protected DialogRecyclerClick mDialog;

  @Bindable
  protected String mName;

  /**
   * The view fields are final and are set once here from the mapped views.
   */
  protected AdapterDialogSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDriveBinding drvie1, TextView tvChangeOkrName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drvie1 = drvie1;
    this.tvChangeOkrName = tvChangeOkrName;
  }

  public abstract void setDialog(DialogRecyclerClick dialog);

  public DialogRecyclerClick getDialog() {
    return mDialog;
  }

  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  /**
   * Uses DataBindingUtil's default component. root only lends layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static AdapterDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and make sure you pass in the correct binding component
   */
  @NonNull
  @Deprecated
  public static AdapterDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogSingleItemBinding>inflateInternal(inflater, R.layout.adapter_dialog_single_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no container layout params.
   */
  @NonNull
  public static AdapterDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and make sure you pass in the correct binding component
   */
  @NonNull
  @Deprecated
  public static AdapterDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogSingleItemBinding>inflateInternal(inflater, R.layout.adapter_dialog_single_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_dialog_single_item layout.
   */
  @NonNull
  public static AdapterDialogSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and make sure you pass in the correct binding component
   */
  @Deprecated
  public static AdapterDialogSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterDialogSingleItemBinding)bind(component, view, R.layout.adapter_dialog_single_item);
  }
}
