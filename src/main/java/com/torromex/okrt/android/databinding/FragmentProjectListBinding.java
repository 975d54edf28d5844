/*
 * Binds the fragment_project_list layout: an ImageView, a RecyclerView and a SmartRefreshLayout
 * under a ConstraintLayout root. Both inflate overloads finish in bind, which resolves the three
 * ids in order. The binding is built only when every view exists; otherwise a NullPointerException
 * names the first id that was missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddTask;

  @NonNull
  public final RecyclerView rvDataList;

  /**
   * The list's refresh container; bind has checked it for null, like every other field.
   */
  @NonNull
  public final SmartRefreshLayout smartLayoutList;

  private FragmentProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddTask, @NonNull RecyclerView rvDataList,
      @NonNull SmartRefreshLayout smartLayoutList) {
    this.rootView = rootView;
    this.ivAddTask = ivAddTask;
    this.rvDataList = rvDataList;
    this.smartLayoutList = smartLayoutList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the inflater does not attach.
    View root = inflater.inflate(R.layout.fragment_project_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; if rv_data_list is absent, smartLayout_list is not
    // searched.
    missingId: {
      id = R.id.iv_add_task;
      ImageView ivAddTask = rootView.findViewById(id);
      if (ivAddTask == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.smartLayout_list;
      SmartRefreshLayout smartLayoutList = rootView.findViewById(id);
      if (smartLayoutList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new FragmentProjectListBinding((ConstraintLayout) rootView, ivAddTask, rvDataList,
          smartLayoutList);
    }
    // Reached only after a break; the id becomes its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
