/*
 * Binds the choose-publicity dialog layout to its single NestedListView. inflate builds the view
 * tree and hands it to bind. bind looks up list_templete_view by id and either wraps it with the
 * ConstraintLayout root or throws a NullPointerException naming that id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedListView;

public final class DialogChosePublicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedListView listTempleteView;

  private DialogChosePublicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedListView listTempleteView) {
    this.rootView = rootView;
    this.listTempleteView = listTempleteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChosePublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChosePublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true it is added to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_chose_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChosePublicityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, any failure here reports list_templete_view.
      id = R.id.list_templete_view;
      NestedListView listTempleteView = rootView.findViewById(id);
      if (listTempleteView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws.
      return new DialogChosePublicityBinding((ConstraintLayout) rootView, listTempleteView);
    }
    // The message carries the full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
