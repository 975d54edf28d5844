/*
 * Binds the item_obj_comment_child_list layout, whose root is a LinearLayout, to typed fields for
 * six named child views and the root. inflate produces the tree and hands it to bind. bind finds
 * each child by ID in a fixed order and throws at the first absent one. objReply is the root
 * itself, so the binding keeps that LinearLayout in two fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemObjCommentChildListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a RecyclerView, so it shows nothing until the caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView childCommentAnnexes;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final LinearLayout llNameTime;

  /**
   * This is the same object as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout objReply;

  @NonNull
  public final TextView userName;

  private ItemObjCommentChildListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childCommentAnnexes, @NonNull TextView commentContent,
      @NonNull TextView createTime, @NonNull ImageFilterView headImg,
      @NonNull LinearLayout llNameTime, @NonNull LinearLayout objReply,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.childCommentAnnexes = childCommentAnnexes;
    this.commentContent = commentContent;
    this.createTime = createTime;
    this.headImg = headImg;
    this.llNameTime = llNameTime;
    this.objReply = objReply;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjCommentChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjCommentChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent; the addView below
    // attaches it on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_obj_comment_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjCommentChildListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block leaves id set to the ID whose lookup returned null and skips
    // straight to the error path.
    missingId: {
      id = R.id.child_comment_annexes;
      RecyclerView childCommentAnnexes = rootView.findViewById(id);
      if (childCommentAnnexes == null) {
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

      id = R.id.ll_name_time;
      LinearLayout llNameTime = rootView.findViewById(id);
      if (llNameTime == null) {
        break missingId;
      }

      // The root cast comes after five lookups, so a wrong-typed root throws ClassCastException
      // only when those five children exist; a missing one ends with NullPointerException first.
      LinearLayout objReply = (LinearLayout) rootView;

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded and the root is a LinearLayout.
      return new ItemObjCommentChildListBinding((LinearLayout) rootView, childCommentAnnexes,
          commentContent, createTime, headImg, llNameTime, objReply, userName);
    }
    // Example: if create_time is missing, id still equals R.id.create_time, so the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
