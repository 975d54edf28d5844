/*
 * Gives typed access to the data_null_layout_comment layout: a ConstraintLayout root and its
 * ImageView child with id empty_view. Both inflate overloads funnel into bind, which looks up the
 * child a single time and keeps it next to the root. Callers read the field instead of searching
 * the view tree.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DataNullLayoutCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  private DataNullLayoutCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNullLayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can still supply layout params. Attaching is a separate
    // addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.data_null_layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      return new DataNullLayoutCommentBinding((ConstraintLayout) rootView, emptyView);
    }
    // Only reached when the lookup came back null; getResourceName turns the failing id into its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
