/*
 * Declares the data-binding holder for a row with an ImageFilterView, two text views, a
 * CircularArcProgressView and a spacer. It has two bindable variables: a details bean and a
 * fragment. The class is abstract, so inflate and bind return a concrete subclass that the data
 * binding runtime creates for the adapter_tuijin_meeting_kr layout. The variable setters are left
 * to that subclass.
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
import androidx.legacy.widget.Space;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingTuiJinOkrDetails;
import com.torromex.okrt.android.ui.meeting.FragmentComprehensive;
import com.torromex.okrt.android.view.CircularArcProgressView;

public abstract class AdapterTuijinMeetingKrBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView krUnReadNumber;

  @NonNull
  public final CircularArcProgressView mainOkrItemProgress;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvKrContent;

  @Bindable
  protected MeetingTuiJinOkrDetails mBean;

  @Bindable
  protected FragmentComprehensive mFragment;

  protected AdapterTuijinMeetingKrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView headImg, TextView krUnReadNumber,
      CircularArcProgressView mainOkrItemProgress, Space space, TextView tvKrContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.krUnReadNumber = krUnReadNumber;
    this.mainOkrItemProgress = mainOkrItemProgress;
    this.space = space;
    this.tvKrContent = tvKrContent;
  }

  /**
   * Abstract, so each concrete subclass defines how a new bean is stored and when the row is
   * rebound.
   */
  public abstract void setBean(@Nullable MeetingTuiJinOkrDetails bean);

  @Nullable
  public MeetingTuiJinOkrDetails getBean() {
    return mBean;
  }

  public abstract void setFragment(@Nullable FragmentComprehensive fragment);

  @Nullable
  public FragmentComprehensive getFragment() {
    return mFragment;
  }

  @NonNull
  public static AdapterTuijinMeetingKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated path: it forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinMeetingKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the view is also
    // added to root.
    return ViewDataBinding.<AdapterTuijinMeetingKrBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_kr, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTuijinMeetingKrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTuijinMeetingKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the view later.
    return ViewDataBinding.<AdapterTuijinMeetingKrBinding>inflateInternal(inflater, R.layout.adapter_tuijin_meeting_kr, null, false, component);
  }

  public static AdapterTuijinMeetingKrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTuijinMeetingKrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from adapter_tuijin_meeting_kr, since the base
    // bind uses that layout id to choose the binding.
    return (AdapterTuijinMeetingKrBinding)bind(component, view, R.layout.adapter_tuijin_meeting_kr);
  }
}
