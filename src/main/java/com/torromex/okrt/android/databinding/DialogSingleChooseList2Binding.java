/*
 * Binds the dialog_single_choose_list2 layout: a RecyclerView and a SuperTextView cancel view
 * under a LinearLayout root. The usual route is inflate, then bind. bind needs both ids present
 * and otherwise throws with the missing one's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class DialogSingleChooseList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Declared as SuperTextView, so the view with id stv_cancel must be that class or a subclass; a
   * plain TextView there would fail the implicit cast in bind.
   */
  @NonNull
  public final SuperTextView stvCancel;

  private DialogSingleChooseList2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SuperTextView stvCancel) {
    this.rootView = rootView;
    this.rv = rv;
    this.stvCancel = stvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleChooseList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleChooseList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_choose_list2, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps bind's argument the inflated root; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleChooseList2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when rv was found. If stv_cancel is absent, id now holds stv_cancel and the
      // message reports that id.
      id = R.id.stv_cancel;
      SuperTextView stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      return new DialogSingleChooseList2Binding((LinearLayout) rootView, rv, stvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
