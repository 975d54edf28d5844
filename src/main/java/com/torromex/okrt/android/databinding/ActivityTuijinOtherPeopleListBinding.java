/*
 * Declares the data-bound view of the other-people list screen: an included title binding, three
 * bindable values with getters, and abstract setters. ActivityTuijinOtherPeopleListBindingImpl
 * implements those setters by marking the value dirty and scheduling a rebind. The static inflate
 * and bind methods create the concrete binding for the activity_tuijin_other_people_list layout
 * through ViewDataBinding. Overloads without a component supply DataBindingUtil's default
 * component.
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
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;

public abstract class ActivityTuijinOtherPeopleListBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleBinding title;

  /**
   * The subclass's executeBindings reads this to build the title text; setPeopleSum is the path
   * that also schedules the rebind.
   */
  @Bindable
  protected int mPeopleSum;

  @Bindable
  protected ActivityTuiJinOtherPeopleList mActivity;

  @Bindable
  protected AdapterDatabind mAdapter;

  /**
   * _localFieldCount is the number of observed field slots; the subclass passes 1, used for the
   * title.
   */
  protected ActivityTuijinOtherPeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPeopleSum(int peopleSum);

  public int getPeopleSum() {
    return mPeopleSum;
  }

  public abstract void setActivity(@Nullable ActivityTuiJinOtherPeopleList activity);

  public ActivityTuiJinOtherPeopleList getActivity() {
    return mActivity;
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityTuijinOtherPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuijinOtherPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, typed as this class.
    return ViewDataBinding.<ActivityTuijinOtherPeopleListBinding>inflateInternal(inflater, R.layout.activity_tuijin_other_people_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTuijinOtherPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuijinOtherPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTuijinOtherPeopleListBinding>inflateInternal(inflater, R.layout.activity_tuijin_other_people_list, null, false, component);
  }

  @NonNull
  public static ActivityTuijinOtherPeopleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuijinOtherPeopleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivityTuijinOtherPeopleListBinding)bind(component, view, R.layout.activity_tuijin_other_people_list);
  }
}
