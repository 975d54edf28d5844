/*
 * Defines the binding contract for the dialog_history_tuijin_meeting layout. It holds the recycler
 * view and three included sub-bindings (drive, noData, title), plus three bindable values:
 * adapter, dialog and title name. Getters here read the protected fields directly, but each setter
 * is abstract, so a concrete subclass decides how a new value is recorded and pushed to the views.
 * Callers get an instance through the static inflate or bind methods and then assign the values;
 * view updates follow from the subclass's rebinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.OkrBaseDialog;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;

public abstract class DialogHistoryTuijinMeetingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final DataNullLayoutConclusionBinding noData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BaseDialogTitleBinding title;

  /**
   * Written only by the subclass setter; getAdapter returns whatever was last set, including null.
   */
  @Bindable
  protected AdapterDatabind mAdapter;

  @Bindable
  protected OkrBaseDialog mDialog;

  @Bindable
  protected String mTitleName;

  /**
   * _localFieldCount is the number of observable children the base class tracks for change
   * callbacks. The view and sub-binding references are fixed here and never reassigned.
   */
  protected DialogHistoryTuijinMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeDriveBinding drive, DataNullLayoutConclusionBinding noData,
      RecyclerView recycler, BaseDialogTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drive = drive;
    this.noData = noData;
    this.recycler = recycler;
    this.title = title;
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public OkrBaseDialog getDialog() {
    return mDialog;
  }

  public abstract void setDialog(@Nullable OkrBaseDialog dialog);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  @Nullable
  public String getTitleName() {
    return mTitleName;
  }

  public abstract void setTitleName(@Nullable String titleName);

  @NonNull
  public static DialogHistoryTuijinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHistoryTuijinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogHistoryTuijinMeetingBinding>inflateInternal(inflater, R.layout.dialog_history_tuijin_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoryTuijinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHistoryTuijinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogHistoryTuijinMeetingBinding>inflateInternal(inflater, R.layout.dialog_history_tuijin_meeting, null, false, component);
  }

  public static DialogHistoryTuijinMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHistoryTuijinMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of dialog_history_tuijin_meeting, whose binding is
    // this type.
    return (DialogHistoryTuijinMeetingBinding)bind(component, view, R.layout.dialog_history_tuijin_meeting);
  }
}
