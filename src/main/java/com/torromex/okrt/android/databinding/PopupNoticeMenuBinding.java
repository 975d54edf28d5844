/*
 * Wraps the popup_notice_menu layout, a LinearLayout root with two TextViews and one View, in a
 * holder whose fields are set once by bind. Both inflate overloads build the tree from the layout
 * resource and pass it to bind, which resolves the three children by ID and throws if any is
 * missing.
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

public final class PopupNoticeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuDelete;

  @NonNull
  public final View menuLine;

  @NonNull
  public final TextView menuModify;

  private PopupNoticeMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuDelete,
      @NonNull View menuLine, @NonNull TextView menuModify) {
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
  public static PopupNoticeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams and no attachment, so the caller adds the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoticeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_notice_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoticeMenuBinding bind(@NonNull View rootView) {
    int id;
    // menu_delete, menu_line and menu_modify are searched in that order. A null result breaks here
    // with id naming the view that was not found.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PopupNoticeMenuBinding((LinearLayout) rootView, menuDelete, menuLine, menuModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
