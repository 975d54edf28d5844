/*
 * Binds the item_more_comment layout to its ConstraintLayout root and the one TextView in it found
 * by ID. inflate builds the tree and calls bind, and bind returns a holder only if that TextView
 * is present.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemMoreCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView showMoreComment;

  private ItemMoreCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView showMoreComment) {
    this.rootView = rootView;
    this.showMoreComment = showMoreComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCommentBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing it is reported by its ID.
    int id;
    // The labeled block has a single lookup, but breaking out still leaves id set for the error
    // message.
    missingId: {
      id = R.id.show_more_comment;
      TextView showMoreComment = rootView.findViewById(id);
      if (showMoreComment == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException even though the
      // child was found.
      return new ItemMoreCommentBinding((ConstraintLayout) rootView, showMoreComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
