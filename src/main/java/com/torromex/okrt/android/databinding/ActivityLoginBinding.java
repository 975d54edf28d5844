/*
 * Binds the activity_login layout to typed fields, including two included sub-layouts that are
 * wrapped in their own IncludeDriveBinding objects. inflate builds the layout and hands its root
 * to bind; bind looks up each required view by id in a fixed order and passes the results to the
 * private constructor, and getRoot returns the ConstraintLayout root. The first id that cannot be
 * found ends bind with a NullPointerException naming it, so no instance exists with a missing
 * view.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Holds a nested binding for the view with id drive, not the view itself; the children of that
   * included layout are reached through this binding.
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView ivAgreement;

  @NonNull
  public final Button laLogin;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final TextView laPhoneHint;

  @NonNull
  public final TextView laPwdLogin;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintCode;

  @NonNull
  public final TextView tvQuhao;

  @NonNull
  public final View viewDownArrow;

  /**
   * Takes the nested bindings for drive and drive1 rather than their raw views; bind builds both
   * before this call.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backFinish,
      @NonNull CheckBox cbAgree, @NonNull IncludeDriveBinding drive,
      @NonNull IncludeDriveBinding drive1, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull TextView ivAgreement, @NonNull Button laLogin, @NonNull TextView laLoginHint,
      @NonNull TextView laPhoneHint, @NonNull TextView laPwdLogin, @NonNull TextView tvCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvHint, @NonNull TextView tvHintCode,
      @NonNull TextView tvQuhao, @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.cbAgree = cbAgree;
    this.drive = drive;
    this.drive1 = drive1;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.laLogin = laLogin;
    this.laLoginHint = laLoginHint;
    this.laPhoneHint = laPhoneHint;
    this.laPwdLogin = laPwdLogin;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvHint = tvHint;
    this.tvHintCode = tvHintCode;
    this.tvQuhao = tvQuhao;
    this.viewDownArrow = viewDownArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root; attaching, if asked,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.drive;
      // Fetched as a plain View and checked for null like the other views, then handed to
      // IncludeDriveBinding.bind to bind the children of the included layout.
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // This nested bind runs before drive1 is looked up, so whatever it raises for the included
      // layout comes before any later check in this method.
      IncludeDriveBinding biddrive = IncludeDriveBinding.bind(drive);

      id = R.id.drive1;
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      // Both includes are bound with IncludeDriveBinding, yet each gets a separate object, one per
      // included view tree.
      IncludeDriveBinding biddrive1 = IncludeDriveBinding.bind(drive1);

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

      id = R.id.iv_agreement;
      TextView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.laLogin;
      Button laLogin = rootView.findViewById(id);
      if (laLogin == null) {
        break missingId;
      }

      id = R.id.la_login_hint;
      TextView laLoginHint = rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      id = R.id.la_phone_hint;
      TextView laPhoneHint = rootView.findViewById(id);
      if (laPhoneHint == null) {
        break missingId;
      }

      id = R.id.laPwdLogin;
      TextView laPwdLogin = rootView.findViewById(id);
      if (laPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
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

      id = R.id.tv_hint_code;
      TextView tvHintCode = rootView.findViewById(id);
      if (tvHintCode == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; the nested bindings, not the
      // raw drive views, are passed on.
      return new ActivityLoginBinding((ConstraintLayout) rootView, backFinish, cbAgree, biddrive,
          biddrive1, etCode, etPhone, ivAgreement, laLogin, laLoginHint, laPhoneHint, laPwdLogin,
          tvCode, tvGetCode, tvHint, tvHintCode, tvQuhao, viewDownArrow);
    }
    // For example, if every view up to et_phone is found but iv_agreement is not, id still holds
    // R.id.iv_agreement and the message ends with :id/iv_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
