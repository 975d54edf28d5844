/*
 * Connects the adapter_other_okr layout to its data. The constructor takes the layout's child
 * views and two nested IncludeDriveBinding objects and keeps them in final fields. Five bindable
 * variables (a bean, a fragment, admin and originator flags, and a position) sit in protected
 * fields. Their setters are abstract and left to a concrete subclass. Callers get an instance from
 * the static inflate or bind methods, which go through the data binding library, and then set the
 * variables.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto;
import com.torromex.okrt.android.ui.meeting.FragmentMeetingTarget;

public abstract class AdapterOtherOkrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final TextView detailsAddKp;

  @NonNull
  public final IncludeDriveBinding drie;

  @NonNull
  public final IncludeDriveBinding drie1;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView mainOkrItemXin;

  @NonNull
  public final RecyclerView recyclerTargetKr;

  @NonNull
  public final TextView tvSyncOkr;

  @NonNull
  public final TextView tvTargetName;

  /**
   * The getters below only read these fields, so each reads null, false or 0 until its subclass
   * setter has stored a value.
   */
  @Bindable
  protected MeetingInfoObjectivesKrDto mBean;

  @Bindable
  protected FragmentMeetingTarget mFragmentMeetingTarget;

  @Bindable
  protected boolean mIsAdmin;

  @Bindable
  protected boolean mIsOriginator;

  @Bindable
  protected int mPosition;

  protected AdapterOtherOkrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con2, TextView detailsAddKp, IncludeDriveBinding drie,
      IncludeDriveBinding drie1, ImageFilterView headImg, ImageView mainOkrItemXin,
      RecyclerView recyclerTargetKr, TextView tvSyncOkr, TextView tvTargetName) {
    // The base constructor gets the root view and the count of observed local fields before the
    // final child references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.con2 = con2;
    this.detailsAddKp = detailsAddKp;
    this.drie = drie;
    this.drie1 = drie1;
    this.headImg = headImg;
    this.mainOkrItemXin = mainOkrItemXin;
    this.recyclerTargetKr = recyclerTargetKr;
    this.tvSyncOkr = tvSyncOkr;
    this.tvTargetName = tvTargetName;
  }

  /**
   * Abstract, so the subclass decides how storing the bean updates the layout.
   */
  public abstract void setBean(@Nullable MeetingInfoObjectivesKrDto bean);

  @Nullable
  public MeetingInfoObjectivesKrDto getBean() {
    return mBean;
  }

  public abstract void setFragmentMeetingTarget(@Nullable FragmentMeetingTarget fragmentMeetingTarget);

  @Nullable
  public FragmentMeetingTarget getFragmentMeetingTarget() {
    return mFragmentMeetingTarget;
  }

  public abstract void setPosition(int position);

  /**
   * Returns the last value passed to setPosition, or 0 if it was never called.
   */
  public int getPosition() {
    return mPosition;
  }

  public abstract void setIsAdmin(boolean isAdmin);

  public boolean getIsAdmin() {
    return mIsAdmin;
  }

  public abstract void setIsOriginator(boolean isOriginator);

  public boolean getIsOriginator() {
    return mIsOriginator;
  }

  @NonNull
  public static AdapterOtherOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOtherOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_other_okr into root, attaching it only when attachToRoot is true, and
    // returns the binding the library maps to that layout.
    return ViewDataBinding.<AdapterOtherOkrBinding>inflateInternal(inflater, R.layout.adapter_other_okr, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOtherOkrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOtherOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the new view unattached and without parent layout params.
    return ViewDataBinding.<AdapterOtherOkrBinding>inflateInternal(inflater, R.layout.adapter_other_okr, null, false, component);
  }

  public static AdapterOtherOkrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOtherOkrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an adapter_other_okr layout.
    return (AdapterOtherOkrBinding)bind(component, view, R.layout.adapter_other_okr);
  }
}
