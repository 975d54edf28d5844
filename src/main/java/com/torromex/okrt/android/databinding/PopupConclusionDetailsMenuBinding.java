/*
 * Binds the popup_conclusion_details_menu layout, a LinearLayout root holding two TextViews and
 * one plain View, to a holder of final fields. inflate builds the tree and calls bind, which finds
 * the three children by ID and returns the holder or throws for the first one missing.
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

public final class PopupConclusionDetailsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuDelete;

  /**
   * Typed only as View, so the menu_line element can be any view class without failing the
   * assignment in bind.
   */
  @NonNull
  public final View menuLine;

  @NonNull
  public final TextView menuModify;

  private PopupConclusionDetailsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuDelete, @NonNull View menuLine, @NonNull TextView menuModify) {
    this.rootView = rootView;
    this.menuDelete = menuDelete;
    this.menuLine = menuLine;
    this.menuModify = menuModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConclusionDetailsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConclusionDetailsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's LayoutParams on the root. addView below
    // attaches the root only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_conclusion_details_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConclusionDetailsMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go menu_delete, menu_line, menu_modify. The first one that returns null skips the
    // return and leaves its ID in id for the message.
    missingId: {
      id = R.id.menu_delete;
      TextView menuDelete = rootView.findViewById(id);
      if (menuDelete == null) {
        break missingId;
      }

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

      return new PopupConclusionDetailsMenuBinding((LinearLayout) rootView, menuDelete, menuLine,
          menuModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
