/*
 * Declares the data-binding class for the fragment_meeting layout as an abstract ViewDataBinding.
 * It holds final references to ten views and five @Bindable variables: an adapter, the fragment,
 * an avatar string, the activity and a pager adapter. The setters are abstract, and the protected
 * fields they write are read back by plain getters. Each inflate and bind overload falls back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The work is then done by
 * ViewDataBinding's inflateInternal or bind, using R.layout.fragment_meeting.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.login.AdapterImageShow;
import com.torromex.okrt.android.ui.main.MainActivity;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.FragmentMeeting;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMeetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView createMeeting;

  @NonNull
  public final Group groupNoContent;

  @NonNull
  public final ImageView ivAddMeeting;

  @NonNull
  public final CircularArcProgressView mainOkrItemProgress;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final ImageFilterView mainWorkbenchImg;

  @NonNull
  public final TextView mainWorkbenchName;

  @NonNull
  public final RecyclerView rlMeeting;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ViewPager2 viewpage2;

  @Bindable
  protected AdapterDatabind mAdapter;

  @Bindable
  protected FragmentMeeting mFragmentMeeting;

  @Bindable
  protected String mAvator;

  @Bindable
  protected MainActivity mMainActivity;

  @Bindable
  protected AdapterImageShow mViewpageAdaper;

  /**
   * Arguments are passed to ViewDataBinding first, then the view fields are assigned;
   * _localFieldCount is passed through unchanged.
   */
  protected FragmentMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView createMeeting, @NonNull Group groupNoContent,
      @NonNull ImageView ivAddMeeting, @NonNull CircularArcProgressView mainOkrItemProgress,
      @NonNull SmartRefreshLayout mainOkrSrlcontrol, @NonNull ImageFilterView mainWorkbenchImg,
      @NonNull TextView mainWorkbenchName, @NonNull RecyclerView rlMeeting,
      @NonNull RelativeLayout rlTitle, @NonNull ViewPager2 viewpage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createMeeting = createMeeting;
    this.groupNoContent = groupNoContent;
    this.ivAddMeeting = ivAddMeeting;
    this.mainOkrItemProgress = mainOkrItemProgress;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.mainWorkbenchImg = mainWorkbenchImg;
    this.mainWorkbenchName = mainWorkbenchName;
    this.rlMeeting = rlMeeting;
    this.rlTitle = rlTitle;
    this.viewpage2 = viewpage2;
  }

  /**
   * Abstract because setting a variable must also update the bound views; the concrete subclass
   * supplies that work and stores the value in mAdapter.
   */
  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  public abstract void setFragmentMeeting(@Nullable FragmentMeeting fragmentMeeting);

  @Nullable
  public FragmentMeeting getFragmentMeeting() {
    return mFragmentMeeting;
  }

  /**
   * Takes a nullable String; getAvator returns whatever was last set, or null if nothing was.
   */
  public abstract void setAvator(@Nullable String avator);

  @Nullable
  public String getAvator() {
    return mAvator;
  }

  public abstract void setMainActivity(@Nullable MainActivity mainActivity);

  @Nullable
  public MainActivity getMainActivity() {
    return mMainActivity;
  }

  public abstract void setViewpageAdaper(@Nullable AdapterImageShow viewpageAdaper);

  @Nullable
  public AdapterImageShow getViewpageAdaper() {
    return mViewpageAdaper;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one; attachToRoot is forwarded as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, so no cast is
    // needed here, unlike in bind below.
    return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, the same as passing null and false to the
    // three-argument overload.
    return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, null, false, component);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View view) {
    // Uses the default component, like the component-free inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the view must come from
    // R.layout.fragment_meeting, which is passed as the layout id.
    return (FragmentMeetingBinding)bind(component, view, R.layout.fragment_meeting);
  }
}
