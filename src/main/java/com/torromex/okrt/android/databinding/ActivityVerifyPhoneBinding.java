/*
 * Wraps the activity_verify_phone layout, a ConstraintLayout root with fourteen required child
 * views: six TextViews tvCode1 to tvCode6, an EditText etInput, a Button finish, two nested
 * ConstraintLayouts con1 and laRlToolbar, and four more TextViews. bind looks each one up by id in
 * turn. It either builds the binding with all fourteen or throws an exception naming the first
 * missing id. Both inflate overloads end in bind. Instances hold no state beyond these final
 * references.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  /**
   * The root passed to bind. It is kept out of the public fields and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canSendCode;

  /**
   * Like rootView this is a ConstraintLayout, but it is found by id within the tree. If the root
   * itself carried the con1 id, findViewById would return the root and both references would point
   * to the same view.
   */
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final TextView drive1;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Button finish;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final TextView laPhoneHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  private ActivityVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canSendCode, @NonNull ConstraintLayout con1, @NonNull TextView drive1,
      @NonNull EditText etInput, @NonNull Button finish, @NonNull TextView laLoginHint,
      @NonNull TextView laPhoneHint, @NonNull ConstraintLayout laRlToolbar,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3,
      @NonNull TextView tvCode4, @NonNull TextView tvCode5, @NonNull TextView tvCode6) {
    this.rootView = rootView;
    this.canSendCode = canSendCode;
    this.con1 = con1;
    this.drive1 = drive1;
    this.etInput = etInput;
    this.finish = finish;
    this.laLoginHint = laLoginHint;
    this.laPhoneHint = laPhoneHint;
    this.laRlToolbar = laRlToolbar;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent-derived layout params and unattached.
    // Use the three-argument form when the root's layout_ attributes must be applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the error path with id still set to the id just
    // searched. Reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.can_send_code;
      TextView canSendCode = rootView.findViewById(id);
      if (canSendCode == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.drive1;
      TextView drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = rootView.findViewById(id);
      if (finish == null) {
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

      id = R.id.laRlToolbar;
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      // The six tvCode views are searched one after another. If tv_code1 through tv_code3 exist
      // but tv_code4 does not, the exception names tv_code4, and tv_code5 and tv_code6 are never
      // searched.
      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = rootView.findViewById(id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView tvCode3 = rootView.findViewById(id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView tvCode4 = rootView.findViewById(id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      TextView tvCode5 = rootView.findViewById(id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      TextView tvCode6 = rootView.findViewById(id);
      if (tvCode6 == null) {
        break missingId;
      }

      return new ActivityVerifyPhoneBinding((ConstraintLayout) rootView, canSendCode, con1, drive1,
          etInput, finish, laLoginHint, laPhoneHint, laRlToolbar, tvCode1, tvCode2, tvCode3, tvCode4,
          tvCode5, tvCode6);
    }
    // For example, a layout lacking et_input gives a message ending in id/et_input, because
    // can_send_code, con1 and drive1 were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
