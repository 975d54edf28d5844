/*
 * Gives typed access to the popup_sharer_menu layout: three text entries (all, kr, task) and two
 * divider views inside a LinearLayout root. Every instance is created by bind, either directly or
 * after inflate, so each one holds all five children. A missing child aborts with an exception
 * instead of producing a partial holder.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PopupSharerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuAll;

  @NonNull
  public final TextView menuKr;

  @NonNull
  public final View menuLine;

  @NonNull
  public final View menuLine2;

  @NonNull
  public final TextView menuTask;

  private PopupSharerMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuAll,
      @NonNull TextView menuKr, @NonNull View menuLine, @NonNull View menuLine2,
      @NonNull TextView menuTask) {
    this.rootView = rootView;
    this.menuAll = menuAll;
    this.menuKr = menuKr;
    this.menuLine = menuLine;
    this.menuLine2 = menuLine2;
    this.menuTask = menuTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSharerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSharerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sharer_menu, parent, false);
    // Adding happens after a detached inflation, so bind always receives the layout's own root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSharerMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order all, kr, line, line2, task. The block exits on the first null, so
    // id names exactly that view.
    missingId: {
      id = R.id.menu_all;
      TextView menuAll = rootView.findViewById(id);
      if (menuAll == null) {
        break missingId;
      }

      id = R.id.menu_kr;
      TextView menuKr = rootView.findViewById(id);
      if (menuKr == null) {
        break missingId;
      }

      id = R.id.menu_line;
      View menuLine = rootView.findViewById(id);
      if (menuLine == null) {
        break missingId;
      }

      id = R.id.menu_line2;
      View menuLine2 = rootView.findViewById(id);
      if (menuLine2 == null) {
        break missingId;
      }

      id = R.id.menu_task;
      TextView menuTask = rootView.findViewById(id);
      if (menuTask == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, after all lookups have passed. A root of another type
      // throws ClassCastException here.
      return new PopupSharerMenuBinding((LinearLayout) rootView, menuAll, menuKr, menuLine,
          menuLine2, menuTask);
    }
    // For example, with menu_line2 missing, the first three lookups succeed and the message names
    // menu_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
