/*
 * Wraps the popup_task_followed layout: a ConstraintLayout root holding a task type ListView, a
 * followed-tasks MaxHeightRecyclerView and an add-followed text view. Both inflate overloads
 * funnel into bind. bind resolves the three ids in order and builds the holder only when all are
 * present.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.MaxHeightRecyclerView;

public final class PopupTaskFollowedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvTaskType;

  @NonNull
  public final MaxHeightRecyclerView rvTaskFollowed;

  @NonNull
  public final TextView tvAddFollowed;

  private PopupTaskFollowedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvTaskType, @NonNull MaxHeightRecyclerView rvTaskFollowed,
      @NonNull TextView tvAddFollowed) {
    this.rootView = rootView;
    this.lvTaskType = lvTaskType;
    this.rvTaskFollowed = rvTaskFollowed;
    this.tvAddFollowed = tvAddFollowed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. When given, it still supplies layout
   * params to the inflated root.
   */
  @NonNull
  public static PopupTaskFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_task_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskFollowedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_task_type;
      ListView lvTaskType = rootView.findViewById(id);
      if (lvTaskType == null) {
        break missingId;
      }

      id = R.id.rv_task_followed;
      // findViewById's generic return type is assigned straight to MaxHeightRecyclerView. A
      // different view class under this id therefore fails with ClassCastException at this
      // assignment.
      MaxHeightRecyclerView rvTaskFollowed = rootView.findViewById(id);
      if (rvTaskFollowed == null) {
        break missingId;
      }

      // The lookup searches only the subtree under this root, so a tv_add_followed id used in
      // another layout does not interfere.
      id = R.id.tv_add_followed;
      TextView tvAddFollowed = rootView.findViewById(id);
      if (tvAddFollowed == null) {
        break missingId;
      }

      return new PopupTaskFollowedBinding((ConstraintLayout) rootView, lvTaskType, rvTaskFollowed,
          tvAddFollowed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
