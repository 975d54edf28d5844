/*
 * Binds the dialog_sure_or_cancel layout: a ConstraintLayout root with cancel, info, subtitle and
 * sure text views, plus an included section bound through IncludeDriveBinding. bind finds the
 * include first and binds it, then checks the four text views. It builds the holder only after all
 * five steps succeed.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogSureOrCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding produced for the included view with id drive, so callers go through it
   * instead of the raw include root.
   */
  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSure;

  private DialogSureOrCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDriveBinding drive, @NonNull TextView tvCancel, @NonNull TextView tvInfo,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.drive = drive;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvSubtitle = tvSubtitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureOrCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureOrCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sure_or_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureOrCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drive;
      // Looks up the include by the id it carries in this layout; the nested bind then receives
      // that view as its root.
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      // Because the nested bind runs first, a failure inside the included layout surfaces before
      // any of the four text views are checked.
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogSureOrCancelBinding((ConstraintLayout) rootView, binding_drive, tvCancel,
          tvInfo, tvSubtitle, tvSure);
    }
    // Reached only through a break, with id holding whichever of drive, tv_cancel, tv_info,
    // tv_subtitle or tv_sure was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
