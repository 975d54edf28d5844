/*
 * Declares the binding contract for the base_title layout: an activity and a title string held as
 * bindable fields, setters left for the concrete binding, and static factories. Overloads without
 * a component pass the default DataBindingUtil component. All inflate overloads create
 * R.layout.base_title through inflateInternal, while bind wraps a view that already holds that
 * layout.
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
import com.torromex.okrt.android.ui.base.BaseActivity;

/**
 * 基础heard标头
 */
public abstract class BaseTitleBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding can read it when its back view is clicked; getActivity
   * returns whatever was last set.
   */
  @Bindable
  protected BaseActivity mActivity;

  @Bindable
  protected String mTitleName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the base_title
   * implementation passes 0.
   */
  protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  public abstract void setTitleName(@Nullable String titleName);

  @Nullable
  public String getTitleName() {
    return mTitleName;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseTitleBinding>inflateInternal(inflater, R.layout.base_title, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it.
    return ViewDataBinding.<BaseTitleBinding>inflateInternal(inflater, R.layout.base_title, null, false, component);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static BaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view; the cast assumes the
    // view holds base_title.
    return (BaseTitleBinding)bind(component, view, R.layout.base_title);
  }
}
