/*
 * Binds task_filter_pop_wins to public final fields: a LinearLayout root with three NestedListView
 * lists, a LinearLayout of buttons and three TextViews. inflate builds the tree without attaching
 * inside the inflater, adds it to the parent if asked, then calls bind. bind finds seven children
 * by ID in a fixed order, ll_buttons first and tv_role last. It throws at the first one it cannot
 * find, so a returned binding has every field set.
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

public final class TaskFilterPopWinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final NestedListView lvTaskRoleType;

  @NonNull
  public final NestedListView lvTaskSortType;

  @NonNull
  public final NestedListView lvTaskStateType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRole;

  private TaskFilterPopWinsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButtons,
      @NonNull NestedListView lvTaskRoleType, @NonNull NestedListView lvTaskSortType,
      @NonNull NestedListView lvTaskStateType, @NonNull TextView tvCommit,
      @NonNull TextView tvReset, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.lvTaskRoleType = lvTaskRoleType;
    this.lvTaskSortType = lvTaskSortType;
    this.lvTaskStateType = lvTaskStateType;
    this.tvCommit = tvCommit;
    this.tvReset = tvReset;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFilterPopWinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFilterPopWinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attachToParent false keeps layout params from the parent
    // type; addView below then attaches the root once.
    View root = inflater.inflate(R.layout.task_filter_pop_wins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFilterPopWinsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so on failure id names exactly the view that was not
      // found.
      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.lv_task_role_type;
      NestedListView lvTaskRoleType = rootView.findViewById(id);
      if (lvTaskRoleType == null) {
        break missingId;
      }

      id = R.id.lv_task_sort_type;
      NestedListView lvTaskSortType = rootView.findViewById(id);
      if (lvTaskSortType == null) {
        break missingId;
      }

      id = R.id.lv_task_state_type;
      NestedListView lvTaskStateType = rootView.findViewById(id);
      if (lvTaskStateType == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The three lists share one
      // type and the three TextViews share another, so swapping any two of them would still
      // compile.
      return new TaskFilterPopWinsBinding((LinearLayout) rootView, llButtons, lvTaskRoleType,
          lvTaskSortType, lvTaskStateType, tvCommit, tvReset, tvRole);
    }
    // For example, if only tv_reset is absent, the message is "Missing required view with ID: "
    // followed by the package-qualified name ending in id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
