/*
 * Binds the activity_register_and_login layout, keeping its ConstraintLayout root plus four image
 * views and two text views as final public fields. inflate turns the layout resource into a view
 * tree and passes its root to bind, which can also be called on a tree inflated elsewhere. bind
 * resolves the six children in a fixed order and throws a NullPointerException naming the first
 * absent id.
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

public final class ActivityRegisterAndLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent1;

  @NonNull
  public final ImageView ivContent2;

  @NonNull
  public final ImageView ivContent3;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegist;

  /**
   * All seven references are set once here and never change afterwards.
   */
  private ActivityRegisterAndLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent1, @NonNull ImageView ivContent2, @NonNull ImageView ivContent3,
      @NonNull ImageView ivIcon, @NonNull TextView tvLogin, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.ivContent1 = ivContent1;
    this.ivContent2 = ivContent2;
    this.ivContent3 = ivContent3;
    this.ivIcon = ivIcon;
    this.tvLogin = tvLogin;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; when attachToParent is true the root is added
    // to the parent by hand, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register_and_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAndLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return and
    // lands on the error path with id still set to the view just looked for. For example, if
    // iv_content_3 is missing, ivContent1 and ivContent2 are found, the third lookup returns null,
    // and the message names iv_content_3.
    missingId: {
      id = R.id.iv_content_1;
      ImageView ivContent1 = rootView.findViewById(id);
      if (ivContent1 == null) {
        break missingId;
      }

      id = R.id.iv_content_2;
      ImageView ivContent2 = rootView.findViewById(id);
      if (ivContent2 == null) {
        break missingId;
      }

      id = R.id.iv_content_3;
      ImageView ivContent3 = rootView.findViewById(id);
      if (ivContent3 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityRegisterAndLoginBinding((ConstraintLayout) rootView, ivContent1, ivContent2,
          ivContent3, ivIcon, tvLogin, tvRegist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
