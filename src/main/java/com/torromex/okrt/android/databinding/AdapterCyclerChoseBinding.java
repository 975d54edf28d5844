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
import com.torromex.okrt.android.pojo.CycleInfo;
import com.torromex.okrt.android.ui.main.fragment.OKRFragment;
import com.torromex.okrt.android.ui.main.okr.MemberObjListActivity;

/**
 * Binding for R.layout.adapter_cycler_chose. Bean, fragment, activity, position and content go in
 * through the abstract setters, which schedule a rebind. The protected fields are read directly
 * when bindings run and when the row is clicked.
 */
public abstract class AdapterCyclerChoseBinding extends ViewDataBinding {
  @Bindable
  protected CycleInfo mBean;

  @Bindable
  protected OKRFragment mFragment;

  @Bindable
  protected MemberObjListActivity mActivity;

  @Bindable
  protected int mPosition;

  @Bindable
  protected String mContent;

  protected AdapterCyclerChoseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(CycleInfo bean);

  public CycleInfo getBean() {
    return mBean;
  }

  public abstract void setFragment(OKRFragment fragment);

  public OKRFragment getFragment() {
    return mFragment;
  }

  public abstract void setActivity(MemberObjListActivity activity);

  public MemberObjListActivity getActivity() {
    return mActivity;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setContent(String content);

  public String getContent() {
    return mContent;
  }

  /**
   * Uses DataBindingUtil's process-wide default component. root lends layout params to the row
   * even when attachToRoot is false.
   */
  @NonNull
  public static AdapterCyclerChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and make sure you pass in the correct binding component
   */
  @NonNull
  @Deprecated
  public static AdapterCyclerChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCyclerChoseBinding>inflateInternal(inflater, R.layout.adapter_cycler_chose, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row's root gets no container layout params until it is added to
   * one.
   */
  @NonNull
  public static AdapterCyclerChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and make sure you pass in the correct binding component
   */
  @NonNull
  @Deprecated
  public static AdapterCyclerChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCyclerChoseBinding>inflateInternal(inflater, R.layout.adapter_cycler_chose, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_cycler_chose layout. The default component is
   * used.
   */
  @NonNull
  public static AdapterCyclerChoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and make sure you pass in the correct binding component
   */
  @Deprecated
  public static AdapterCyclerChoseBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterCyclerChoseBinding)bind(component, view, R.layout.adapter_cycler_chose);
  }
}
