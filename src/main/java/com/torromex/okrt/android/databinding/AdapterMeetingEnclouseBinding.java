/*
 * Declares the holder for the adapter_meeting_enclouse data-binding layout: one image view field
 * plus two bindable variables, a FragmentMeetingOnselfTuijinDetails and a MeetingDocdumentBean.
 * The setters are abstract, so a concrete subclass decides how setting a variable updates the
 * views; the getters only return the stored values. The static inflate and bind methods build
 * instances for that layout through ViewDataBinding, using the default binding component unless
 * one is given.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingDocdumentBean;
import com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails;

public abstract class AdapterMeetingEnclouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView headImg;

  /**
   * Both variables start as null and are written only through the subclass setters.
   */
  @Bindable
  protected FragmentMeetingOnselfTuijinDetails mFragment;

  @Bindable
  protected MeetingDocdumentBean mBean;

  protected AdapterMeetingEnclouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView headImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
  }

  public abstract void setFragment(@Nullable FragmentMeetingOnselfTuijinDetails fragment);

  @Nullable
  public FragmentMeetingOnselfTuijinDetails getFragment() {
    return mFragment;
  }

  public abstract void setBean(@Nullable MeetingDocdumentBean bean);

  @Nullable
  public MeetingDocdumentBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterMeetingEnclouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same path as the deprecated overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingEnclouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMeetingEnclouseBinding>inflateInternal(inflater, R.layout.adapter_meeting_enclouse, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeetingEnclouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingEnclouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterMeetingEnclouseBinding>inflateInternal(inflater, R.layout.adapter_meeting_enclouse, null, false, component);
  }

  public static AdapterMeetingEnclouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeetingEnclouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.adapter_meeting_enclouse and casts the result to
    // this type.
    return (AdapterMeetingEnclouseBinding)bind(component, view, R.layout.adapter_meeting_enclouse);
  }
}
