/*
 * Holds typed references to four views of the collaborator read-status dialog layout: a
 * LinearLayout, a NestedRecycleview and the two text views tv_read and tv_unread. inflate creates
 * the tree, and bind resolves each view by id. bind returns a binding around the LinearLayout
 * root, or throws a NullPointerException for the first id it cannot find.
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
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogCollaboratorReadStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout isChoseKeyOrProject;

  @NonNull
  public final NestedRecycleview taskMemberList;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvUnread;

  private DialogCollaboratorReadStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout isChoseKeyOrProject, @NonNull NestedRecycleview taskMemberList,
      @NonNull TextView tvRead, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.isChoseKeyOrProject = isChoseKeyOrProject;
    this.taskMemberList = taskMemberList;
    this.tvRead = tvRead;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollaboratorReadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollaboratorReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent gives only layout parameters; addView below attaches
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_collaborator_read_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollaboratorReadStatusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.is_chose_key_or_Project;
      LinearLayout isChoseKeyOrProject = rootView.findViewById(id);
      if (isChoseKeyOrProject == null) {
        break missingId;
      }

      id = R.id.task_member_list;
      NestedRecycleview taskMemberList = rootView.findViewById(id);
      if (taskMemberList == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // Example: a layout with tv_read but no tv_unread passes three checks and breaks here, so
      // the message names tv_unread.
      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the binding exposes it through getRoot.
      return new DialogCollaboratorReadStatusBinding((LinearLayout) rootView, isChoseKeyOrProject,
          taskMemberList, tvRead, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
