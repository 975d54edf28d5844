/*
 * Declares the binding for the adapter_tuijin_user layout: an image view and a name label exposed
 * as fields, plus an AttendUser bean and an ActivityTuiJinOtherPeopleList that handles clicks.
 * Static inflate and bind methods build the binding from that layout, and a subclass implements
 * the setters that apply the values.
 */
package com.torromex.okrt.android.databinding;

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
import com.torromex.okrt.android.pojo.AttendUser;
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList;

public abstract class AdapterTuijinUserBinding extends ViewDataBinding {
  /**
   * Set once from the mapped view slots in the constructor and never reassigned.
   */
  @NonNull
  public final ImageFilterView ivImg;

  @NonNull
  public final TextView tvName;

  /**
   * Last value given to setBean; the subclass reads it both when binding and when the row is
   * clicked.
   */
  @Bindable
  protected AttendUser mBean;

  /**
   * Receives row clicks; while it is null, clicks have no effect in the subclass.
   */
  @Bindable
  protected ActivityTuiJinOtherPeopleList mActivity;

  protected AdapterTuijinUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivImg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  public abstract void setBean(@Nullable AttendUser bean);

  public AttendUser getBean() {
    return mBean;
  }

  public abstract void setActivity(@Nullable ActivityTuiJinOtherPeopleList activity);

  public ActivityTuiJinOtherPeopleList getActivity() {
    return mActivity;
  }

  @NonNull
  public static AdapterTuijinUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Goes through inflateInternal with the adapter_tuijin_user layout, so the result is the
    // binding built for that layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTuijinUserBinding>inflateInternal(inflater, R.layout.adapter_tuijin_user, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTuijinUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is never attached and gets no layout params from a parent.
    return ViewDataBinding.<AdapterTuijinUserBinding>inflateInternal(inflater, R.layout.adapter_tuijin_user, null, false, component);
  }

  @NonNull
  public static AdapterTuijinUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterTuijinUserBinding)bind(component, view, R.layout.adapter_tuijin_user);
  }
}
