/*
 * Binds the six views of the fragment_performance_v2 layout, including a TabLayout and a
 * ViewPager2, under a ConstraintLayout root. Either inflate overload ends in bind, which resolves
 * every id in order and constructs the binding only after all of them are found. A missing view
 * raises a NullPointerException naming that id, so fields are never null on an instance that was
 * returned.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torromex.okrt.android.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPerformanceV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Typed as ConstraintLayout in this binding, while the same rl_title id is bound as a
   * RelativeLayout in FragmentPerformanceBinding; each binding follows its own layout.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, after all six lookups have succeeded.
   */
  private FragmentPerformanceV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull ImageView ivAd, @NonNull ImageView ivFilter,
      @NonNull ConstraintLayout rlTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.ivAd = ivAd;
    this.ivFilter = ivFilter;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching happens separately so the
    // binding wraps the layout root.
    View root = inflater.inflate(R.layout.fragment_performance_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceV2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still set to the failed id; the lookup order decides
    // which view is reported when several are missing.
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The generic findViewById takes its result type from this variable, so if the view with
      // this id is not a ConstraintLayout, the assignment throws a ClassCastException rather than
      // returning null.
      ConstraintLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPerformanceV2Binding((ConstraintLayout) rootView, ifvHead, ivAd, ivFilter,
          rlTitle, tabLayout, viewPager);
    }
    // Runs only after a break; it produces a resource name such as one ending in id/view_pager for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
