/*
 * Holds typed references to the seven views of the fragment_performance layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each view by id
 * and builds an instance only when all seven are found. The first absent view stops the lookup and
 * is reported by its resource name in a NullPointerException, so a constructed binding never holds
 * a null field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.google.android.material.tabs.TabLayout;
import com.wellerel.kdtablayout.KDTabLayout;

/**
 * All fields are final and set once in the private constructor, so a binding always points at the
 * same view objects for its whole life.
 */
public final class FragmentPerformanceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final KDTabLayout kdTabLayout;

  @NonNull
  public final ImageFilterView mainWorkbenchImg;

  @NonNull
  public final TextView mainWorkbenchName;

  @NonNull
  public final ImageView mainWorkbenchSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private FragmentPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull KDTabLayout kdTabLayout,
      @NonNull ImageFilterView mainWorkbenchImg, @NonNull TextView mainWorkbenchName,
      @NonNull ImageView mainWorkbenchSearch, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.kdTabLayout = kdTabLayout;
    this.mainWorkbenchImg = mainWorkbenchImg;
    this.mainWorkbenchName = mainWorkbenchName;
    this.mainWorkbenchSearch = mainWorkbenchSearch;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent still supplies layout params for the
    // root, and the view returned is the layout root itself rather than the parent it might be
    // added to.
    View root = inflater.inflate(R.layout.fragment_performance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error path. Lookups run in this fixed order, so if both fragment_content and kdTabLayout
    // are absent, only fragment_content is reported.
    missingId: {
      id = R.id.fragment_content;
      // findViewById searches rootView itself and all of its descendants.
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.kdTabLayout;
      KDTabLayout kdTabLayout = rootView.findViewById(id);
      if (kdTabLayout == null) {
        break missingId;
      }

      id = R.id.main_workbench_img;
      ImageFilterView mainWorkbenchImg = rootView.findViewById(id);
      if (mainWorkbenchImg == null) {
        break missingId;
      }

      id = R.id.main_workbench_name;
      TextView mainWorkbenchName = rootView.findViewById(id);
      if (mainWorkbenchName == null) {
        break missingId;
      }

      id = R.id.main_workbench_search;
      ImageView mainWorkbenchSearch = rootView.findViewById(id);
      if (mainWorkbenchSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a root of any other type fails this cast
      // with a ClassCastException.
      return new FragmentPerformanceBinding((ConstraintLayout) rootView, fragmentContent,
          kdTabLayout, mainWorkbenchImg, mainWorkbenchName, mainWorkbenchSearch, rlTitle, tabLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form; for example, a missing tab_layout gives a message ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
