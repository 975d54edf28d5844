/*
 * Declares the typed view fields and the three bindable variables of the dialog_apply_history
 * layout, and leaves to a concrete subclass such as DialogApplyHistoryBindingImpl how a variable
 * change reaches the views. The inflate and bind overloads all pass through ViewDataBinding with
 * this layout id and either the default or a given binding component. The getters only read the
 * protected fields, so a value shows up in them once the matching abstract setter has stored it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.main.DialogApplyHistory;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogApplyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Backing fields for the layout's three variables, written only by the subclass setters; until a
   * setter runs, the getters return null, or 0 for the number.
   */
  @Bindable
  protected DialogApplyHistory mDialog;

  @Bindable
  protected AdapterDatabind mAdapter;

  @Bindable
  protected int mNum;

  /**
   * The local field count goes straight to ViewDataBinding; DialogApplyHistoryBindingImpl passes 0
   * because it observes none of its variables.
   */
  protected DialogApplyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caCancel, TextView complete, SmartRefreshLayout mainOkrSrlcontrol,
      RecyclerView recycler, RelativeLayout rlTitle, TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caCancel = caCancel;
    this.complete = complete;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.recycler = recycler;
    this.rlTitle = rlTitle;
    this.tvTotalNum = tvTotalNum;
  }

  public abstract void setDialog(@Nullable DialogApplyHistory dialog);

  @Nullable
  public DialogApplyHistory getDialog() {
    return mDialog;
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  public abstract void setNum(int num);

  public int getNum() {
    return mNum;
  }

  @NonNull
  public static DialogApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and otherwise behave
    // like the deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and lets the data binding mapper create the matching
    // implementation, which is then cast to this type.
    return ViewDataBinding.<DialogApplyHistoryBinding>inflateInternal(inflater, R.layout.dialog_apply_history, root, attachToRoot, component);
  }

  @NonNull
  public static DialogApplyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogApplyHistoryBinding>inflateInternal(inflater, R.layout.dialog_apply_history, null, false, component);
  }

  public static DialogApplyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApplyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogApplyHistoryBinding)bind(component, view, R.layout.dialog_apply_history);
  }
}
