/*
 * Declares the binding shape of the dialog_meeting_add_question layout: two text actions, a
 * description field, the included drive section, and one bindable variable holding the
 * DialogMeetingAddQuestion that drives the dialog. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. bind resolves the binding for an existing
 * view through the same layout id. Both return a concrete subclass that implements setDialog and
 * wires the click actions.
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
import com.torromex.okrt.android.ui.meeting.DialogMeetingAddQuestion;

public abstract class DialogMeetingAddQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final EditText etDesc;

  /**
   * The implementing subclass reads this field when a click arrives, so while it is null both
   * actions do nothing.
   */
  @Bindable
  protected DialogMeetingAddQuestion mDialog;

  protected DialogMeetingAddQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caCancel, TextView complete, IncludeDriveBinding drive, EditText etDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caCancel = caCancel;
    this.complete = complete;
    this.drive = drive;
    this.etDesc = etDesc;
  }

  /**
   * getDialog returns whatever this method last stored in mDialog, so implementations must assign
   * that field.
   */
  public abstract void setDialog(@Nullable DialogMeetingAddQuestion dialog);

  @Nullable
  public DialogMeetingAddQuestion getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogMeetingAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil; the deprecated
    // overload below lets the caller pass one instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMeetingAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMeetingAddQuestionBinding>inflateInternal(inflater, R.layout.dialog_meeting_add_question, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMeetingAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path with no parent and no attach, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMeetingAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMeetingAddQuestionBinding>inflateInternal(inflater, R.layout.dialog_meeting_add_question, null, false, component);
  }

  public static DialogMeetingAddQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMeetingAddQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for the view from this layout id, and the result is cast to
    // this type.
    return (DialogMeetingAddQuestionBinding)bind(component, view, R.layout.dialog_meeting_add_question);
  }
}
