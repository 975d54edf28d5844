/*
 * Holds typed references to the views of the dialog_version_expired layout under a
 * ConstraintLayout root: a close image, two text views, a hint text, a LinearLayout and an
 * included admin section wrapped in an ItemAdminsBinding. inflate creates the tree and calls bind.
 * bind resolves each id in order, binds the include through its own binding class, and throws on
 * the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogVersionExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView dialogCompanyName;

  @NonNull
  public final TextView dialogNoticeAdmins;

  @NonNull
  public final ItemAdminsBinding llAdmin;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView versionInfoHint;

  private DialogVersionExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView dialogCompanyName,
      @NonNull TextView dialogNoticeAdmins, @NonNull ItemAdminsBinding llAdmin,
      @NonNull LinearLayout llService, @NonNull TextView versionInfoHint) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.dialogCompanyName = dialogCompanyName;
    this.dialogNoticeAdmins = dialogNoticeAdmins;
    this.llAdmin = llAdmin;
    this.llService = llService;
    this.versionInfoHint = versionInfoHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the parent provides only layout params. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_version_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionExpiredBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves the id of the first view
    // not found.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = (ImageView) rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dialog_company_name;
      TextView dialogCompanyName = (TextView) rootView.findViewById(id);
      if (dialogCompanyName == null) {
        break missingId;
      }

      id = R.id.dialog_notice_admins;
      TextView dialogNoticeAdmins = (TextView) rootView.findViewById(id);
      if (dialogNoticeAdmins == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      // The include is looked up as a plain View, because its type comes from the included
      // layout's root. It is then wrapped by ItemAdminsBinding.bind.
      View llAdmin = rootView.findViewById(id);
      if (llAdmin == null) {
        break missingId;
      }
      // ItemAdminsBinding.bind resolves the included layout's inner views, and a failure there
      // surfaces from this call.
      ItemAdminsBinding binding_llAdmin = ItemAdminsBinding.bind(llAdmin);

      id = R.id.ll_service;
      LinearLayout llService = (LinearLayout) rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.version_info_hint;
      TextView versionInfoHint = (TextView) rootView.findViewById(id);
      if (versionInfoHint == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeds. The cast requires the layout root to be
      // a ConstraintLayout.
      return new DialogVersionExpiredBinding((ConstraintLayout) rootView, closeDialog,
          dialogCompanyName, dialogNoticeAdmins, binding_llAdmin, llService, versionInfoHint);
    }
    // Only a break reaches this point. getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
