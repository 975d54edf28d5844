/*
 * Wraps the settings_activity layout, a LinearLayout root holding sixteen children: nine
 * TextViews, six LinearLayouts and one ImageView, each exposed as a final field. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up every id in a fixed order
 * and either builds the holder from all sixteen views or throws naming the first id that is
 * absent, so a caller never receives a partly filled holder.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child may sit at any depth under the root, since findViewById searches the root and all
   * of its descendants.
   */
  @NonNull
  public final TextView infoNameTv;

  @NonNull
  public final TextView passwordContent;

  @NonNull
  public final LinearLayout saLlAccount;

  @NonNull
  public final LinearLayout saLlClear;

  @NonNull
  public final LinearLayout saLlPwd;

  @NonNull
  public final LinearLayout saLlRecommend;

  @NonNull
  public final LinearLayout saLlSafe;

  @NonNull
  public final LinearLayout saLlVersion;

  @NonNull
  public final TextView saTvClear;

  @NonNull
  public final TextView saTvDestroy;

  @NonNull
  public final TextView saTvLoginout;

  @NonNull
  public final TextView saTvVersion;

  @NonNull
  public final ImageView settleBack;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView updateNameTv;

  /**
   * Private and called only from bind after every lookup has succeeded; it stores the references
   * without checking them.
   */
  private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView infoNameTv,
      @NonNull TextView passwordContent, @NonNull LinearLayout saLlAccount,
      @NonNull LinearLayout saLlClear, @NonNull LinearLayout saLlPwd,
      @NonNull LinearLayout saLlRecommend, @NonNull LinearLayout saLlSafe,
      @NonNull LinearLayout saLlVersion, @NonNull TextView saTvClear,
      @NonNull TextView saTvDestroy, @NonNull TextView saTvLoginout, @NonNull TextView saTvVersion,
      @NonNull ImageView settleBack, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvServiceAgreement, @NonNull TextView updateNameTv) {
    this.rootView = rootView;
    this.infoNameTv = infoNameTv;
    this.passwordContent = passwordContent;
    this.saLlAccount = saLlAccount;
    this.saLlClear = saLlClear;
    this.saLlPwd = saLlPwd;
    this.saLlRecommend = saLlRecommend;
    this.saLlSafe = saLlSafe;
    this.saLlVersion = saLlVersion;
    this.saTvClear = saTvClear;
    this.saTvDestroy = saTvDestroy;
    this.saTvLoginout = saTvLoginout;
    this.saTvVersion = saTvVersion;
    this.settleBack = settleBack;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServiceAgreement = tvServiceAgreement;
    this.updateNameTv = updateNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent-derived layout params, and the caller must attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater can derive layout params from parent without attaching it;
    // addView then attaches when asked, and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The break skips the return and falls through to the throw, with id holding the id whose
    // lookup failed.
    missingId: {
      id = R.id.info_name_tv;
      TextView infoNameTv = rootView.findViewById(id);
      if (infoNameTv == null) {
        break missingId;
      }

      id = R.id.password_content;
      TextView passwordContent = rootView.findViewById(id);
      if (passwordContent == null) {
        break missingId;
      }

      id = R.id.sa_ll_account;
      LinearLayout saLlAccount = rootView.findViewById(id);
      if (saLlAccount == null) {
        break missingId;
      }

      id = R.id.sa_ll_clear;
      LinearLayout saLlClear = rootView.findViewById(id);
      if (saLlClear == null) {
        break missingId;
      }

      id = R.id.sa_ll_pwd;
      LinearLayout saLlPwd = rootView.findViewById(id);
      if (saLlPwd == null) {
        break missingId;
      }

      id = R.id.sa_ll_recommend;
      LinearLayout saLlRecommend = rootView.findViewById(id);
      if (saLlRecommend == null) {
        break missingId;
      }

      id = R.id.sa_ll_safe;
      LinearLayout saLlSafe = rootView.findViewById(id);
      if (saLlSafe == null) {
        break missingId;
      }

      id = R.id.sa_ll_version;
      LinearLayout saLlVersion = rootView.findViewById(id);
      if (saLlVersion == null) {
        break missingId;
      }

      id = R.id.sa_tv_clear;
      TextView saTvClear = rootView.findViewById(id);
      if (saTvClear == null) {
        break missingId;
      }

      id = R.id.sa_tv_destroy;
      TextView saTvDestroy = rootView.findViewById(id);
      if (saTvDestroy == null) {
        break missingId;
      }

      id = R.id.sa_tv_loginout;
      TextView saTvLoginout = rootView.findViewById(id);
      if (saTvLoginout == null) {
        break missingId;
      }

      id = R.id.sa_tv_version;
      TextView saTvVersion = rootView.findViewById(id);
      if (saTvVersion == null) {
        break missingId;
      }

      // The only ImageView child; the view under settle_back must be an ImageView or a subclass,
      // or the assignment throws ClassCastException instead of the missing-view exception.
      id = R.id.settle_back;
      ImageView settleBack = rootView.findViewById(id);
      if (settleBack == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = rootView.findViewById(id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.update_name_tv;
      TextView updateNameTv = rootView.findViewById(id);
      if (updateNameTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; with nine TextViews and six
      // LinearLayouts, swapping two of the same type still compiles and silently binds the wrong
      // view. The cast throws ClassCastException if the root is not a LinearLayout.
      return new SettingsActivityBinding((LinearLayout) rootView, infoNameTv, passwordContent,
          saLlAccount, saLlClear, saLlPwd, saLlRecommend, saLlSafe, saLlVersion, saTvClear,
          saTvDestroy, saTvLoginout, saTvVersion, settleBack, tvPrivacyAgreement,
          tvServiceAgreement, updateNameTv);
    }
    // Only the first absent id is named: if both sa_ll_pwd and sa_tv_version are missing, the
    // message names sa_ll_pwd, because its break comes first and sa_tv_version is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
