/*
 * Binds the views of the activity_onkey_login_or_other layout, whose root is a ConstraintLayout,
 * to final fields: three TextViews, an ImageView and a nested ConstraintLayout. Both inflate
 * overloads end in bind. bind looks up each id under the root in a fixed order and either builds
 * the binding with all five views or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityOnkeyLoginOrOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the view at iv_agreement to a TextView, so the layout entry must be a TextView or
   * a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivAgreement;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final TextView otherPathRegister;

  @NonNull
  public final TextView tvOnkeyRegist;

  private ActivityOnkeyLoginOrOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivAgreement, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout laRlToolbar, @NonNull TextView otherPathRegister,
      @NonNull TextView tvOnkeyRegist) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.ivLogo = ivLogo;
    this.laRlToolbar = laRlToolbar;
    this.otherPathRegister = otherPathRegister;
    this.tvOnkeyRegist = tvOnkeyRegist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnkeyLoginOrOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnkeyLoginOrOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onkey_login_or_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnkeyLoginOrOtherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_agreement;
      TextView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.other_path_register;
      TextView otherPathRegister = rootView.findViewById(id);
      if (otherPathRegister == null) {
        break missingId;
      }

      id = R.id.tv_onkey_regist;
      TextView tvOnkeyRegist = rootView.findViewById(id);
      if (tvOnkeyRegist == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups have succeeded.
      return new ActivityOnkeyLoginOrOtherBinding((ConstraintLayout) rootView, ivAgreement, ivLogo,
          laRlToolbar, otherPathRegister, tvOnkeyRegist);
    }
    // id still holds the lookup that broke out, for example R.id.iv_logo when that view is absent,
    // and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
