/*
 * Holds direct references to the views of the multi-menu dialog layout: a LinearLayout root
 * containing a cancel TextView and a RecyclerView. Both inflate overloads end in bind, which looks
 * each required view up once, in field order. It either returns a fully populated instance or
 * throws naming the first view it could not find, so a returned instance never has a null field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogCustomMutiMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCustomMutiMenusBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place, for example as dialog content.
   */
  @NonNull
  public static DialogCustomMutiMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMutiMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the inflated root rather than the parent;
    // the parent only supplies layout params, and attaching is done explicitly below. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_muti_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMutiMenusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCustomMutiMenusBinding((LinearLayout) rootView, dialogCancel, recyclerView);
    }
    // id still holds the constant set just before the failed lookup, so a layout that has
    // dialog_cancel but no recycler_view reports recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
