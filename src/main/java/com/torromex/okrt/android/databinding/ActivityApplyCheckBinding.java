/*
 * Declares the data-binding class for the activity_apply_check layout. It holds five views as
 * final fields plus five @Bindable values that layout expressions can read: a Context, the
 * ActivityApplyCheckList screen, an int, a String and an AdapterDatabind. The class is abstract,
 * so the setters are left to a subclass, while the getters here simply return the protected
 * fields. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_apply_check. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take an explicit component are
 * deprecated.
 */
package com.torromex.okrt.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.login.ActivityApplyCheckList;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;

public abstract class ActivityApplyCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final TextView tvCompanyNum;

  @NonNull
  public final TextView tvCreateCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTipBottom;

  @Bindable
  protected Context mContex;

  @Bindable
  protected ActivityApplyCheckList mActivity;

  /**
   * mSunNum is a primitive int, so it starts at 0 and its getter can never return null, unlike the
   * other four properties.
   */
  @Bindable
  protected int mSunNum;

  @Bindable
  protected String mName;

  @Bindable
  protected AdapterDatabind mAdapter;

  /**
   * The first three arguments go straight to ViewDataBinding; only the five views are stored here.
   */
  protected ActivityApplyCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout laRlToolbar, TextView tvCompanyNum, TextView tvCreateCompany, TextView tvName,
      TextView tvTipBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laRlToolbar = laRlToolbar;
    this.tvCompanyNum = tvCompanyNum;
    this.tvCreateCompany = tvCreateCompany;
    this.tvName = tvName;
    this.tvTipBottom = tvTipBottom;
  }

  /**
   * Each setter is abstract, so how a new value reaches the layout is decided by the implementing
   * subclass. The getters below only read the fields and trigger no binding work.
   */
  public abstract void setActivity(@Nullable ActivityApplyCheckList activity);

  public abstract void setName(@Nullable String name);

  public abstract void setSunNum(int sunNum);

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  public abstract void setContex(@Nullable Context contex);

  @Nullable
  public ActivityApplyCheckList getActivity() {
    return mActivity;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public int getSunNum() {
    return mSunNum;
  }

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  @Nullable
  public Context getContex() {
    return mContex;
  }

  @NonNull
  public static ActivityApplyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, this class does no addView itself; attachToRoot is handed
    // on to inflateInternal together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityApplyCheckBinding)ViewDataBinding.<ActivityApplyCheckBinding>inflateInternal(inflater, R.layout.activity_apply_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityApplyCheckBinding)ViewDataBinding.<ActivityApplyCheckBinding>inflateInternal(inflater, R.layout.activity_apply_check, null, false, component);
  }

  @NonNull
  public static ActivityApplyCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout's id, so the view passed in is expected
    // to come from activity_apply_check.
    return (ActivityApplyCheckBinding)bind(component, view, R.layout.activity_apply_check);
  }
}
