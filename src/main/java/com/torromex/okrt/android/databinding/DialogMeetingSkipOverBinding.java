/*
 * Gives typed references to the children of the dialog_meeting_skip_over layout: an included drive
 * layout wrapped in its own binding, and four TextViews. inflate creates the tree and calls bind,
 * which checks the include first and then each text view. bind returns the binding only when every
 * ID resolves, and otherwise throws a NullPointerException with the first missing ID. The root is
 * cast to ConstraintLayout.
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

public final class DialogMeetingSkipOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included layout's views are reached through this nested binding.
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

  private DialogMeetingSkipOverBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMeetingSkipOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingSkipOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; the parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_meeting_skip_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingSkipOverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.drive;
      // The include's root is fetched as a plain View and handed to IncludeDriveBinding.bind,
      // which deals with the views inside it.
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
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

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogMeetingSkipOverBinding((ConstraintLayout) rootView, binding_drive, tvCancel,
          tvInfo, tvSubtitle, tvSure);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
