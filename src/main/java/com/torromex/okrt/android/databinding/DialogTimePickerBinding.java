/*
 * Gives typed access to the ten views of the dialog_time_picker layout, including a
 * DateTimeSelecter, cancel, submit and today controls, and several containers and labels. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up each child in a fixed
 * order and builds the holder only if every lookup succeeds. The first missing view stops the
 * sequence, and bind then throws an exception naming that id. The outer LinearLayout is kept as
 * the root.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.datePick.DateTimeSelecter;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final DateTimeSelecter dateTimePicker;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Typed as a plain View, so the layout may use any view class for this id; only the base View
   * methods are available to callers.
   */
  @NonNull
  public final View dialogSelectBorder;

  @NonNull
  public final TextView dialogSubmit;

  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final LinearLayout linearNow;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvTitle;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnToday,
      @NonNull DateTimeSelecter dateTimePicker, @NonNull TextView dialogCancel,
      @NonNull View dialogSelectBorder, @NonNull TextView dialogSubmit,
      @NonNull LinearLayout linearBg, @NonNull LinearLayout linearNow,
      @NonNull TextView tvChooseDate, @NonNull TextView tvGoBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToday = btnToday;
    this.dateTimePicker = dateTimePicker;
    this.dialogCancel = dialogCancel;
    this.dialogSelectBorder = dialogSelectBorder;
    this.dialogSubmit = dialogSubmit;
    this.linearBg = linearBg;
    this.linearNow = linearNow;
    this.tvChooseDate = tvChooseDate;
    this.tvGoBack = tvGoBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the addView below is the only attach step, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups: btn_today, dateTimePicker, dialog_cancel, dialog_select_border,
    // dialog_submit, linear_bg, linear_now, tv_choose_date, tv_go_back, tv_title. Assigning id
    // before each search means a break leaves the id of the first absent view, for example
    // dialog_submit if the first four were found.
    missingId: {
      id = R.id.btn_today;
      TextView btnToday = rootView.findViewById(id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.dateTimePicker;
      // The generic findViewById infers DateTimeSelecter from the variable type, so a view of
      // another class under this id throws ClassCastException here instead of returning null.
      DateTimeSelecter dateTimePicker = rootView.findViewById(id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_select_border;
      View dialogSelectBorder = rootView.findViewById(id);
      if (dialogSelectBorder == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      TextView dialogSubmit = rootView.findViewById(id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.linear_bg;
      LinearLayout linearBg = rootView.findViewById(id);
      if (linearBg == null) {
        break missingId;
      }

      id = R.id.linear_now;
      LinearLayout linearNow = rootView.findViewById(id);
      if (linearNow == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      TextView tvChooseDate = rootView.findViewById(id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      TextView tvGoBack = rootView.findViewById(id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new DialogTimePickerBinding((LinearLayout) rootView, btnToday, dateTimePicker,
          dialogCancel, dialogSelectBorder, dialogSubmit, linearBg, linearNow, tvChooseDate,
          tvGoBack, tvTitle);
    }
    // Reached only through a break; it converts the stored id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
