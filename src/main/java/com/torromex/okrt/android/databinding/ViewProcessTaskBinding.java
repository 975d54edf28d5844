/*
 * Binds a task-list layout rooted at a ConstraintLayout and exposes its menu icon, name row,
 * SmartRefreshLayout, task RecyclerView and two text views as final fields. inflate builds the
 * view tree and passes its root to bind. bind resolves the six children by ID in declaration order
 * and only then constructs the instance, so any binding a caller holds has every field set.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewProcessTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llNameMenu;

  /**
   * Typed as SmartRefreshLayout, so the view carrying ptv_smartLayout must be that class or a
   * subclass; otherwise the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout ptvSmartLayout;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvTaskNum;

  private ViewProcessTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llNameMenu, @NonNull SmartRefreshLayout ptvSmartLayout,
      @NonNull RecyclerView rvTaskList, @NonNull TextView tvProcessName,
      @NonNull TextView tvTaskNum) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llNameMenu = llNameMenu;
    this.ptvSmartLayout = ptvSmartLayout;
    this.rvTaskList = rvTaskList;
    this.tvProcessName = tvProcessName;
    this.tvTaskNum = tvTaskNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the layout root, not parent, comes back. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_process_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessTaskBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup returns null, the break leaves id on
    // that view, so the exception names the first absent ID; a layout lacking every child reports
    // iv_menu.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_name_menu;
      LinearLayout llNameMenu = rootView.findViewById(id);
      if (llNameMenu == null) {
        break missingId;
      }

      id = R.id.ptv_smartLayout;
      SmartRefreshLayout ptvSmartLayout = rootView.findViewById(id);
      if (ptvSmartLayout == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = rootView.findViewById(id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = rootView.findViewById(id);
      if (tvProcessName == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of producing a binding.
      return new ViewProcessTaskBinding((ConstraintLayout) rootView, ivMenu, llNameMenu,
          ptvSmartLayout, rvTaskList, tvProcessName, tvTaskNum);
    }
    // The failure surfaces as NullPointerException with the resource name, not as a null field, so
    // callers never see a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
