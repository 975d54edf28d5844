/*
 * Binds the deal-join dialog layout, a ConstraintLayout root with twelve TextViews and one
 * RelativeLayout, to public final fields. Inflation always passes through bind, which looks up the
 * 13 children by id in alphabetical order. It either builds the instance or throws naming the
 * first missing id; the binding keeps no state beyond these references.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogDealJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancel and title use the bare ids cancel and title, while the other children carry a dialog_,
   * rl_ or tv_ prefix; bind reads them as R.id.cancel and R.id.title of this app's R class.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dialogDepartment;

  @NonNull
  public final TextView dialogInvite;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final TextView dialogPhone;

  /**
   * The only child that is not a TextView. findViewById's generic result is cast to RelativeLayout
   * on assignment in bind, so a different view type under rl_title throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Private, reached only from bind after every lookup has succeeded. Twelve parameters are
   * TextViews, so a reordered call compiles yet binds views to the wrong fields.
   */
  private DialogDealJoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView dialogDepartment, @NonNull TextView dialogInvite, @NonNull TextView dialogName,
      @NonNull TextView dialogPhone, @NonNull RelativeLayout rlTitle, @NonNull TextView title,
      @NonNull TextView tvAgree, @NonNull TextView tvDepartment, @NonNull TextView tvInviter,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogDepartment = dialogDepartment;
    this.dialogInvite = dialogInvite;
    this.dialogName = dialogName;
    this.dialogPhone = dialogPhone;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvDepartment = tvDepartment;
    this.tvInviter = tvInviter;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static DialogDealJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDealJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root; a null parent with attachToParent true
    // fails at addView below.
    View root = inflater.inflate(R.layout.dialog_deal_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDealJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is cancel, the dialog_ ids, rl_title, title, then the tv_ ids, alphabetical by
      // id name, which decides the id reported when several are absent.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_department;
      TextView dialogDepartment = rootView.findViewById(id);
      if (dialogDepartment == null) {
        break missingId;
      }

      id = R.id.dialog_invite;
      TextView dialogInvite = rootView.findViewById(id);
      if (dialogInvite == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      TextView dialogName = rootView.findViewById(id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dialog_phone;
      TextView dialogPhone = rootView.findViewById(id);
      if (dialogPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_inviter;
      TextView tvInviter = rootView.findViewById(id);
      if (tvInviter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException; the
      // arguments follow the constructor's order.
      return new DialogDealJoinBinding((ConstraintLayout) rootView, cancel, dialogDepartment,
          dialogInvite, dialogName, dialogPhone, rlTitle, title, tvAgree, tvDepartment, tvInviter,
          tvName, tvPhone, tvRefuse);
    }
    // If only tv_refuse is missing, all twelve earlier lookups succeed and are discarded, and the
    // message names tv_refuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
