/*
 * Binds the dialog_copy_result layout: a ConstraintLayout root holding two ImageViews and two
 * TextViews. The inflate methods create the tree and pass it to bind. bind finds the four views by
 * id in order and either returns an instance with all of them set or throws, naming the first one
 * that is missing.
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

public final class DialogCopyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogUpdate;

  @NonNull
  public final ImageView ivIcon;

  private DialogCopyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogContent,
      @NonNull TextView dialogUpdate, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogUpdate = dialogUpdate;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the ConstraintLayout root that bind needs;
    // attachment, if asked for, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_copy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Four checks run in the order dialog_close, dialog_content, dialog_update, iv_icon; if only
    // iv_icon is absent, the first three succeed and id holds R.id.iv_icon at the break.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_update;
      TextView dialogUpdate = rootView.findViewById(id);
      if (dialogUpdate == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new DialogCopyResultBinding((ConstraintLayout) rootView, dialogClose, dialogContent,
          dialogUpdate, ivIcon);
    }
    // Turns the failed id into its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
