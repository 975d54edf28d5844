/*
 * Wraps an inflated menu layout whose root is a MaxHeightLinearLayout and keeps typed references
 * to its RecyclerView and its search EditText. Both inflate overloads end in bind. bind looks up
 * each child by ID once, then either returns a fully populated instance or throws, so no instance
 * ever holds a null view.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.MaxHeightLinearLayout;

public final class ViewOkrMenuBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final RecyclerView rvMainMenu;

  @NonNull
  public final EditText searchUser;

  private ViewOkrMenuBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull RecyclerView rvMainMenu, @NonNull EditText searchUser) {
    this.rootView = rootView;
    this.rvMainMenu = rvMainMenu;
    this.searchUser = searchUser;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOkrMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOkrMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets parent supply layout params without adding the
    // view, so inflate returns the layout's own root and bind searches from it. Attaching is a
    // separate step; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_okr_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOkrMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_main_menu;
      RecyclerView rvMainMenu = rootView.findViewById(id);
      if (rvMainMenu == null) {
        break missingId;
      }

      id = R.id.search_user;
      EditText searchUser = rootView.findViewById(id);
      if (searchUser == null) {
        break missingId;
      }

      return new ViewOkrMenuBinding((MaxHeightLinearLayout) rootView, rvMainMenu, searchUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
