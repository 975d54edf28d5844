/*
 * Declares the binding contract for the blue_button layout: one bindable text field with a getter
 * and a setter left to the subclass, plus static inflate and bind factories. Overloads without a
 * component pass the default DataBindingUtil component, and every factory targets
 * R.layout.blue_button.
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

/**
 * 按钮组件
 */
public abstract class BlueButtonBinding extends ViewDataBinding {
  @Bindable
  protected String mTextName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the blue_button
   * implementation passes 0.
   */
  protected BlueButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextName(@Nullable String textName);

  @Nullable
  public String getTextName() {
    return mTextName;
  }

  @NonNull
  public static BlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads do the actual inflation; the public ones only fill in the default
    // component.
    return ViewDataBinding.<BlueButtonBinding>inflateInternal(inflater, R.layout.blue_button, root, attachToRoot, component);
  }

  @NonNull
  public static BlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<BlueButtonBinding>inflateInternal(inflater, R.layout.blue_button, null, false, component);
  }

  @NonNull
  public static BlueButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static BlueButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type; the layout id tells the library which binding to create for the view.
    return (BlueButtonBinding)bind(component, view, R.layout.blue_button);
  }
}
