/*
 * Wraps the dialog_schedule_date_detail layout in a holder whose public fields give typed access
 * to its text view, scroll container and schedule list. Both inflate overloads end in bind, which
 * looks up each child id in a fixed order and either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogScheduleDateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCreate;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final NestedRecycleview scheduleList;

  private DialogScheduleDateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCreate, @NonNull NestedScrollView nestedScrollview,
      @NonNull NestedRecycleview scheduleList) {
    this.rootView = rootView;
    this.dialogCreate = dialogCreate;
    this.nestedScrollview = nestedScrollview;
    this.scheduleList = scheduleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleDateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleDateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not the
    // parent, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_schedule_date_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleDateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this labelled block leaves id naming
    // the view that was absent.
    missingId: {
      id = R.id.dialog_create;
      TextView dialogCreate = rootView.findViewById(id);
      if (dialogCreate == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      NestedRecycleview scheduleList = rootView.findViewById(id);
      if (scheduleList == null) {
        break missingId;
      }

      return new DialogScheduleDateDetailBinding((ConstraintLayout) rootView, dialogCreate,
          nestedScrollview, scheduleList);
    }
    // getResourceName gives the "package:id/name" form, so a layout without dialog_create produces
    // a message ending in "id/dialog_create".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
