/*
 * Binds the dialog_conclusion_import_task layout: a ConstraintLayout root plus fifteen child
 * views. These are two LinearLayoutCompat containers, a RelativeLayout, a RecyclerView, a
 * SmartRefreshLayout and ten TextViews. Callers inflate through either inflate method, which
 * passes the tree to bind. bind resolves the fifteen ids one by one in field order and quits at
 * the first missing view, reporting its resource name; otherwise it builds an instance whose
 * public fields give direct access to each view. The fields are final and are filled only by the
 * private constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Final, with a private constructor, so instances come only from bind after every lookup has
 * passed.
 */
public final class DialogConclusionImportTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat kdLayout;

  @NonNull
  public final LinearLayoutCompat llTaskStatus;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDataList;

  /**
   * Typed as SmartRefreshLayout, so the layout must declare a view of that class under
   * swipe_refresh_layout; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeAll;

  @NonNull
  public final TextView typeDone;

  @NonNull
  public final TextView typeGoing;

  @NonNull
  public final TextView typeUntreate;

  private DialogConclusionImportTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat kdLayout, @NonNull LinearLayoutCompat llTaskStatus,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvDataList,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddTask,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTitle, @NonNull TextView typeAll,
      @NonNull TextView typeDone, @NonNull TextView typeGoing, @NonNull TextView typeUntreate) {
    this.rootView = rootView;
    this.kdLayout = kdLayout;
    this.llTaskStatus = llTaskStatus;
    this.rlTitle = rlTitle;
    this.rvDataList = rvDataList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddTask = tvAddTask;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.tvTitle = tvTitle;
    this.typeAll = typeAll;
    this.typeDone = typeDone;
    this.typeGoing = typeGoing;
    this.typeUntreate = typeUntreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConclusionImportTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's container-dependent layout attributes are not applied; the caller
    // is responsible for placing getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConclusionImportTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind casts to
    // ConstraintLayout; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_conclusion_import_task, parent, false);
    if (attachToParent) {
      // NullPointerException is thrown here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one from inflate; findViewById searches
   * the root and every descendant, so nesting depth does not matter.
   */
  @NonNull
  public static DialogConclusionImportTaskBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // With fifteen checks, the reported id is the earliest absent one in this order: if
    // ll_task_status and type_all are both missing, the break happens at ll_task_status and
    // type_all is never looked up.
    missingId: {
      id = R.id.kd_layout;
      LinearLayoutCompat kdLayout = rootView.findViewById(id);
      if (kdLayout == null) {
        break missingId;
      }

      id = R.id.ll_task_status;
      LinearLayoutCompat llTaskStatus = rootView.findViewById(id);
      if (llTaskStatus == null) {
        break missingId;
      }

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

      id = R.id.swipe_refresh_layout;
      // Assigning the result to SmartRefreshLayout casts it; a view of another class under this id
      // throws ClassCastException instead of breaking out of the block.
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_task;
      TextView tvAddTask = rootView.findViewById(id);
      if (tvAddTask == null) {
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

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = rootView.findViewById(id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_all;
      TextView typeAll = rootView.findViewById(id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.type_done;
      TextView typeDone = rootView.findViewById(id);
      if (typeDone == null) {
        break missingId;
      }

      id = R.id.type_going;
      TextView typeGoing = rootView.findViewById(id);
      if (typeGoing == null) {
        break missingId;
      }

      id = R.id.type_untreate;
      TextView typeUntreate = rootView.findViewById(id);
      if (typeUntreate == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the root must itself be a
      // ConstraintLayout, or the cast throws.
      return new DialogConclusionImportTaskBinding((ConstraintLayout) rootView, kdLayout,
          llTaskStatus, rlTitle, rvDataList, swipeRefreshLayout, tvAddTask, tvCancel, tvDone,
          tvTaskStatus, tvTaskTime, tvTitle, typeAll, typeDone, typeGoing, typeUntreate);
    }
    // Every exit from the block other than the return is a break, so id here is always the
    // identifier of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name, giving a message made of the fixed prefix followed by the
    // package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
