/*
 * Holds typed references to the views of the item_task_comment layout: two NestedRecycleview
 * lists, three text views, an ImageFilterView and the root itself. Instances come only from bind,
 * either directly or through inflate, because the constructor is private. bind resolves children
 * in a fixed order and stops at the first id it cannot find. All fields are final, so a binding
 * stays tied to the one view tree it was built from.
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

public final class ItemTaskCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedRecycleview childComments;

  @NonNull
  public final NestedRecycleview commentAnnexes;

  @NonNull
  public final TextView commentContent;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout commentItem;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView userName;

  private ItemTaskCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedRecycleview childComments, @NonNull NestedRecycleview commentAnnexes,
      @NonNull TextView commentContent, @NonNull ConstraintLayout commentItem,
      @NonNull TextView createTime, @NonNull ImageFilterView headImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.childComments = childComments;
    this.commentAnnexes = commentAnnexes;
    this.commentContent = commentContent;
    this.commentItem = commentItem;
    this.createTime = createTime;
    this.headImg = headImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCommentBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if comment_content is missing, child_comments and comment_annexes are found, the
    // third lookup returns null, and the break fires with id equal to R.id.comment_content. The
    // later lookups never run.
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

      // The root cast happens mid-sequence, so a root that is not a ConstraintLayout fails here
      // before create_time, head_img and user_name are looked up.
      ConstraintLayout commentItem = (ConstraintLayout) rootView;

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

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemTaskCommentBinding((ConstraintLayout) rootView, childComments, commentAnnexes,
          commentContent, commentItem, createTime, headImg, userName);
    }
    // The exception type is NullPointerException even though the cause is a missing id, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
