/*
 * Binds the dialog_single_okr_chose layout, combining direct views with a nested binding for an
 * included section. bind resolves the cancel and complete text views, then finds the
 * oscd_obj_data_null view and hands it to DataNullLayoutConclusionBinding.bind. It then resolves
 * the list and the title RelativeLayout. The holder is built only when every step succeeds, so the
 * nested binding and all the views are present together.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedListView;

public final class DialogSingleOkrChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  /**
   * Holds the result of DataNullLayoutConclusionBinding.bind on the included view, not the view
   * itself.
   */
  @NonNull
  public final DataNullLayoutConclusionBinding oscdObjDataNull;

  @NonNull
  public final NestedListView oscdObjList;

  @NonNull
  public final RelativeLayout rlTitle;

  private DialogSingleOkrChoseBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull DataNullLayoutConclusionBinding oscdObjDataNull,
      @NonNull NestedListView oscdObjList, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.oscdObjDataNull = oscdObjDataNull;
    this.oscdObjList = oscdObjList;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleOkrChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleOkrChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_okr_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleOkrChoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.oscd_obj_data_null;
      // Typed as plain View because it is only passed on to the nested bind call below and never
      // stored directly.
      View oscdObjDataNull = rootView.findViewById(id);
      if (oscdObjDataNull == null) {
        break missingId;
      }
      // The nested bind runs before the list and title lookups; if it throws, its exception leaves
      // this method and the lookups below never run.
      DataNullLayoutConclusionBinding binding_oscdObjDataNull = DataNullLayoutConclusionBinding.bind(oscdObjDataNull);

      id = R.id.oscd_obj_list;
      NestedListView oscdObjList = rootView.findViewById(id);
      if (oscdObjList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The nested binding is stored in place of the raw included view, and the LinearLayout cast
      // runs last.
      return new DialogSingleOkrChoseBinding((LinearLayout) rootView, caCancel, complete,
          binding_oscdObjDataNull, oscdObjList, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
