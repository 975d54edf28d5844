/*
 * Binds the dialog_meeting_goto_group layout: a ConstraintLayout root with a close image, a title,
 * a description and a go-to-group text action. The inflate overloads create the tree without
 * attaching, optionally add it to a parent, and hand it to bind. bind looks up the four children
 * in order and throws with the resource name of the first one that is missing.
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

public final class DialogMeetingGotoGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView gotoGroup;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private DialogMeetingGotoGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView desc, @NonNull TextView gotoGroup,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.desc = desc;
    this.gotoGroup = gotoGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingGotoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingGotoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_meeting_goto_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingGotoGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the message after the block names the view not found.
    // title is checked last, so when only title is missing the first three lookups still succeed.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.goto_group;
      TextView gotoGroup = rootView.findViewById(id);
      if (gotoGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; the children follow the
      // constructor's parameter order.
      return new DialogMeetingGotoGroupBinding((ConstraintLayout) rootView, closeDialog, desc,
          gotoGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
