/*
 * Binds the dialog_who_see_me layout, rooted in a ConstraintLayout, to five typed fields: three
 * TextViews, a RecyclerView and a RelativeLayout. Callers inflate through either inflate overload
 * or pass an existing root to bind. bind checks the views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * set. No adapter, layout manager or listener is set here; the fields are only references.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogWhoSeeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final RecyclerView rvRecordsList;

  @NonNull
  public final RelativeLayout tlTitle;

  @NonNull
  public final TextView tvSeeNum;

  private DialogWhoSeeMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull RecyclerView rvRecordsList,
      @NonNull RelativeLayout tlTitle, @NonNull TextView tvSeeNum) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.rvRecordsList = rvRecordsList;
    this.tlTitle = tlTitle;
    this.tvSeeNum = tvSeeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ConstraintLayout root has no parent layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root is returned; with attachToParent true it
    // is added by addView, which dereferences parent.
    View root = inflater.inflate(R.layout.dialog_who_see_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The shared id variable lets the single throw after the labelled block report whichever lookup
   * broke out. For example, a layout lacking tv_see_num passes the first four checks, and the
   * message names tv_see_num.
   */
  @NonNull
  public static DialogWhoSeeMeBinding bind(@NonNull View rootView) {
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

      id = R.id.rv_records_list;
      RecyclerView rvRecordsList = rootView.findViewById(id);
      if (rvRecordsList == null) {
        break missingId;
      }

      id = R.id.tl_title;
      RelativeLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_num;
      TextView tvSeeNum = rootView.findViewById(id);
      if (tvSeeNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new DialogWhoSeeMeBinding((ConstraintLayout) rootView, caCancel, complete,
          rvRecordsList, tlTitle, tvSeeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
