/*
 * Binds the popup_schedule_details_menu layout, whose ConstraintLayout root holds a delete entry,
 * a modify entry and a separator view. inflate builds the view tree and hands it to bind, which
 * resolves the three children by id in order and fails on the first absent one. The resulting
 * holder keeps references only and does no work of its own.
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

public final class PopupScheduleDetailsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuDelete;

  @NonNull
  public final View menuLine;

  @NonNull
  public final TextView menuModify;

  private PopupScheduleDetailsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuDelete, @NonNull View menuLine, @NonNull TextView menuModify) {
    this.rootView = rootView;
    this.menuDelete = menuDelete;
    this.menuLine = menuLine;
    this.menuModify = menuModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and comes back detached.
   */
  @NonNull
  public static PopupScheduleDetailsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScheduleDetailsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_schedule_details_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScheduleDetailsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_delete;
      TextView menuDelete = rootView.findViewById(id);
      if (menuDelete == null) {
        break missingId;
      }

      // The separator is looked up as a plain View, so any view type under menu_line satisfies it.
      id = R.id.menu_line;
      View menuLine = rootView.findViewById(id);
      if (menuLine == null) {
        break missingId;
      }

      id = R.id.menu_modify;
      TextView menuModify = rootView.findViewById(id);
      if (menuModify == null) {
        break missingId;
      }

      return new PopupScheduleDetailsMenuBinding((ConstraintLayout) rootView, menuDelete, menuLine,
          menuModify);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
