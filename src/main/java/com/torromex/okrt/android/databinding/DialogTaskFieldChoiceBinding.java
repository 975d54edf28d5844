/*
 * Binds the dialog_task_field_choice layout, exposing cancel and sure text views and a
 * NestedListView field list under a LinearLayout root. Inflation hands the root to bind, which
 * checks the three ids in order and throws on the first absent one, naming it.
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
import com.torromex.okrt.android.view.NestedListView;

public final class DialogTaskFieldChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSure;

  /**
   * The view with id lv_field_list must be a NestedListView or a subclass; otherwise the implicit
   * cast at its lookup throws ClassCastException.
   */
  @NonNull
  public final NestedListView lvFieldList;

  private DialogTaskFieldChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogSure,
      @NonNull NestedListView lvFieldList) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.lvFieldList = lvFieldList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFieldChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFieldChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind needs;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_task_field_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFieldChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = rootView.findViewById(id);
      if (dialogSure == null) {
        break missingId;
      }

      // Reached only after both text views are found, so a layout missing just the list produces a
      // message ending in "id/lv_field_list".
      id = R.id.lv_field_list;
      NestedListView lvFieldList = rootView.findViewById(id);
      if (lvFieldList == null) {
        break missingId;
      }

      return new DialogTaskFieldChoiceBinding((LinearLayout) rootView, dialogCancel, dialogSure,
          lvFieldList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
