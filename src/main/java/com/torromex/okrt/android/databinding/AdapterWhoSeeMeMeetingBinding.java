/*
 * Declares the binding API for the adapter_who_see_me_meeting layout, which exposes a head image
 * view and a bindable meeting bean whose setter a subclass must supply. Callers get an instance
 * from one of the inflate overloads or from bind. Every path ends in the ViewDataBinding
 * inflateInternal or bind helper, called with this layout id and a binding component. The short
 * overloads pass DataBindingUtil's default component. getBean only reads the field that the
 * subclass's setBean writes.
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
import com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean;

public abstract class AdapterWhoSeeMeMeetingBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView headImg;

  /**
   * Written only by the subclass's setBean, and getBean returns it unchanged, so it stays null
   * until a bean is set.
   */
  @Bindable
  protected MeetingWhoSeeMeBean mBean;

  protected AdapterWhoSeeMeMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView headImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
  }

  public abstract void setBean(@Nullable MeetingWhoSeeMeBean bean);

  @Nullable
  public MeetingWhoSeeMeBean getBean() {
    return mBean;
  }

  public static AdapterWhoSeeMeMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, but the value returned is
    // still this binding and not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_who_see_me_meeting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterWhoSeeMeMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWhoSeeMeMeetingBinding>inflateInternal(inflater, R.layout.adapter_who_see_me_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWhoSeeMeMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_who_see_me_meeting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterWhoSeeMeMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWhoSeeMeMeetingBinding>inflateInternal(inflater, R.layout.adapter_who_see_me_meeting, null, false, component);
  }

  public static AdapterWhoSeeMeMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterWhoSeeMeMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from adapter_who_see_me_meeting. Passing that layout id lets
    // the base class select the matching binding.
    return (AdapterWhoSeeMeMeetingBinding)bind(component, view, R.layout.adapter_who_see_me_meeting);
  }
}
