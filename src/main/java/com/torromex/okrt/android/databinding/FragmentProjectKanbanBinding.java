/*
 * Binds the fragment_project_kanban layout: an ImageView, a LinearLayout and a
 * HorizontalScrollView inside a ConstraintLayout root. The inflate overloads inflate without
 * attaching, optionally add the root to a parent, and then hand off to bind. Bind checks the three
 * ids in order, constructs the binding only when all exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class FragmentProjectKanbanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddTask;

  @NonNull
  public final LinearLayout llContainerProcess;

  /**
   * Typed as a HorizontalScrollView, so only scroll-view methods are available on this field.
   */
  @NonNull
  public final HorizontalScrollView rvProcessTask;

  private FragmentProjectKanbanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddTask, @NonNull LinearLayout llContainerProcess,
      @NonNull HorizontalScrollView rvProcessTask) {
    this.rootView = rootView;
    this.ivAddTask = ivAddTask;
    this.llContainerProcess = llContainerProcess;
    this.rvProcessTask = rvProcessTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectKanbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectKanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled manually below, so the view passed to bind is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_project_kanban, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; a null one throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectKanbanBinding bind(@NonNull View rootView) {
    int id;
    // Each absent view breaks out with id set to that view's id; later lookups are skipped.
    missingId: {
      id = R.id.iv_add_task;
      ImageView ivAddTask = rootView.findViewById(id);
      if (ivAddTask == null) {
        break missingId;
      }

      id = R.id.ll_container_process;
      LinearLayout llContainerProcess = rootView.findViewById(id);
      if (llContainerProcess == null) {
        break missingId;
      }

      id = R.id.rv_process_task;
      HorizontalScrollView rvProcessTask = rootView.findViewById(id);
      if (rvProcessTask == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentProjectKanbanBinding((ConstraintLayout) rootView, ivAddTask,
          llContainerProcess, rvProcessTask);
    }
    // Produces the resource name of the missing id, such as one ending in id/ll_container_process,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
