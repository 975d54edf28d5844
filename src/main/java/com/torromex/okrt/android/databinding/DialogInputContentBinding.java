/*
 * Defines the binding contract for the dialog_input_content layout. It exposes two clickable text
 * views (caCancel, complete), an edit field and an included drive binding, plus four bindable
 * values: dialog, title, text and hint text. Getters return the stored fields, while the setters
 * are abstract, so the subclass records each change and refreshes the views. Instances come from
 * the static inflate and bind methods, which tie this type to R.layout.dialog_input_content.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.DialogInputContent;

public abstract class DialogInputContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final EditText etDesc;

  /**
   * The subclass sends the cancel and complete clicks to this dialog; while it is null, those
   * clicks do nothing.
   */
  @Bindable
  protected DialogInputContent mDialog;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mText;

  @Bindable
  protected String mHintText;

  /**
   * The four view references are fixed at construction and never reassigned.
   */
  protected DialogInputContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caCancel, TextView complete, IncludeDriveBinding drive, EditText etDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caCancel = caCancel;
    this.complete = complete;
    this.drive = drive;
    this.etDesc = etDesc;
  }

  @Nullable
  public DialogInputContent getDialog() {
    return mDialog;
  }

  public abstract void setDialog(@Nullable DialogInputContent dialog);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getHintText() {
    return mHintText;
  }

  public abstract void setHintText(@Nullable String hintText);

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogInputContentBinding>inflateInternal(inflater, R.layout.dialog_input_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<DialogInputContentBinding>inflateInternal(inflater, R.layout.dialog_input_content, null, false, component);
  }

  public static DialogInputContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_input_content.
    return (DialogInputContentBinding)bind(component, view, R.layout.dialog_input_content);
  }
}
