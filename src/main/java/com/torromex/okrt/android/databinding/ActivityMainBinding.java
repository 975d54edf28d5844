/*
 * Wraps the main-activity layout, whose root is a DrawerLayout, and exposes its required child
 * views as final fields. Callers get an instance from either inflate method or from bind on a view
 * tree inflated elsewhere. Both paths end in bind, which looks up each child by id in a fixed
 * order. If a child is absent, bind throws a NullPointerException naming the first missing id.
 * Three of the fields hold nested binding objects for included layouts rather than raw views.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torromex.okrt.android.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LayoutFreeLimitBinding clFreeLimit;

  @NonNull
  public final RelativeLayout conRoot;

  @NonNull
  public final RecyclerView footerLinear;

  @NonNull
  public final MainIncludeBottomDialogBinding includeBottomDialog;

  @NonNull
  public final MainIncludeDrawerMenuBinding includeDrawerMenu;

  @NonNull
  public final View ivDrive;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final NavigationView menuLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutFreeLimitBinding clFreeLimit, @NonNull RelativeLayout conRoot,
      @NonNull RecyclerView footerLinear, @NonNull MainIncludeBottomDialogBinding includeBottomDialog,
      @NonNull MainIncludeDrawerMenuBinding includeDrawerMenu, @NonNull View ivDrive,
      @NonNull DrawerLayout mDrawerLayout, @NonNull NavigationView menuLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clFreeLimit = clFreeLimit;
    this.conRoot = conRoot;
    this.footerLinear = footerLinear;
    this.includeBottomDialog = includeBottomDialog;
    this.includeDrawerMenu = includeDrawerMenu;
    this.ivDrive = ivDrive;
    this.mDrawerLayout = mDrawerLayout;
    this.menuLayout = menuLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree comes back detached and no parent layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the addView below does the attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so breaking out of this labeled block leaves id
    // naming the failed view. For example, if cl_free_limit exists but con_root does not, the
    // exception names con_root and no later lookup runs.
    missingId: {
      id = R.id.cl_free_limit;
      View clFreeLimit = rootView.findViewById(id);
      if (clFreeLimit == null) {
        break missingId;
      }
      // The included layout's root view is handed to that nested binding's own bind, which walks
      // its subtree.
      LayoutFreeLimitBinding binding_clFreeLimit = LayoutFreeLimitBinding.bind(clFreeLimit);

      id = R.id.con_root;
      RelativeLayout conRoot = rootView.findViewById(id);
      if (conRoot == null) {
        break missingId;
      }

      id = R.id.footer_linear;
      RecyclerView footerLinear = rootView.findViewById(id);
      if (footerLinear == null) {
        break missingId;
      }

      id = R.id.include_bottom_dialog;
      View includeBottomDialog = rootView.findViewById(id);
      if (includeBottomDialog == null) {
        break missingId;
      }
      MainIncludeBottomDialogBinding binding_includeBottomDialog = MainIncludeBottomDialogBinding.bind(includeBottomDialog);

      id = R.id.include_drawer_menu;
      View includeDrawerMenu = rootView.findViewById(id);
      if (includeDrawerMenu == null) {
        break missingId;
      }
      MainIncludeDrawerMenuBinding binding_includeDrawerMenu = MainIncludeDrawerMenuBinding.bind(includeDrawerMenu);

      id = R.id.iv_drive;
      View ivDrive = rootView.findViewById(id);
      if (ivDrive == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throws ClassCastException if bind is given
      // a root that is not a DrawerLayout.
      DrawerLayout mDrawerLayout = (DrawerLayout) rootView;

      id = R.id.menuLayout;
      NavigationView menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_clFreeLimit, conRoot,
          footerLinear, binding_includeBottomDialog, binding_includeDrawerMenu, ivDrive,
          mDrawerLayout, menuLayout, viewPager);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
