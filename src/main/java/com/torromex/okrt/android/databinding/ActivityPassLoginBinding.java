/*
 * Gives typed, non-null access to the views of the activity_pass_login layout. Both inflate
 * overloads end in bind, and callers holding an already inflated root can call bind directly. bind
 * looks up each required child by id, stops at the first one it cannot find, and otherwise passes
 * all of them to the private constructor in one call. Two children are include roots, and each is
 * wrapped in its own IncludeDriveBinding. A missing view raises an exception that names its id, so
 * no binding object is ever built with a view left out.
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

public final class ActivityPassLoginBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot, which returns it as a
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * drive and drive1 hold nested bindings rather than raw views. bind finds each include's root by
   * its own id and wraps it with IncludeDriveBinding.bind, so the two share one binding type but
   * cover different views.
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView ivAgreement;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final Button laLogin;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final TextView laPhoneHint;

  @NonNull
  public final TextView laPwdLogin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintPwd;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvQuhao;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final View viewDownArrow;

  /**
   * Only bind calls this private constructor, and it has already null-checked every argument,
   * which is what lets every field be marked NonNull.
   */
  private ActivityPassLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backFinish,
      @NonNull CheckBox cbAgree, @NonNull IncludeDriveBinding drive,
      @NonNull IncludeDriveBinding drive1, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull TextView ivAgreement, @NonNull ImageView ivShowPwd, @NonNull Button laLogin,
      @NonNull TextView laLoginHint, @NonNull TextView laPhoneHint, @NonNull TextView laPwdLogin,
      @NonNull TextView tvHint, @NonNull TextView tvHintPwd, @NonNull TextView tvPwd,
      @NonNull TextView tvQuhao, @NonNull TextView tvResetPwd, @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.cbAgree = cbAgree;
    this.drive = drive;
    this.drive1 = drive1;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivAgreement = ivAgreement;
    this.ivShowPwd = ivShowPwd;
    this.laLogin = laLogin;
    this.laLoginHint = laLoginHint;
    this.laPhoneHint = laPhoneHint;
    this.laPwdLogin = laPwdLogin;
    this.tvHint = tvHint;
    this.tvHintPwd = tvHintPwd;
    this.tvPwd = tvPwd;
    this.tvQuhao = tvQuhao;
    this.tvResetPwd = tvResetPwd;
    this.viewDownArrow = viewDownArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the returned root has no parent, so the caller must place it,
   * for example as an activity's content view.
   */
  @NonNull
  public static ActivityPassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets the inflater build layout params for
    // the root. Attaching is done by hand below, so bind always gets the layout's own root and
    // never the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_pass_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. When a lookup fails and breaks out of this
    // labeled block, id still names the missing view for the message below.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = (ImageView) rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = (CheckBox) rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.drive;
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // The include root is null-checked before it is wrapped, so a missing include is reported
      // under the id drive, like any other view.
      IncludeDriveBinding binddrive = IncludeDriveBinding.bind(drive);

      id = R.id.drive1;
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      IncludeDriveBinding binddrive1 = IncludeDriveBinding.bind(drive1);

      // Lookups run in a fixed order and stop at the first miss. If both et_phone and et_pwd were
      // absent, only et_phone would be named.
      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      TextView ivAgreement = (TextView) rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = (ImageView) rootView.findViewById(id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.laLogin;
      Button laLogin = (Button) rootView.findViewById(id);
      if (laLogin == null) {
        break missingId;
      }

      id = R.id.la_login_hint;
      TextView laLoginHint = (TextView) rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      id = R.id.la_phone_hint;
      TextView laPhoneHint = (TextView) rootView.findViewById(id);
      if (laPhoneHint == null) {
        break missingId;
      }

      id = R.id.laPwdLogin;
      TextView laPwdLogin = (TextView) rootView.findViewById(id);
      if (laPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_pwd;
      TextView tvHintPwd = (TextView) rootView.findViewById(id);
      if (tvHintPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = (TextView) rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_quhao;
      TextView tvQuhao = (TextView) rootView.findViewById(id);
      if (tvQuhao == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = (TextView) rootView.findViewById(id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.view_down_arrow;
      View viewDownArrow = rootView.findViewById(id);
      if (viewDownArrow == null) {
        break missingId;
      }

      // This line runs only after every lookup has succeeded. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ActivityPassLoginBinding((ConstraintLayout) rootView, backFinish, cbAgree,
          binddrive, binddrive1, etPhone, etPwd, ivAgreement, ivShowPwd, laLogin, laLoginHint,
          laPhoneHint, laPwdLogin, tvHint, tvHintPwd, tvPwd, tvQuhao, tvResetPwd, viewDownArrow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
