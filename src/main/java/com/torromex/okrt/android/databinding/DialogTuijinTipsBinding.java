/*
 * Declares the data-binding holder for the dialog_tuijin_tips layout. It exposes a title and a
 * subtitle text view and two bindable variables: a DialogCancelAndButton and a TitleSetting bean.
 * The setters are abstract, so a concrete subclass decides how the values reach the views. The
 * getters return the stored fields. All inflate and bind overloads go through ViewDataBinding with
 * this layout id and use the default component when none is given.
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

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.TitleSetting;
import com.torromex.okrt.android.ui.meeting.DialogCancelAndButton;

public abstract class DialogTuijinTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getDialog. It changes only when a subclass setter assigns it, so it stays null
   * until setDialog is called.
   */
  @Bindable
  protected DialogCancelAndButton mDialog;

  /**
   * Bean returned by getBean and, like mDialog, null until a subclass setter assigns it.
   */
  @Bindable
  protected TitleSetting mBean;

  /**
   * Only the two text views are fields here; _localFieldCount tells the base class how many
   * observed local fields the subclass tracks.
   */
  protected DialogTuijinTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable DialogCancelAndButton dialog);

  @Nullable
  public DialogCancelAndButton getDialog() {
    return mDialog;
  }

  public abstract void setBean(@Nullable TitleSetting bean);

  @Nullable
  public TitleSetting getBean() {
    return mBean;
  }

  @NonNull
  public static DialogTuijinTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the Object-typed overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTuijinTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the runtime pick the binding class for dialog_tuijin_tips; the result is
    // cast to this abstract type.
    return ViewDataBinding.<DialogTuijinTipsBinding>inflateInternal(inflater, R.layout.dialog_tuijin_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTuijinTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTuijinTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<DialogTuijinTipsBinding>inflateInternal(inflater, R.layout.dialog_tuijin_tips, null, false, component);
  }

  public static DialogTuijinTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTuijinTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, passing the layout id so the runtime creates
    // the matching binding.
    return (DialogTuijinTipsBinding)bind(component, view, R.layout.dialog_tuijin_tips);
  }
}
