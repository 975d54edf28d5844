/*
 * Gives typed access to the views of the adapter_main_more layout. inflate expands the layout and
 * passes its root to bind, which finds the badge, icon and name children by id and uses the root
 * itself as itemDialog. A missing child makes bind throw a NullPointerException carrying that
 * view's resource name instead of returning a partly filled binding.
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
import com.torromex.okrt.android.view.BadgeView;

public final class AdapterMainMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout itemDialog;

  @NonNull
  public final TextView tvName;

  private AdapterMainMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badgeView, @NonNull ImageView icon,
      @NonNull ConstraintLayout itemDialog, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.icon = icon;
    this.itemDialog = itemDialog;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to get matching layout parameters; the view is added by hand afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainMoreBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw below with id still
    // holding the last id that was tried.
    missingId: {
      id = R.id.badgeView;
      BadgeView badgeView = rootView.findViewById(R.id.badgeView);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // itemDialog is the root view itself, cast rather than looked up, so id is not changed here;
      // a root of another type fails with ClassCastException.
      ConstraintLayout itemDialog = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterMainMoreBinding((ConstraintLayout) rootView, badgeView, icon, itemDialog,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
