/*
 * Binds the dialog_obj_comment_list layout, a LinearLayout root with a RelativeLayout title bar,
 * close and title text views, a RecyclerView and an included comment section. Plain views are
 * found by id, while the included section is found as a View and passed to
 * LayoutCommentBinding.bind, so layoutComment is a nested binding rather than a widget. inflate
 * builds the tree and delegates to bind, which builds this binding only after every lookup
 * succeeds.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogObjCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RlTitle;

  @NonNull
  public final TextView closeDialog;

  /**
   * Built by passing the view with id layout_comment to LayoutCommentBinding.bind, so access to
   * the included section's views goes through this nested binding.
   */
  @NonNull
  public final LayoutCommentBinding layoutComment;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView titleDialog;

  private DialogObjCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlTitle, @NonNull TextView closeDialog,
      @NonNull LayoutCommentBinding layoutComment, @NonNull RecyclerView rvComments,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.RlTitle = RlTitle;
    this.closeDialog = closeDialog;
    this.layoutComment = layoutComment;
    this.rvComments = rvComments;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObjCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObjCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent; a true attachToParent adds
    // it below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_obj_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObjCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.Rl_title;
      RelativeLayout RlTitle = rootView.findViewById(id);
      if (RlTitle == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      TextView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      // Only the presence of the layout_comment view is checked here; its inner views are left to
      // LayoutCommentBinding.bind, which runs before rv_comments and title_dialog are looked up.
      id = R.id.layout_comment;
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      LayoutCommentBinding binding_layoutComment = LayoutCommentBinding.bind(layoutComment);

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = rootView.findViewById(id);
      if (titleDialog == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogObjCommentListBinding((LinearLayout) rootView, RlTitle, closeDialog,
          binding_layoutComment, rvComments, titleDialog);
    }
    // For example, a layout without rv_comments reaches here with id set to R.id.rv_comments, so
    // its package:id/rv_comments name is reported even though the nested binding was already
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
