/*
 * Binds the statistics screen layout to typed fields under a LinearLayout root: a title row, a
 * header image, a name text, a tab strip and a ViewPager. inflate builds the tree from
 * R.layout.fragment_statistical and passes it to bind. bind checks the five ids in order and
 * either constructs the binding or throws with the resource name of the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torromex.okrt.android.R;
import com.wellerel.kdtablayout.KDTabLayout;

/**
 * Fields are assigned once by the private constructor; the tab layout and the pager are exposed
 * separately, and nothing here links them to each other.
 */
public final class FragmentStatisticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatisticsTitle;

  @NonNull
  public final ImageFilterView mainHeadImg;

  @NonNull
  public final TextView mainName;

  @NonNull
  public final KDTabLayout rvTabsStatistic;

  @NonNull
  public final ViewPager viewPagerStatistic;

  private FragmentStatisticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatisticsTitle, @NonNull ImageFilterView mainHeadImg,
      @NonNull TextView mainName, @NonNull KDTabLayout rvTabsStatistic,
      @NonNull ViewPager viewPagerStatistic) {
    this.rootView = rootView;
    this.llStatisticsTitle = llStatisticsTitle;
    this.mainHeadImg = mainHeadImg;
    this.mainName = mainName;
    this.rvTabsStatistic = rvTabsStatistic;
    this.viewPagerStatistic = viewPagerStatistic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params; when attachToParent is true it must
   * be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the first one not found.
    int id;
    // Lookups run in field order. If ll_statistics_title resolves but main_head_img does not, the
    // exception names main_head_img and the last three ids are never searched.
    missingId: {
      id = R.id.ll_statistics_title;
      LinearLayout llStatisticsTitle = rootView.findViewById(id);
      if (llStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.main_head_img;
      ImageFilterView mainHeadImg = rootView.findViewById(id);
      if (mainHeadImg == null) {
        break missingId;
      }

      id = R.id.main_name;
      TextView mainName = rootView.findViewById(id);
      if (mainName == null) {
        break missingId;
      }

      id = R.id.rv_tabs_statistic;
      KDTabLayout rvTabsStatistic = rootView.findViewById(id);
      if (rvTabsStatistic == null) {
        break missingId;
      }

      id = R.id.viewPager_statistic;
      ViewPager viewPagerStatistic = rootView.findViewById(id);
      if (viewPagerStatistic == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every id was found.
      return new FragmentStatisticalBinding((LinearLayout) rootView, llStatisticsTitle, mainHeadImg,
          mainName, rvTabsStatistic, viewPagerStatistic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
