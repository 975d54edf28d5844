/*
 * Gives typed access to the seven child views of the dialog_conclusion_import_progress_his layout,
 * whose root is a ConstraintLayout. The inflate overloads create the view tree and pass it to
 * bind. bind looks each child up by id in a fixed order; it either builds an instance holding all
 * of them or throws, naming the first id it could not find. An instance is tied to the one tree it
 * was bound from, and its fields never change.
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

public final class DialogConclusionImportProgressHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateHis;

  private DialogConclusionImportProgressHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvDataList,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvRecord,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateHis) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvDataList = rvDataList;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.tvUpdateHis = tvUpdateHis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConclusionImportProgressHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: with no parent and no attach, no parent layout params
    // apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConclusionImportProgressHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view equal to the
    // layout's own root; with true, LayoutInflater would return the parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_conclusion_import_progress_his, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it contains every required id;
   * findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static DialogConclusionImportProgressHisBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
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

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_his;
      TextView tvUpdateHis = rootView.findViewById(id);
      if (tvUpdateHis == null) {
        break missingId;
      }

      // The cast needs the given view itself to be a ConstraintLayout; otherwise
      // ClassCastException follows even after every child was found.
      return new DialogConclusionImportProgressHisBinding((ConstraintLayout) rootView, rlTitle,
          rvDataList, tvCancel, tvDone, tvRecord, tvTitle, tvUpdateHis);
    }
    // Only reached through a break, so id holds the identifier whose lookup returned null; for
    // example, with tv_record absent, this line resolves the name of R.id.tv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
