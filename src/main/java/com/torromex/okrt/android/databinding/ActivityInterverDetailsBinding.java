/*
 * Wraps the view tree of R.layout.activity_interver_details in final, typed references, so callers
 * reach its text fields, button, checkbox and images without repeated lookups. Either inflate
 * method builds the tree and passes its root to bind, and bind can also be called on a tree that
 * already exists. bind finds every required view under the root and wraps the included drive view
 * in an IncludeDriveBinding. It builds an instance only when every lookup succeeds, and the fields
 * never change after that.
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

public final class ActivityInterverDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the IncludeDriveBinding built from the view with id drive, not that view itself, so
   * callers work with the included layout through this object.
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView ivAgreement;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Button laLogin;

  @NonNull
  public final TextView laPhoneHint;

  @NonNull
  public final CheckBox laPwdLogin;

  @NonNull
  public final ImageView tvCompany;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuhao;

  @NonNull
  public final View viewDownArrow;

  private ActivityInterverDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDriveBinding drive, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TextView ivAgreement, @NonNull ImageView ivCancel, @NonNull Button laLogin,
      @NonNull TextView laPhoneHint, @NonNull CheckBox laPwdLogin, @NonNull ImageView tvCompany,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvQuhao,
      @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.drive = drive;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.ivCancel = ivCancel;
    this.laLogin = laLogin;
    this.laPhoneHint = laPhoneHint;
    this.laPwdLogin = laPwdLogin;
    this.tvCompany = tvCompany;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvQuhao = tvQuhao;
    this.viewDownArrow = viewDownArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params, and the
    // attach happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interver_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterverDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a break, so after the labeled block it
    // names the first view not found; views are checked in the listed order, so only the earliest
    // missing one is reported.
    int id;
    missingId: {
      id = R.id.drive;
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // Runs only after the drive view is found; if a later lookup fails, this binding is dropped
      // along with everything else.
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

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
      TextView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.laLogin;
      Button laLogin = rootView.findViewById(id);
      if (laLogin == null) {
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

      id = R.id.tv_company;
      ImageView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root class fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityInterverDetailsBinding((ConstraintLayout) rootView, binding_drive, etName,
          etPhone, ivAgreement, ivCancel, laLogin, laPhoneHint, laPwdLogin, tvCompany,
          tvCompanyName, tvName, tvQuhao, viewDownArrow);
    }
    // Turns the numeric id into its package:type/entry resource name, so if et_phone were absent
    // the message would end in id/et_phone rather than show a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
