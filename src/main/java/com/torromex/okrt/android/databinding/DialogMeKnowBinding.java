/*
 * Binds the dialog_me_know layout, a ConstraintLayout root with three text views and an included
 * drive section, and exposes that include as its own IncludeDriveBinding. inflate builds the view
 * tree and hands it to bind. bind finds each child in a fixed order, wraps the include root in a
 * nested binding, and throws with the resource name of the first child that is missing.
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

public final class DialogMeKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDriveBinding drive;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMekonw;

  @NonNull
  public final TextView tvSubtitle;

  private DialogMeKnowBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeDriveBinding drive,
      @NonNull TextView tvInfo, @NonNull TextView tvMekonw, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.drive = drive;
    this.tvInfo = tvInfo;
    this.tvMekonw = tvMekonw;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and its XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_me_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drive;
      // The include is looked up as a plain View under its include id. The nested binding is then
      // built from that view before the remaining text views are checked.
      View drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive = IncludeDriveBinding.bind(drive);

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_mekonw;
      TextView tvMekonw = rootView.findViewById(id);
      if (tvMekonw == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new DialogMeKnowBinding((ConstraintLayout) rootView, binding_drive, tvInfo, tvMekonw,
          tvSubtitle);
    }
    // This point is reached only by a break, so id holds the first view that was not found, and it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
