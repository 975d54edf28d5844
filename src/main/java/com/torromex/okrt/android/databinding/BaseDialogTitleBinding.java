/*
 * Declares the data binding for the base_dialog_title layout, with three bindable variables: a
 * title string, a nullable Boolean isHaveSure and the OkrBaseDialog it belongs to. The getters
 * return the protected fields. The setters are abstract; BaseDialogTitleBindingImpl implements
 * them by assigning the field, marking it dirty and requesting a rebind. Every static inflate and
 * bind overload resolves to ViewDataBinding with this layout, using DataBindingUtil's default
 * component unless the caller passes one.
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
import com.torromex.okrt.android.ui.base.OkrBaseDialog;

public abstract class BaseDialogTitleBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mIsHaveSure;

  @Bindable
  protected OkrBaseDialog mDialog;

  protected BaseDialogTitleBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setIsHaveSure(@Nullable Boolean isHaveSure);

  @Nullable
  public Boolean getIsHaveSure() {
    return mIsHaveSure;
  }

  public abstract void setDialog(@Nullable OkrBaseDialog dialog);

  @Nullable
  public OkrBaseDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static BaseDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates base_dialog_title into root, attaches it only when attachToRoot is
    // true, and returns its binding typed as this class.
    return ViewDataBinding.<BaseDialogTitleBinding>inflateInternal(inflater, R.layout.base_dialog_title, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the view is inflated unattached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<BaseDialogTitleBinding>inflateInternal(inflater, R.layout.base_dialog_title, null, false, component);
  }

  @NonNull
  public static BaseDialogTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogTitleBinding)bind(component, view, R.layout.base_dialog_title);
  }
}
