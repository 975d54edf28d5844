/*
 * Binds the item_obj_comment_list layout, whose root is a ConstraintLayout, to typed fields for
 * six named child views and the root. inflate builds the view tree and passes it to bind, and bind
 * checks each child by ID in order before it creates the holder. Two of the children are
 * NestedRecycleview lists. objComment is the root itself, held alongside rootView.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ItemObjCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and commentAnnexes share the type NestedRecycleview, so each lookup gives that type
   * at compile time and fails with ClassCastException if the found view is of another class.
   */
  @NonNull
  public final NestedRecycleview childComments;

  @NonNull
  public final NestedRecycleview commentAnnexes;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageFilterView headImg;

  /**
   * This is the same object as rootView; bind sets it from the root with a cast.
   */
  @NonNull
  public final ConstraintLayout objComment;

  @NonNull
  public final TextView userName;

  private ItemObjCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedRecycleview childComments, @NonNull NestedRecycleview commentAnnexes,
      @NonNull TextView commentContent, @NonNull TextView createTime,
      @NonNull ImageFilterView headImg, @NonNull ConstraintLayout objComment,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.childComments = childComments;
    this.commentAnnexes = commentAnnexes;
    this.commentContent = commentContent;
    this.createTime = createTime;
    this.headImg = headImg;
    this.objComment = objComment;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and stays out of any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, so bind gets the item view; the
    // addView below attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_obj_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjCommentListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks to the error path, and id keeps the ID that was not found.
    missingId: {
      id = R.id.child_comments;
      NestedRecycleview childComments = rootView.findViewById(id);
      if (childComments == null) {
        break missingId;
      }

      id = R.id.comment_annexes;
      NestedRecycleview commentAnnexes = rootView.findViewById(id);
      if (commentAnnexes == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      // The root cast runs after the first five lookups, so a missing child among them is reported
      // before a wrong-typed root causes ClassCastException.
      ConstraintLayout objComment = (ConstraintLayout) rootView;

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned views and the root is a ConstraintLayout.
      return new ItemObjCommentListBinding((ConstraintLayout) rootView, childComments,
          commentAnnexes, commentContent, createTime, headImg, objComment, userName);
    }
    // Example: with child_comments and user_name both missing, the walk stops at child_comments,
    // so only that ID's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
