/*
 * Defines the abstract binding for the fragment_meeting_target layout. It holds the bindable
 * adapter and leaves setAdapter to the generated subclass. Every inflate and bind factory goes
 * through ViewDataBinding with this layout's id; the overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;

public abstract class FragmentMeetingTargetBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setAdapter and returned by getAdapter.
   */
  @Bindable
  protected AdapterDatabind mAdapter;

  protected FragmentMeetingTargetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMeetingTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching the
    // result to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMeetingTargetBinding>inflateInternal(inflater, R.layout.fragment_meeting_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMeetingTargetBinding>inflateInternal(inflater, R.layout.fragment_meeting_target, null, false, component);
  }

  public static FragmentMeetingTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_meeting_target.
    return (FragmentMeetingTargetBinding)bind(component, view, R.layout.fragment_meeting_target);
  }
}
