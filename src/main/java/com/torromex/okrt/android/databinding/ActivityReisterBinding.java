/*
 * Binds the activity_reister layout, keeping its ConstraintLayout root and twenty child references
 * as final fields set once by the private constructor. inflate builds the view tree from the
 * layout resource and forwards it to bind, which looks up every id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. For drive and drive1, the found view
 * is handed to IncludeDriveBinding.bind and that nested binding is stored in place of the raw
 * view. drive2 is kept as a plain View.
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

public final class ActivityReisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  /**
   * Holds the result of IncludeDriveBinding.bind on the view found under id drive, not that view
   * itself; drive1 below is handled the same way.
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final IncludeDriveBinding drive1;

  /**
   * Unlike drive and drive1, this id gets no nested binding and is typed only as View.
   */
  @NonNull
  public final View drive2;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView ivAgreement;

  @NonNull
  public final TextView ivScanner;

  @NonNull
  public final Button laLogin;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final TextView laPhoneHint;

  @NonNull
  public final CheckBox laPwdLogin;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvQuhao;

  @NonNull
  public final View viewDownArrow;

  /**
   * Many parameters share a type, such as the TextViews and EditTexts, so swapping two arguments
   * in bind's single call would still compile yet put views into the wrong fields.
   */
  private ActivityReisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFinish, @NonNull IncludeDriveBinding drive,
      @NonNull IncludeDriveBinding drive1, @NonNull View drive2, @NonNull EditText etCode,
      @NonNull EditText etCompanyName, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TextView ivAgreement, @NonNull TextView ivScanner, @NonNull Button laLogin,
      @NonNull TextView laLoginHint, @NonNull TextView laPhoneHint, @NonNull CheckBox laPwdLogin,
      @NonNull TextView tvCode, @NonNull TextView tvContent, @NonNull TextView tvGetCode,
      @NonNull TextView tvHint, @NonNull TextView tvQuhao, @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.drive = drive;
    this.drive1 = drive1;
    this.drive2 = drive2;
    this.etCode = etCode;
    this.etCompanyName = etCompanyName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.ivScanner = ivScanner;
    this.laLogin = laLogin;
    this.laLoginHint = laLoginHint;
    this.laPhoneHint = laPhoneHint;
    this.laPwdLogin = laPwdLogin;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvGetCode = tvGetCode;
    this.tvHint = tvHint;
    this.tvQuhao = tvQuhao;
    this.viewDownArrow = viewDownArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up layout params from
    // that parent; the optional addView follows and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_reister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label gives every failed lookup one exit: id is assigned before each findViewById, so
    // after a break it still names the view that was not found, and the order below decides which
    // id is reported when more than one is absent.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.drive;
      // The null check comes before IncludeDriveBinding.bind, so an absent include is reported
      // under the id drive instead of being passed to the nested bind.
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // Anything thrown from the nested bind propagates out of this method directly, not through
      // the message built below.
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

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      // iv_agreement is read as a TextView; findViewById takes its type from the assignment, so a
      // view of another class under this id throws ClassCastException.
      TextView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_scanner;
      TextView ivScanner = rootView.findViewById(id);
      if (ivScanner == null) {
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
      CheckBox laPwdLogin = rootView.findViewById(id);
      if (laPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // Arguments must follow the constructor's parameter order: the two nested bindings go where
      // drive and drive1 sit, and the raw drive2 view comes after them.
      return new ActivityReisterBinding((ConstraintLayout) rootView, backFinish, binding_drive,
          binding_drive1, drive2, etCode, etCompanyName, etName, etPhone, ivAgreement, ivScanner,
          laLogin, laLoginHint, laPhoneHint, laPwdLogin, tvCode, tvContent, tvGetCode, tvHint,
          tvQuhao, viewDownArrow);
    }
    // Reached only by a break, so id is always one of the ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
