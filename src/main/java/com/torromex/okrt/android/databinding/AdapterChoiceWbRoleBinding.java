/*
 * Binds the adapter_choice_wb_role layout, keeping two ImageViews and two TextViews found by ID.
 * The root ConstraintLayout is exposed both through getRoot and as the public field lcvItem. The
 * inflate overloads build the tree and call bind, which returns a binding only after every child
 * lookup succeeds.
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

public final class AdapterChoiceWbRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivSelector;

  /**
   * Same object as rootView, set from the root in bind rather than from a child with its own ID.
   */
  @NonNull
  public final ConstraintLayout lcvItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRole;

  private AdapterChoiceWbRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRole, @NonNull ImageView ivSelector,
      @NonNull ConstraintLayout lcvItem, @NonNull TextView tvDesc, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.ivRole = ivRole;
    this.ivSelector = ivSelector;
    this.lcvItem = lcvItem;
    this.tvDesc = tvDesc;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChoiceWbRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoiceWbRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. Attachment, if asked for, is a separate addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_choice_wb_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChoiceWbRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_role;
      ImageView ivRole = rootView.findViewById(id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      // Taken from the root itself between the iv_selector and tv_desc lookups. It does not change
      // id, so a later miss still reports the right ID.
      ConstraintLayout lcvItem = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      return new AdapterChoiceWbRoleBinding((ConstraintLayout) rootView, ivRole, ivSelector,
          lcvItem, tvDesc, tvRole);
    }
    // Reached only by break; converts the last ID tried into its resource name for the message.
    // For example, it reports tv_role when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
