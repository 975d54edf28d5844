/*
 * Wraps the item_okr_menu_department layout, exposing a department name text view, an image text
 * view and the layout root itself. inflate builds the tree and passes its root to bind. bind looks
 * the children up by id and either returns a complete binding or throws NullPointerException
 * naming the first missing id.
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

public final class ItemOkrMenuDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView departName;

  /**
   * Same object as the root view. bind takes it from rootView rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout llDepart;

  @NonNull
  public final TextView tvDepartImg;

  private ItemOkrMenuDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView departName, @NonNull ConstraintLayout llDepart,
      @NonNull TextView tvDepartImg) {
    this.rootView = rootView;
    this.departName = departName;
    this.llDepart = llDepart;
    this.tvDepartImg = tvDepartImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOkrMenuDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOkrMenuDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_okr_menu_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOkrMenuDepartmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.depart_name;
      TextView departName = rootView.findViewById(id);
      if (departName == null) {
        break missingId;
      }

      // Casts the root itself. If the layout's root is not a ConstraintLayout, this throws
      // ClassCastException after depart_name has already been found.
      ConstraintLayout llDepart = (ConstraintLayout) rootView;

      id = R.id.tv_depart_img;
      TextView tvDepartImg = rootView.findViewById(id);
      if (tvDepartImg == null) {
        break missingId;
      }

      return new ItemOkrMenuDepartmentBinding((ConstraintLayout) rootView, departName, llDepart,
          tvDepartImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
