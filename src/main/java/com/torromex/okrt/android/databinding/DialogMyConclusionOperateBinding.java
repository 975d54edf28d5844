/*
 * Binds the dialog_my_conclusion_operate layout, a LinearLayout root with a cancel text view and
 * three LinearLayout rows. inflate builds the tree and defers to bind, which finds the four views
 * by id and passes them with the root to the private constructor. bind either returns a binding
 * with every field set or throws, naming the first id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMyConclusionOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWithdraw;

  private DialogMyConclusionOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llWithdraw) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.llWithdraw = llWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyConclusionOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyConclusionOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root rather than parent; attaching, when
    // asked, is done by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_conclusion_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyConclusionOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of the checks decides which id is reported: with both ll_share and ll_withdraw
    // absent, the message names ll_share because it is looked up first.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      // Runs only after all four views were found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogMyConclusionOperateBinding((LinearLayout) rootView, dialogCancel, llDelete,
          llShare, llWithdraw);
    }
    // getResourceName gives the package:id/entry name of the first missing view, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
