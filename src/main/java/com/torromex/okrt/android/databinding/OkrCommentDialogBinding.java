/*
 * Binds the views of the okr_comment_dialog layout, whose root is a ConstraintLayout, to ten typed
 * fields: an EditText, three ImageViews, two LinearLayoutCompat containers, a RecyclerView and
 * three AppCompatTextViews. Each inflate method ends in a bind call on the new root. bind checks
 * the ten IDs one by one and builds the object only when all are present; otherwise it throws a
 * NullPointerException with the resource name of the missing one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class OkrCommentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final ImageView atMember;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendComment;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvFile;

  @NonNull
  public final AppCompatTextView tvPic;

  /**
   * Takes the views in the same order bind looks them up. It is private, so a caller can only get
   * an instance whose fields all hold views that were found.
   */
  private OkrCommentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFile,
      @NonNull ImageView atMember, @NonNull EditText commentContent,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llSelect,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sendComment,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvFile,
      @NonNull AppCompatTextView tvPic) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.atMember = atMember;
    this.commentContent = commentContent;
    this.llComment = llComment;
    this.llSelect = llSelect;
    this.recyclerView = recyclerView;
    this.sendComment = sendComment;
    this.tvCamera = tvCamera;
    this.tvFile = tvFile;
    this.tvPic = tvPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it while attachToRoot stays
    // false, so the returned view is the dialog's own ConstraintLayout and not parent. With
    // attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.okr_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrCommentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next ID in id before the lookup, so breaking out of this block leaves
    // exactly the ID that came back null, and views after it are not looked up. Example: if
    // ll_select is absent, add_file through ll_comment are found, the fifth lookup returns null,
    // and the error names ll_select.
    missingId: {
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

      id = R.id.comment_content;
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayoutCompat llSelect = rootView.findViewById(id);
      if (llSelect == null) {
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

      id = R.id.tvCamera;
      AppCompatTextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvFile;
      AppCompatTextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvPic;
      AppCompatTextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws a ClassCastException, even though
      // every child was found.
      return new OkrCommentDialogBinding((ConstraintLayout) rootView, addFile, atMember,
          commentContent, llComment, llSelect, recyclerView, sendComment, tvCamera, tvFile, tvPic);
    }
    // getResourceName gives the full package:id/name form of the failed ID, so the message points
    // at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
