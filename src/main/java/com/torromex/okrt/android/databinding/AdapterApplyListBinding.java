/*
 * Declares the data-bound holder for the adapter_apply_list layout, exposing the logo ImageView
 * and one bindable LoginCompanyDataBean. setBean is abstract and implemented by
 * AdapterApplyListBindingImpl, which marks the bean dirty and refreshes the company name. getBean
 * reads the stored field. inflate and bind forward to the data binding library with the
 * adapter_apply_list layout id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.LoginCompanyDataBean;

public abstract class AdapterApplyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  /**
   * Written by the subclass setter and read back by getBean and executeBindings.
   */
  @Bindable
  protected LoginCompanyDataBean mBean;

  protected AdapterApplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  public abstract void setBean(@Nullable LoginCompanyDataBean bean);

  @Nullable
  public LoginCompanyDataBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil; the root and attach flag
    // pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterApplyListBinding>inflateInternal(inflater, R.layout.adapter_apply_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterApplyListBinding>inflateInternal(inflater, R.layout.adapter_apply_list, null, false, component);
  }

  @NonNull
  public static AdapterApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApplyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the adapter_apply_list layout.
    return (AdapterApplyListBinding)bind(component, view, R.layout.adapter_apply_list);
  }
}
