/*
 * Binds the dialog_meeting_wait_group layout to typed fields. inflate creates the view hierarchy,
 * and bind pulls out closeDialog, headImg, llInfo and three TextViews by ID, then stores them with
 * the ConstraintLayout root. The private constructor is reached only through bind, which checks
 * each of the six lookups for null first. Callers can therefore read the public fields directly
 * without null checks.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMeetingWaitGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView desc;

  /**
   * Typed as ImageFilterView, so the view declared under head_img must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private DialogMeetingWaitGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView desc, @NonNull ImageFilterView headImg,
      @NonNull LinearLayout llInfo, @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.desc = desc;
    this.headImg = headImg;
    this.llInfo = llInfo;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingWaitGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingWaitGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; adding to it is a separate step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meeting_wait_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingWaitGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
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

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      // title and desc are both TextViews; the ID passed to findViewById, not the order of
      // lookups, decides which field each fills.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; bind called on another
      // View type throws ClassCastException even if all six IDs are found.
      return new DialogMeetingWaitGroupBinding((ConstraintLayout) rootView, closeDialog, desc,
          headImg, llInfo, title, userName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // user_name yields a message ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
