/*
 * Binds the views of the dialog_conclusion_import_okr layout to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds all eight child views by id and stops at the first one missing; otherwise it
 * wraps them, with the ConstraintLayout root, in a new instance. Fields are set once, in the
 * private constructor, so every instance holds non-null references into one inflated tree.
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
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * Instances come only from bind, because the constructor is private, so no binding can exist with
 * a view left unchecked.
 */
public final class DialogConclusionImportOkrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final RecyclerView recyclerCycler;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedRecycleview rvDataList;

  @NonNull
  public final TextView tvBigCycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private DialogConclusionImportOkrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull RecyclerView recyclerCycler,
      @NonNull RelativeLayout rlTitle, @NonNull NestedRecycleview rvDataList,
      @NonNull TextView tvBigCycle, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.con1 = con1;
    this.recyclerCycler = recyclerCycler;
    this.rlTitle = rlTitle;
    this.rvDataList = rvDataList;
    this.tvBigCycle = tvBigCycle;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConclusionImportOkrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConclusionImportOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false here; this keeps the
    // returned view equal to the layout's own root, which bind searches from and casts.
    View root = inflater.inflate(R.layout.dialog_conclusion_import_okr, parent, false);
    if (attachToParent) {
      // Adds the root only when asked; with attachToParent true and a null parent, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConclusionImportOkrBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one; for example, if both tv_done and tv_title are missing, id still holds R.id.tv_done at
    // the break.
    missingId: {
      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.recycler_cycler;
      RecyclerView recyclerCycler = rootView.findViewById(id);
      if (recyclerCycler == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      NestedRecycleview rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tv_big_cycle;
      TextView tvBigCycle = rootView.findViewById(id);
      if (tvBigCycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout, even though every child was found.
      return new DialogConclusionImportOkrBinding((ConstraintLayout) rootView, con1, recyclerCycler,
          rlTitle, rvDataList, tvBigCycle, tvCancel, tvDone, tvTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
