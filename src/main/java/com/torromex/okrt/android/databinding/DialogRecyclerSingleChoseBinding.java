/*
 * Declares the data-binding base for dialog_recycler_single_chose: the view field recycler plus
 * two bindable variables, a DialogRecyclerClick and an AdapterDatabind, which are read through
 * plain getters. The setters are abstract so the concrete subclass can record which variable
 * changed and schedule a rebind. The public inflate and bind overloads pass DataBindingUtil's
 * default component to their deprecated counterparts. Those hand the layout id to ViewDataBinding,
 * which creates the concrete instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.DialogRecyclerClick;

public abstract class DialogRecyclerSingleChoseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Written by the subclass's setDialog; it stays null until set, so getDialog can return null.
   */
  @Bindable
  protected DialogRecyclerClick mDialog;

  @Bindable
  protected AdapterDatabind mAdapter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected DialogRecyclerSingleChoseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setDialog(@Nullable DialogRecyclerClick dialog);

  @Nullable
  public DialogRecyclerClick getDialog() {
    return mDialog;
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static DialogRecyclerSingleChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecyclerSingleChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_recycler_single_chose under the given root and returns the
    // binding for it, typed by the explicit type argument.
    return ViewDataBinding.<DialogRecyclerSingleChoseBinding>inflateInternal(inflater, R.layout.dialog_recycler_single_chose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecyclerSingleChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecyclerSingleChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecyclerSingleChoseBinding>inflateInternal(inflater, R.layout.dialog_recycler_single_chose, null, false, component);
  }

  @NonNull
  public static DialogRecyclerSingleChoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecyclerSingleChoseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of dialog_recycler_single_chose, since
    // ViewDataBinding.bind picks the binding from that layout id.
    return (DialogRecyclerSingleChoseBinding) ViewDataBinding.bind(component, view, R.layout.dialog_recycler_single_chose);
  }
}
