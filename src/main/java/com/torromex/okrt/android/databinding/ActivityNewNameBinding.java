/*
 * Binds the activity_new_name layout to typed references: an input field, several text views, a
 * nested ConstraintLayout and a toolbar ConstraintLayout. inflate builds the view tree, and bind
 * resolves all seven views by id in declaration order. bind returns an instance only when every
 * view is present; otherwise it throws a NullPointerException that names the first absent id.
 * Every field is final and is set once in the private constructor, so instances never change.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityNewNameBinding implements ViewBinding {
  /**
   * 跟视图
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.con1 inside the root. It is a separate ConstraintLayout from both laRlToolbar
   * and the root itself.
   */
  @NonNull
  public final ConstraintLayout con1;

  /**
   * 输入文本框
   */
  @NonNull
  public final EditText etInput;

  /**
   * TextView at R.id.la_login_hint, required like every other field here.
   */
  @NonNull
  public final TextView laLoginHint;

  /**
   * 提示文字
   */
  @NonNull
  public final TextView laPhoneHint;

  /**
   * 标题栏
   */
  @NonNull
  public final ConstraintLayout laRlToolbar;

  /**
   * 提示文字
   */
  @NonNull
  public final TextView passwordHint;

  /**
   * TextView at R.id.tv_net_step. It is the last view bind checks, so it is reported as missing
   * only when all six earlier lookups succeed.
   */
  @NonNull
  public final TextView tvNetStep;

  private ActivityNewNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull EditText etInput, @NonNull TextView laLoginHint,
      @NonNull TextView laPhoneHint, @NonNull ConstraintLayout laRlToolbar,
      @NonNull TextView passwordHint, @NonNull TextView tvNetStep) {
    this.rootView = rootView;
    this.con1 = con1;
    this.etInput = etInput;
    this.laLoginHint = laLoginHint;
    this.laPhoneHint = laPhoneHint;
    this.laRlToolbar = laRlToolbar;
    this.passwordHint = passwordHint;
    this.tvNetStep = tvNetStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested. parent then only supplies
    // layout params, and attachment follows as a separate addView call.
    View root = inflater.inflate(R.layout.activity_new_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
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

      id = R.id.password_hint;
      TextView passwordHint = rootView.findViewById(id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.tv_net_step;
      TextView tvNetStep = rootView.findViewById(id);
      if (tvNetStep == null) {
        break missingId;
      }

      return new ActivityNewNameBinding((ConstraintLayout) rootView, con1, etInput, laLoginHint,
          laPhoneHint, laRlToolbar, passwordHint, tvNetStep);
    }
    // id holds the lookup that failed. getResourceName turns it into a readable name of the form
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
