/*
 * Holds typed references to the popup_okr_details_menu layout: a ConstraintLayout root, six
 * TextViews and five plain Views. inflate turns the layout resource into a view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the eleven
 * children by ID in a fixed order. It creates the holder through the private constructor only when
 * none is null, so a returned holder has all eleven child fields set.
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

public final class PopupOkrDetailsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuAssignment;

  @NonNull
  public final TextView menuCopy;

  @NonNull
  public final TextView menuDelete;

  /**
   * The menu_line fields are typed as View, so their elements may be of any view class. Only the
   * six TextView fields constrain the class found under their IDs.
   */
  @NonNull
  public final View menuLine;

  @NonNull
  public final View menuLine0;

  @NonNull
  public final View menuLine1;

  @NonNull
  public final View menuLine2;

  @NonNull
  public final View menuLine3;

  @NonNull
  public final TextView menuModify;

  @NonNull
  public final TextView menuMove;

  @NonNull
  public final TextView menuShare;

  /**
   * Parameters follow the same order as the lookups in bind, which passes them positionally.
   */
  private PopupOkrDetailsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuAssignment, @NonNull TextView menuCopy, @NonNull TextView menuDelete,
      @NonNull View menuLine, @NonNull View menuLine0, @NonNull View menuLine1,
      @NonNull View menuLine2, @NonNull View menuLine3, @NonNull TextView menuModify,
      @NonNull TextView menuMove, @NonNull TextView menuShare) {
    this.rootView = rootView;
    this.menuAssignment = menuAssignment;
    this.menuCopy = menuCopy;
    this.menuDelete = menuDelete;
    this.menuLine = menuLine;
    this.menuLine0 = menuLine0;
    this.menuLine1 = menuLine1;
    this.menuLine2 = menuLine2;
    this.menuLine3 = menuLine3;
    this.menuModify = menuModify;
    this.menuMove = menuMove;
    this.menuShare = menuShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOkrDetailsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOkrDetailsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent only supplying LayoutParams. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_okr_details_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOkrDetailsMenuBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is menu_assignment, menu_copy, menu_delete, menu_line, menu_line0 to
    // menu_line3, menu_modify, menu_move, menu_share. The first null result leaves the block with
    // id set to that ID. For example, if menu_line2 is missing, menu_modify, menu_move and
    // menu_share are not searched and the message names menu_line2.
    missingId: {
      id = R.id.menu_assignment;
      TextView menuAssignment = rootView.findViewById(id);
      if (menuAssignment == null) {
        break missingId;
      }

      id = R.id.menu_copy;
      TextView menuCopy = rootView.findViewById(id);
      if (menuCopy == null) {
        break missingId;
      }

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

      id = R.id.menu_line0;
      View menuLine0 = rootView.findViewById(id);
      if (menuLine0 == null) {
        break missingId;
      }

      id = R.id.menu_line1;
      View menuLine1 = rootView.findViewById(id);
      if (menuLine1 == null) {
        break missingId;
      }

      id = R.id.menu_line2;
      View menuLine2 = rootView.findViewById(id);
      if (menuLine2 == null) {
        break missingId;
      }

      id = R.id.menu_line3;
      View menuLine3 = rootView.findViewById(id);
      if (menuLine3 == null) {
        break missingId;
      }

      id = R.id.menu_modify;
      TextView menuModify = rootView.findViewById(id);
      if (menuModify == null) {
        break missingId;
      }

      id = R.id.menu_move;
      TextView menuMove = rootView.findViewById(id);
      if (menuMove == null) {
        break missingId;
      }

      id = R.id.menu_share;
      TextView menuShare = rootView.findViewById(id);
      if (menuShare == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new PopupOkrDetailsMenuBinding((ConstraintLayout) rootView, menuAssignment, menuCopy,
          menuDelete, menuLine, menuLine0, menuLine1, menuLine2, menuLine3, menuModify, menuMove,
          menuShare);
    }
    // getResourceName gives the full resource name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
