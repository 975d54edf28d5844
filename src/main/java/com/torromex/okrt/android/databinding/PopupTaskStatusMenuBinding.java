/*
 * Binds the popup_task_status_menu layout, whose ConstraintLayout root contains a single
 * NestedListView. inflate creates the tree and bind resolves that one child. The only failure
 * cases are an absent lv_status_list, which throws NullPointerException, and a root that is not a
 * ConstraintLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedListView;

public final class PopupTaskStatusMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedListView lvStatusList;

  private PopupTaskStatusMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedListView lvStatusList) {
    this.rootView = rootView;
    this.lvStatusList = lvStatusList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskStatusMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskStatusMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true the root is added here, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_task_status_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskStatusMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_status_list;
      NestedListView lvStatusList = rootView.findViewById(id);
      if (lvStatusList == null) {
        break missingId;
      }

      return new PopupTaskStatusMenuBinding((ConstraintLayout) rootView, lvStatusList);
    }
    // Reached only when lv_status_list was not found, so at this point id always equals
    // R.id.lv_status_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
