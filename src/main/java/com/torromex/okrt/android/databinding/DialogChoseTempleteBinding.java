/*
 * Gives typed access to six views of the choose-template dialog layout: two text views, two
 * further ConstraintLayouts, an EditText and a NestedListView. inflate builds the tree, and bind
 * resolves each view by id in declaration order. bind produces a binding around the
 * ConstraintLayout root, or a NullPointerException naming the first id that is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedListView;

public final class DialogChoseTempleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout conSearch;

  @NonNull
  public final EditText edSearTemple;

  @NonNull
  public final NestedListView listTempleteView;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private DialogChoseTempleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caCancel, @NonNull TextView complete, @NonNull ConstraintLayout con1,
      @NonNull ConstraintLayout conSearch, @NonNull EditText edSearTemple,
      @NonNull NestedListView listTempleteView) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.con1 = con1;
    this.conSearch = conSearch;
    this.edSearTemple = edSearTemple;
    this.listTempleteView = listTempleteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseTempleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseTempleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attaching happens separately
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chose_templete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseTempleteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the missing view.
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

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      // Lookups search the whole tree under rootView, so views inside con1 or conSearch, if any,
      // are found directly without resolving those containers first.
      id = R.id.con_search;
      ConstraintLayout conSearch = rootView.findViewById(id);
      if (conSearch == null) {
        break missingId;
      }

      id = R.id.ed_sear_temple;
      EditText edSearTemple = rootView.findViewById(id);
      if (edSearTemple == null) {
        break missingId;
      }

      id = R.id.list_templete_view;
      NestedListView listTempleteView = rootView.findViewById(id);
      if (listTempleteView == null) {
        break missingId;
      }

      // All six views were found; the root must itself be a ConstraintLayout for this cast to
      // succeed.
      return new DialogChoseTempleteBinding((ConstraintLayout) rootView, caCancel, complete, con1,
          conSearch, edSearTemple, listTempleteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
