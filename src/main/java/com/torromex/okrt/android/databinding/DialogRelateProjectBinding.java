/*
 * Binds the dialog_relate_project layout to typed fields: cancel and complete text views, a
 * project-name EditText, a RecyclerView, a SmartRefreshLayout and a title, under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the six views in field order. It builds
 * the instance through the private constructor only when all of them are present. A missing view
 * aborts with a NullPointerException naming its resource, so callers can use every public field
 * without null checks.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogRelateProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final EditText etProjectName;

  @NonNull
  public final RecyclerView rvProjects;

  /**
   * Typed as the library's SmartRefreshLayout, so the lookup at smartLayout fails with
   * ClassCastException if the layout declares another view type there.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogRelateProjectBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull EditText etProjectName,
      @NonNull RecyclerView rvProjects, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.etProjectName = etProjectName;
    this.rvProjects = rvProjects;
    this.smartLayout = smartLayout;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params to the inflated root here; when attachToParent is
    // true it must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_relate_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelateProjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if et_project_name and smartLayout are both missing, the ca_cancel and complete
    // lookups succeed and the block exits at et_project_name. That name is the one reported, and
    // smartLayout is never looked up.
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

      id = R.id.et_project_name;
      EditText etProjectName = rootView.findViewById(id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.rv_projects;
      RecyclerView rvProjects = rootView.findViewById(id);
      if (rvProjects == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root; the six lookups search its whole
      // subtree, not only its direct children.
      return new DialogRelateProjectBinding((LinearLayout) rootView, caCancel, complete,
          etProjectName, rvProjects, smartLayout, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
