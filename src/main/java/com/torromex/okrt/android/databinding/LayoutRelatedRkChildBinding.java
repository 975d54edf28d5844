/*
 * Binds layout_related_rk_child, whose root is a FrameLayout, to a ConstraintLayout container, a
 * SuperTextView and a TextView. bind looks up cl_item, stv_kr and tv_content under the root in
 * that order. When all three are found it builds the binding. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class LayoutRelatedRkChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root. Since the root is cast to FrameLayout, this ConstraintLayout is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final SuperTextView stvKr;

  @NonNull
  public final TextView tvContent;

  private LayoutRelatedRkChildBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull SuperTextView stvKr, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.stvKr = stvKr;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelatedRkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelatedRkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout parameters here. Attaching is left to the check below,
    // so bind always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.layout_related_rk_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedRkChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.stv_kr;
      SuperTextView stvKr = rootView.findViewById(id);
      if (stvKr == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutRelatedRkChildBinding((FrameLayout) rootView, clItem, stvKr, tvContent);
    }
    // For example, a layout lacking stv_kr passes the cl_item check and fails here with stv_kr in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
