/*
 * Binds the fragment_course_catalogue layout, a ConstraintLayout root with a single
 * NestedRecycleview, rvCatalogueList. inflate builds the view tree and bind confirms the list
 * exists before wrapping it, throwing a NullPointerException that names the ID when it does not.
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
import com.torromex.okrt.android.view.NestedRecycleview;

public final class FragmentCourseCatalogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedRecycleview rvCatalogueList;

  private FragmentCourseCatalogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedRecycleview rvCatalogueList) {
    this.rootView = rootView;
    this.rvCatalogueList = rvCatalogueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCatalogueBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; a null result breaks to the throw with id still set to rv_catalogue_list.
    missingId: {
      id = R.id.rv_catalogue_list;
      NestedRecycleview rvCatalogueList = rootView.findViewById(id);
      if (rvCatalogueList == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root element in the layout.
      return new FragmentCourseCatalogueBinding((ConstraintLayout) rootView, rvCatalogueList);
    }
    // getResourceName expands the ID to package:type/entry so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
