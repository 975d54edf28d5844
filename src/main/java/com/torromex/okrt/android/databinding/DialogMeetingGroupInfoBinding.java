/*
 * Gives typed, non-null references to the children of the dialog_meeting_group_info layout. Either
 * inflate overload creates the view tree and hands its root to bind. bind looks up six child views
 * by ID and builds the binding only if all of them are present; otherwise it throws, naming the
 * first missing ID. The root must be a ConstraintLayout because bind casts it, and the fields
 * never change after construction.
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
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogMeetingGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView desc;

  @NonNull
  public final NestedRecycleview groupMembers;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only way to create the binding, which guarantees every field was
   * found before the object exists.
   */
  private DialogMeetingGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView desc,
      @NonNull NestedRecycleview groupMembers, @NonNull TextView groupName,
      @NonNull LinearLayout llInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.desc = desc;
    this.groupMembers = groupMembers;
    this.groupName = groupName;
    this.llInfo = llInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here even when asked, so the returned view is always the layout's
    // own root rather than the parent. The parent is still passed so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_meeting_group_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingGroupInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Every failed lookup breaks out of this block with id holding the failing ID. The success
    // path returns from inside the block, so the code after it runs only on failure.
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

      id = R.id.group_members;
      NestedRecycleview groupMembers = rootView.findViewById(id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogMeetingGroupInfoBinding((ConstraintLayout) rootView, closeDialog, desc,
          groupMembers, groupName, llInfo, title);
    }
    // getResourceName yields the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
