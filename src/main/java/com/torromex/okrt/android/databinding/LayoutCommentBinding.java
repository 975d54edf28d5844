/*
 * Binds layout_comment: a ConstraintLayout holding a comment text field, the addFile, atMember and
 * sendComment images, and a RecyclerView. The text field, images and LinearLayout are found by id.
 * inflate creates the tree, optionally attaches it to the parent, then calls bind. bind resolves
 * all six children by id and only then casts the root. A root of the wrong type is therefore
 * detected only after every child is found, as a ClassCastException at construction.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final ImageView atMember;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendComment;

  private LayoutCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFile,
      @NonNull ImageView atMember, @NonNull EditText etComment, @NonNull LinearLayout llComment,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sendComment) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.atMember = atMember;
    this.etComment = etComment;
    this.llComment = llComment;
    this.recyclerView = recyclerView;
    this.sendComment = sendComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the ConstraintLayout root; inflating with attach true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Six lookups run in order and stop at the first null. The error names only that id, for
      // example "com.torromex.okrt.android:id/add_file".
      id = R.id.add_file;
      ImageView addFile = rootView.findViewById(id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.at_member;
      ImageView atMember = rootView.findViewById(id);
      if (atMember == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ImageView sendComment = rootView.findViewById(id);
      if (sendComment == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final check, reached only when all six children exist.
      return new LayoutCommentBinding((ConstraintLayout) rootView, addFile, atMember, etComment,
          llComment, recyclerView, sendComment);
    }
    // id is the last value assigned before the break, so it is the lookup that failed; later ids
    // were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
