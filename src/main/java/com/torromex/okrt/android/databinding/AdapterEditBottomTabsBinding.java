/*
 * Binds the row layout adapter_edit_bottom_tabs, which has three ImageViews (drag, icon, operate)
 * and a title TextView under a ConstraintLayout root. The inflate overloads inflate the row and
 * pass its root to bind. bind resolves the four children in the order drag, icon, operate, title
 * and stops at the first missing one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterEditBottomTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final TextView tvTitle;

  private AdapterEditBottomTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrag, @NonNull ImageView ivIcon, @NonNull ImageView ivOperate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.ivIcon = ivIcon;
    this.ivOperate = ivOperate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root, which is what bind
    // expects to search. Parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.adapter_edit_bottom_tabs, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers that pass attachToParent true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEditBottomTabsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before the null check, so on a break the message reports
    // exactly the view that failed; later views are never searched.
    missingId: {
      id = R.id.iv_drag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = rootView.findViewById(id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when all four children were found and the root really is a ConstraintLayout;
      // otherwise the cast throws.
      return new AdapterEditBottomTabsBinding((ConstraintLayout) rootView, ivDrag, ivIcon,
          ivOperate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resolved resource name, for example a missing
    // iv_operate is reported by its full name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
