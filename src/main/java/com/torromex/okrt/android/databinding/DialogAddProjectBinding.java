/*
 * Binds the dialog_add_project layout, whose root is a ConstraintLayout, to typed fields. The
 * inflate overloads end in bind, which resolves five ids in order and throws a
 * NullPointerException naming the first one it cannot find. The data_null entry is not kept as a
 * raw view. It is wrapped in its own DataNullLayoutOkrBinding, so callers reach it through that
 * nested binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.wellerel.kdtablayout.KDTabLayout;

public final class DialogAddProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  /**
   * A nested binding rather than a View, built from the view found under data_null in this layout.
   */
  @NonNull
  public final DataNullLayoutOkrBinding dataNull;

  @NonNull
  public final KDTabLayout kdTabs;

  @NonNull
  public final LinearLayout llCreateProject;

  @NonNull
  public final RecyclerView rvModels;

  private DialogAddProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull DataNullLayoutOkrBinding dataNull,
      @NonNull KDTabLayout kdTabs, @NonNull LinearLayout llCreateProject,
      @NonNull RecyclerView rvModels) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.dataNull = dataNull;
    this.kdTabs = kdTabs;
    this.llCreateProject = llCreateProject;
    this.rvModels = rvModels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_add_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.data_null;
      // Looked up as a plain View because it is passed whole to DataNullLayoutOkrBinding.bind and
      // not stored itself.
      View dataNull = rootView.findViewById(id);
      if (dataNull == null) {
        break missingId;
      }
      // This nested bind runs before kd_tabs is looked up, so anything it throws surfaces ahead of
      // any later missing id in this layout.
      DataNullLayoutOkrBinding binding_dataNull = DataNullLayoutOkrBinding.bind(dataNull);

      id = R.id.kd_tabs;
      KDTabLayout kdTabs = rootView.findViewById(id);
      if (kdTabs == null) {
        break missingId;
      }

      id = R.id.ll_create_project;
      LinearLayout llCreateProject = rootView.findViewById(id);
      if (llCreateProject == null) {
        break missingId;
      }

      id = R.id.rv_models;
      RecyclerView rvModels = rootView.findViewById(id);
      if (rvModels == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind needs a ConstraintLayout root or it throws
      // ClassCastException.
      return new DialogAddProjectBinding((ConstraintLayout) rootView, closeDialog,
          binding_dataNull, kdTabs, llCreateProject, rvModels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
