/*
 * Wraps the dialog_ensure_clear_cache layout, rooted in a ConstraintLayout, and exposes three
 * TextViews and one divider view as fields. inflate builds the layout and hands the root to bind.
 * bind looks up the four IDs in order and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

/**
 * A view binding class for the layout file {@code dialog_ensure_clear_cache.xml}.
 * Use the static {@code inflate} methods to inflate this class from a View, ViewGroup, or LayoutInflater.
 */
public final class DialogEnsureClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogContent;

  /**
   * Kept as a plain View, so any view type with ID dialog_line satisfies bind.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final TextView dialogList;

  /**
   * Called only by bind, with arguments already checked for null.
   */
  private DialogEnsureClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogContent, @NonNull View dialogLine,
      @NonNull TextView dialogList) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogLine = dialogLine;
    this.dialogList = dialogList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnsureClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnsureClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is this layout's root; parent only affects
    // layout params.
    View root = inflater.inflate(R.layout.dialog_ensure_clear_cache, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnsureClearCacheBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes id before testing. Example: if dialog_line is missing, dialog_cancel and
    // dialog_content pass, the block exits with id set to R.id.dialog_line, and dialog_list is
    // skipped.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      View dialogLine = rootView.findViewById(id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      TextView dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogEnsureClearCacheBinding((ConstraintLayout) rootView, dialogCancel,
          dialogContent, dialogLine, dialogList);
    }
    // Turns the last ID tried into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
