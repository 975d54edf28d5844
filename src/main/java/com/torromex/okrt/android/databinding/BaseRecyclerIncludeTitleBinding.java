/*
 * Declares the data binding for the base_recycler_include_title layout. It holds the included
 * DataNullLayoutConclusionBinding and BaseTitleBinding, a SmartRefreshLayout and a RecyclerView,
 * all passed in once through the constructor. Four bindable variables (an int nullList, the
 * BaseActivity, a title name and an AdapterDatabind) are read through getters from protected
 * fields, while their setters are abstract. The static inflate and bind overloads delegate to
 * ViewDataBinding with this layout, using DataBindingUtil's default component unless one is given.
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
import com.torromex.okrt.android.ui.base.BaseActivity;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseRecyclerIncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final DataNullLayoutConclusionBinding dataNull;

  @NonNull
  public final SmartRefreshLayout mainWorkingSrlcontrol;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleBinding title;

  /**
   * Because it is a primitive int, mNullList starts at 0 until setNullList is called, whereas the
   * object variables start as null.
   */
  @Bindable
  protected int mNullList;

  @Bindable
  protected BaseActivity mActivity;

  @Bindable
  protected String mTitleName;

  @Bindable
  protected AdapterDatabind mAdapter;

  protected BaseRecyclerIncludeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataNullLayoutConclusionBinding dataNull,
      SmartRefreshLayout mainWorkingSrlcontrol, RecyclerView recyclerView, BaseTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view and nested binding references are final and set only here, so each binding object
    // stays tied to the one view tree it was created for.
    this.dataNull = dataNull;
    this.mainWorkingSrlcontrol = mainWorkingSrlcontrol;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setNullList(int nullList);

  public int getNullList() {
    return mNullList;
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

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static BaseRecyclerIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates base_recycler_include_title, attaches it to root only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<BaseRecyclerIncludeTitleBinding>inflateInternal(inflater, R.layout.base_recycler_include_title, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRecyclerIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, the inflated view is not attached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<BaseRecyclerIncludeTitleBinding>inflateInternal(inflater, R.layout.base_recycler_include_title, null, false, component);
  }

  @NonNull
  public static BaseRecyclerIncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerIncludeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseRecyclerIncludeTitleBinding)bind(component, view, R.layout.base_recycler_include_title);
  }
}
