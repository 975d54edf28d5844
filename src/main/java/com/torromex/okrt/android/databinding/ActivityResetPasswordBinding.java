/*
 * Binds the activity_reset_password layout, keeping its ConstraintLayout root, four nested
 * IncludeDriveBinding objects for the included views drive to drive3, and fourteen other child
 * views as final fields. inflate builds the tree from the layout resource and forwards it to bind,
 * which resolves every id in a fixed order. Each include is checked for null before its nested
 * binding is built from it. The first absent id stops the lookups and is reported by resource name
 * in a NullPointerException, so a returned binding never holds a null reference.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final IncludeDriveBinding drive2;

  @NonNull
  public final IncludeDriveBinding drive3;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdRepeat;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView ivShowPwd2;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final TextView setPwdHint;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNetStep;

  @NonNull
  public final TextView tvQuhao;

  @NonNull
  public final View viewDownArrow;

  /**
   * Private, so instances come only from bind. Four parameters share the type IncludeDriveBinding
   * and several share TextView or EditText, so swapping arguments in the call would compile yet
   * mix up fields.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDriveBinding drive, @NonNull IncludeDriveBinding drive1,
      @NonNull IncludeDriveBinding drive2, @NonNull IncludeDriveBinding drive3,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etPwdRepeat, @NonNull ImageView ivShowPwd, @NonNull ImageView ivShowPwd2,
      @NonNull TextView laLoginHint, @NonNull ConstraintLayout laRlToolbar,
      @NonNull TextView setPwdHint, @NonNull TextView tvGetCode, @NonNull TextView tvHint,
      @NonNull TextView tvNetStep, @NonNull TextView tvQuhao, @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.drive = drive;
    this.drive1 = drive1;
    this.drive2 = drive2;
    this.drive3 = drive3;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdRepeat = etPwdRepeat;
    this.ivShowPwd = ivShowPwd;
    this.ivShowPwd2 = ivShowPwd2;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.setPwdHint = setPwdHint;
    this.tvGetCode = tvGetCode;
    this.tvHint = tvHint;
    this.tvNetStep = tvNetStep;
    this.tvQuhao = tvQuhao;
    this.viewDownArrow = viewDownArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params here; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each findViewById so a break leaves it on the missing view. For example, if
    // et_pwd_repeat is missing, the four includes and et_code, et_phone and et_pwd are found
    // first, that lookup returns null, break runs with id still R.id.et_pwd_repeat, and the
    // message carries its resource name.
    missingId: {
      id = R.id.drive;
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // Built only after the null check, so IncludeDriveBinding.bind always receives an existing
      // view; anything it throws propagates directly.
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.drive1;
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive1 = IncludeDriveBinding.bind(drive1);

      id = R.id.drive2;
      View drive2 = rootView.findViewById(id);
      if (drive2 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive2 = IncludeDriveBinding.bind(drive2);

      id = R.id.drive3;
      View drive3 = rootView.findViewById(id);
      if (drive3 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive3 = IncludeDriveBinding.bind(drive3);

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_repeat;
      EditText etPwdRepeat = rootView.findViewById(id);
      if (etPwdRepeat == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = rootView.findViewById(id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd2;
      ImageView ivShowPwd2 = rootView.findViewById(id);
      if (ivShowPwd2 == null) {
        break missingId;
      }

      id = R.id.la_login_hint;
      TextView laLoginHint = rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      // The result is assigned to a ConstraintLayout, so a view of another class under laRlToolbar
      // throws ClassCastException at this assignment.
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.set_pwd_hint;
      TextView setPwdHint = rootView.findViewById(id);
      if (setPwdHint == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_net_step;
      TextView tvNetStep = rootView.findViewById(id);
      if (tvNetStep == null) {
        break missingId;
      }

      id = R.id.tv_quhao;
      TextView tvQuhao = rootView.findViewById(id);
      if (tvQuhao == null) {
        break missingId;
      }

      id = R.id.view_down_arrow;
      View viewDownArrow = rootView.findViewById(id);
      if (viewDownArrow == null) {
        break missingId;
      }

      // The nested bindings take the places of the four include views; argument order must match
      // the constructor exactly.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, binding_drive,
          binding_drive1, binding_drive2, binding_drive3, etCode, etPhone, etPwd, etPwdRepeat,
          ivShowPwd, ivShowPwd2, laLoginHint, laRlToolbar, setPwdHint, tvGetCode, tvHint, tvNetStep,
          tvQuhao, viewDownArrow);
    }
    // Only reached after a break, so id holds one of the ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
