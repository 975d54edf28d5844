/*
 * Declares the data-binding view for the dialog_meeting_my_summary layout: typed fields for its
 * views and included layouts, plus one bindable variable holding a DialogMeSummartImport. The
 * generated subclass supplies setDialog and the dirty-tracking logic, while this class only offers
 * factories that route through ViewDataBinding. Every inflate overload ends in inflateInternal
 * with this layout ID, using the default DataBindingComponent when the caller passes none. bind
 * casts the result of the library lookup for the same layout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.DialogMeSummartImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogMeetingMySummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final DataNullLayoutConclusionBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setDialog is called; the subclass reads it when handling clicks.
   */
  @Bindable
  protected DialogMeSummartImport mDialog;

  /**
   * Fields are assigned from views the subclass has already located. The superclass call registers
   * the root and the number of observed child fields.
   */
  protected DialogMeetingMySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caCancel, TextView complete, IncludeDriveBinding drive,
      SmartRefreshLayout mainOkrSrlcontrol, DataNullLayoutConclusionBinding noData,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caCancel = caCancel;
    this.complete = complete;
    this.drive = drive;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  public abstract void setDialog(@Nullable DialogMeSummartImport dialog);

  @Nullable
  public DialogMeSummartImport getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogMeetingMySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMeetingMySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params and, if attachToRoot is set, as the parent the layout is
    // added to.
    return ViewDataBinding.<DialogMeetingMySummaryBinding>inflateInternal(inflater, R.layout.dialog_meeting_my_summary, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMeetingMySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMeetingMySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMeetingMySummaryBinding>inflateInternal(inflater, R.layout.dialog_meeting_my_summary, null, false, component);
  }

  public static DialogMeetingMySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMeetingMySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_meeting_my_summary; the library picks the
    // binding class from that layout ID.
    return (DialogMeetingMySummaryBinding)bind(component, view, R.layout.dialog_meeting_my_summary);
  }
}
