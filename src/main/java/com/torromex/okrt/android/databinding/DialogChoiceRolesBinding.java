/*
 * Wraps the choose-roles dialog layout, whose root is a LinearLayoutCompat, with typed fields for
 * its RecyclerView rv_roles and text view tv_ensure. bind resolves both by id and returns the
 * binding, or throws with the resource name of the first one missing. The inflate overloads build
 * the view and delegate to bind.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogChoiceRolesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvRoles;

  @NonNull
  public final TextView tvEnsure;

  private DialogChoiceRolesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvRoles, @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.rvRoles = rvRoles;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives layout parameters only; the explicit addView below attaches, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceRolesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_roles is checked first, so if both views are absent the exception names rv_roles.
      id = R.id.rv_roles;
      RecyclerView rvRoles = rootView.findViewById(id);
      if (rvRoles == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = rootView.findViewById(id);
      if (tvEnsure == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new DialogChoiceRolesBinding((LinearLayoutCompat) rootView, rvRoles, tvEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
