/*
 * Declares the data-binding type for the include_drive layout. The concrete binding object is
 * produced through ViewDataBinding rather than by this class. Every inflate and bind overload that
 * takes no component fills in DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that takes one. The layout id, R.layout.include_drive, is fixed in each call.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

public abstract class IncludeDriveBinding extends ViewDataBinding {
  /**
   * The last argument is the number of observable fields the binding watches, which the base class
   * uses to size its listener storage.
   */
  protected IncludeDriveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeDriveBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot goes straight to inflateInternal, which
    // handles attaching itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDriveBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it.
    return ViewDataBinding.<IncludeDriveBinding>inflateInternal(inflater, R.layout.include_drive, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDriveBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
    return ViewDataBinding.<IncludeDriveBinding>inflateInternal(inflater, R.layout.include_drive, null, false, component);
  }

  public static IncludeDriveBinding bind(@NonNull View view) {
    // The result is the binding object that ViewDataBinding returns for this view and the
    // include_drive layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDriveBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast assumes the view was inflated from include_drive.
    return (IncludeDriveBinding)bind(component, view, R.layout.include_drive);
  }
}
