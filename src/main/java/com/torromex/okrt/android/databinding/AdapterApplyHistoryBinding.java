/*
 * Declares the data-bound holder for the adapter_apply_history layout: three view fields plus
 * three bindable variables, an ApplyListBean, a list of status strings and a Context. The setters
 * are abstract and implemented by AdapterApplyHistoryBindingImpl, which stores the value, marks it
 * dirty and schedules a rebind. The getters here just read the stored field. The static inflate
 * and bind methods delegate to the data binding library with R.layout.adapter_apply_history.
 */
package com.torromex.okrt.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.ApplyListBean;

import java.util.List;

public abstract class AdapterApplyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivHead;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Protected so the subclass can write it in setBean; read back by getBean and by the binding
   * pass.
   */
  @Bindable
  protected ApplyListBean mBean;

  /**
   * Indexed by the bean's approveType to pick the status text.
   */
  @Bindable
  protected List<String> mStringStatus;

  @Bindable
  protected Context mContxt;

  protected AdapterApplyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivHead, TextView tvCompanyName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvCompanyName = tvCompanyName;
    this.tvStatus = tvStatus;
  }

  public abstract void setBean(@Nullable ApplyListBean bean);

  @Nullable
  public ApplyListBean getBean() {
    return mBean;
  }

  public abstract void setStringStatus(@Nullable List<String> stringStatus);

  @Nullable
  public List<String> getStringStatus() {
    return mStringStatus;
  }

  public abstract void setContxt(@Nullable Context contxt);

  @Nullable
  public Context getContxt() {
    return mContxt;
  }

  @NonNull
  public static AdapterApplyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil; with no parent, nothing
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterApplyHistoryBinding>inflateInternal(inflater, R.layout.adapter_apply_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterApplyHistoryBinding>inflateInternal(inflater, R.layout.adapter_apply_history, null, false, component);
  }

  @NonNull
  public static AdapterApplyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApplyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_apply_history, because the library
    // returns the binding for that layout id.
    return (AdapterApplyHistoryBinding)bind(component, view, R.layout.adapter_apply_history);
  }
}
