/*
 * Declares the binding for the adapter_meeting_title_click layout. It holds five bindable
 * variables (a dialog, a status, a main-target flag and two nullable Boolean flags) and references
 * to its views, including three included drive bindings. Setters are abstract and implemented by a
 * concrete subclass, while getters just return the stored fields. The static inflate and bind
 * methods create or attach a binding for that layout, using the default binding component unless
 * one is passed.
 */
package com.torromex.okrt.android.databinding;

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

public abstract class AdapterMeetingTitleClickBinding extends ViewDataBinding {
  /**
   * Variable fields are written by the concrete setters, which also mark them dirty for the next
   * rebind.
   */
  @Bindable
  protected com.torromex.okrt.android.ui.meeting.DialogMeetingOKrTitleClick mDialog;

  @Bindable
  protected int mStatus;

  @Bindable
  protected boolean mIsMainTarget;

  /**
   * Boxed Booleans may be null, unlike the primitive mIsMainTarget, so bound expressions must
   * unbox them with care.
   */
  @Bindable
  protected Boolean mIsOriginator;

  @Bindable
  protected Boolean mIsAdmin;

  /**
   * View references taken from the inflated layout; three of them are child bindings for included
   * drive layouts.
   */
  public final ConstraintLayout con1;

  public final IncludeDriveBinding drive2;

  public final IncludeDriveBinding drive3;

  public final IncludeDriveBinding drvie1;

  public final TextView tvChangeOkrName;

  public final TextView tvHulueOkr;

  public final TextView tvReachConsensus;

  public final TextView tvTongbuOkr;

  /**
   * Stores each view passed in by the concrete subclass after mapping the layout.
   */
  protected AdapterMeetingTitleClickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout con1, IncludeDriveBinding drive2,
      IncludeDriveBinding drive3, IncludeDriveBinding drvie1, TextView tvChangeOkrName,
      TextView tvHulueOkr, TextView tvReachConsensus, TextView tvTongbuOkr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.drive2 = drive2;
    this.drive3 = drive3;
    this.drvie1 = drvie1;
    this.tvChangeOkrName = tvChangeOkrName;
    this.tvHulueOkr = tvHulueOkr;
    this.tvReachConsensus = tvReachConsensus;
    this.tvTongbuOkr = tvTongbuOkr;
  }

  public abstract void setDialog(
      @Nullable com.torromex.okrt.android.ui.meeting.DialogMeetingOKrTitleClick dialog);

  @Nullable
  public com.torromex.okrt.android.ui.meeting.DialogMeetingOKrTitleClick getDialog() {
    return mDialog;
  }

  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  public abstract void setIsMainTarget(boolean isMainTarget);

  public boolean getIsMainTarget() {
    return mIsMainTarget;
  }

  public abstract void setIsOriginator(@Nullable Boolean isOriginator);

  public Boolean getIsOriginator() {
    return mIsOriginator;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  /**
   * Inflates the layout under the given parent using the default binding component.
   */
  @NonNull
  public static AdapterMeetingTitleClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component; both inflate paths use the same layout id.
   */
  @NonNull
  @Deprecated
  public static AdapterMeetingTitleClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMeetingTitleClickBinding>inflateInternal(inflater, R.layout.adapter_meeting_title_click, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a parent
   * itself.
   */
  @NonNull
  public static AdapterMeetingTitleClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeetingTitleClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMeetingTitleClickBinding>inflateInternal(inflater, R.layout.adapter_meeting_title_click, null, false, component);
  }

  /**
   * Wraps an existing view already inflated from this layout, using the default component.
   */
  public static AdapterMeetingTitleClickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeetingTitleClickBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterMeetingTitleClickBinding)bind(component, view, R.layout.adapter_meeting_title_click);
  }
}
