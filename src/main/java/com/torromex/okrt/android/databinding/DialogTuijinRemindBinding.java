/*
 * Declares the data-binding holder for the dialog_tuijin_remind layout. It exposes nine views and
 * three bindable variables: a DialogTuiJinRemind and two AdapterDatabind adapters. The variable
 * setters are abstract. DialogTuijinRemindBindingImpl implements them, marks the matching state
 * dirty and pushes the values into the views. Every inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind with this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind;

public abstract class DialogTuijinRemindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final RecyclerView recyclerCycler;

  @NonNull
  public final RecyclerView recyclerWeek;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Holds the binding of an included layout rather than a View, so the caller can reach that
   * layout's own variables and views through it.
   */
  @NonNull
  public final BaseDialogTitleBinding title;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvResultShow;

  @NonNull
  public final TextView tvTime;

  /**
   * Read by getDialog; the implementation's setDialog assigns it and flags the title's dialog and
   * the click handlers for rebinding.
   */
  @Bindable
  protected DialogTuiJinRemind mDialog;

  /**
   * Adapter bound to recyclerCycler when bindings execute.
   */
  @Bindable
  protected AdapterDatabind mAdapterCycler;

  /**
   * Adapter bound to recyclerWeek, which the implementation lays out horizontally.
   */
  @Bindable
  protected AdapterDatabind mAdapterWeek;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks; the
   * implementation passes 1, which covers the included title binding.
   */
  protected DialogTuijinRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con1, ConstraintLayout con2, RecyclerView recyclerCycler,
      RecyclerView recyclerWeek, TimePicker timePicker, BaseDialogTitleBinding title,
      TextView tvCycle, TextView tvResultShow, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.con2 = con2;
    this.recyclerCycler = recyclerCycler;
    this.recyclerWeek = recyclerWeek;
    this.timePicker = timePicker;
    this.title = title;
    this.tvCycle = tvCycle;
    this.tvResultShow = tvResultShow;
    this.tvTime = tvTime;
  }

  public abstract void setDialog(@Nullable DialogTuiJinRemind dialog);

  @Nullable
  public DialogTuiJinRemind getDialog() {
    return mDialog;
  }

  public abstract void setAdapterCycler(@Nullable AdapterDatabind adapterCycler);

  @Nullable
  public AdapterDatabind getAdapterCycler() {
    return mAdapterCycler;
  }

  public abstract void setAdapterWeek(@Nullable AdapterDatabind adapterWeek);

  @Nullable
  public AdapterDatabind getAdapterWeek() {
    return mAdapterWeek;
  }

  @NonNull
  public static DialogTuijinRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a component installed through DataBindingUtil applies
    // without being passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTuijinRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data-binding runtime which binding class to create; the result is
    // cast to this abstract type.
    return ViewDataBinding.<DialogTuijinRemindBinding>inflateInternal(inflater, R.layout.dialog_tuijin_remind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTuijinRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTuijinRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<DialogTuijinRemindBinding>inflateInternal(inflater, R.layout.dialog_tuijin_remind, null, false, component);
  }

  public static DialogTuijinRemindBinding bind(@NonNull View view) {
    // Delegates with the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTuijinRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the runtime builds the binding that matches this layout; the cast
    // narrows the result to this abstract type.
    return (DialogTuijinRemindBinding)bind(component, view, R.layout.dialog_tuijin_remind);
  }
}
