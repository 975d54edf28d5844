/*
 * Declares the view fields and the single bindable dialog variable of the dialog_change_kr_result
 * layout, among them the binding of an included layout. A concrete subclass supplies setDialog and
 * the rebinding. All inflate and bind overloads end in ViewDataBinding, which creates the
 * implementation for this layout id with the default or a given binding component.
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
import com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult;

public abstract class DialogChangeKrResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  /**
   * Binding of an included layout, so its views are reached through this object's own fields
   * rather than directly.
   */
  @NonNull
  public final IncludeDriveBinding drvie1;

  @NonNull
  public final TextView tvChangeOkrName;

  @NonNull
  public final TextView tvTongbuOkr;

  /**
   * Holds what setDialog last stored, and is null until then.
   */
  @Bindable
  protected DialogChanggeKeyResult mDialog;

  protected DialogChangeKrResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con1, IncludeDriveBinding drvie1, TextView tvChangeOkrName,
      TextView tvTongbuOkr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.drvie1 = drvie1;
    this.tvChangeOkrName = tvChangeOkrName;
    this.tvTongbuOkr = tvTongbuOkr;
  }

  public abstract void setDialog(@Nullable DialogChanggeKeyResult dialog);

  @Nullable
  public DialogChanggeKeyResult getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogChangeKrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeKrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data binding mapper create the concrete
    // binding, which is cast back to this type.
    return ViewDataBinding.<DialogChangeKrResultBinding>inflateInternal(inflater, R.layout.dialog_change_kr_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeKrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeKrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller has to place the root itself.
    return ViewDataBinding.<DialogChangeKrResultBinding>inflateInternal(inflater, R.layout.dialog_change_kr_result, null, false, component);
  }

  public static DialogChangeKrResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeKrResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_change_kr_result, so that the mapper
    // returns this layout's binding.
    return (DialogChangeKrResultBinding)bind(component, view, R.layout.dialog_change_kr_result);
  }
}
