/*
 * Holds typed references to the eleven views of the fragment_conclusion layout and to its
 * ConstraintLayout root, so callers use fields instead of repeated ID lookups. Either inflate
 * overload turns the layout resource into a view tree and passes it to bind. bind looks up each
 * required ID in turn and builds the holder only when every one is found. The first absent ID
 * stops the lookups and is reported by resource name in a NullPointerException, so a layout edit
 * that drops or renames one of these IDs fails at bind time rather than at first use.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.wellerel.kdtablayout.KDTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentConclusionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView conclusionImg;

  @NonNull
  public final TextView conclusionName;

  @NonNull
  public final TextView conclusionReadStatus;

  @NonNull
  public final SmartRefreshLayout conclusionSmartLayout;

  @NonNull
  public final ImageView conclusionTeam;

  @NonNull
  public final SwipeRecyclerView conclusionUnreadList;

  @NonNull
  public final ImageView conclusionZt;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final TextView tvWaitStatistics;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentConclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView conclusionImg, @NonNull TextView conclusionName,
      @NonNull TextView conclusionReadStatus, @NonNull SmartRefreshLayout conclusionSmartLayout,
      @NonNull ImageView conclusionTeam, @NonNull SwipeRecyclerView conclusionUnreadList,
      @NonNull ImageView conclusionZt, @NonNull LinearLayout llStatus,
      @NonNull RelativeLayout rlTitle, @NonNull KDTabLayout rvTabs,
      @NonNull TextView tvWaitStatistics) {
    this.rootView = rootView;
    this.conclusionImg = conclusionImg;
    this.conclusionName = conclusionName;
    this.conclusionReadStatus = conclusionReadStatus;
    this.conclusionSmartLayout = conclusionSmartLayout;
    this.conclusionTeam = conclusionTeam;
    this.conclusionUnreadList = conclusionUnreadList;
    this.conclusionZt = conclusionZt;
    this.llStatus = llStatus;
    this.rlTitle = rlTitle;
    this.rvTabs = rvTabs;
    this.tvWaitStatistics = tvWaitStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; the view is added just below, only when asked, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConclusionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this labeled
    // block past the return, so id still names the view that was not found; lookups run in the
    // order below, so with two IDs absent only the earlier one is reported.
    missingId: {
      id = R.id.conclusion_img;
      ImageFilterView conclusionImg = rootView.findViewById(id);
      if (conclusionImg == null) {
        break missingId;
      }

      id = R.id.conclusion_name;
      TextView conclusionName = rootView.findViewById(id);
      if (conclusionName == null) {
        break missingId;
      }

      id = R.id.conclusion_read_status;
      TextView conclusionReadStatus = rootView.findViewById(id);
      if (conclusionReadStatus == null) {
        break missingId;
      }

      id = R.id.conclusion_smartLayout;
      SmartRefreshLayout conclusionSmartLayout = rootView.findViewById(id);
      if (conclusionSmartLayout == null) {
        break missingId;
      }

      id = R.id.conclusion_team;
      ImageView conclusionTeam = rootView.findViewById(id);
      if (conclusionTeam == null) {
        break missingId;
      }

      id = R.id.conclusionUnreadList;
      SwipeRecyclerView conclusionUnreadList = rootView.findViewById(id);
      if (conclusionUnreadList == null) {
        break missingId;
      }

      id = R.id.conclusion_zt;
      ImageView conclusionZt = rootView.findViewById(id);
      if (conclusionZt == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      KDTabLayout rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_wait_statistics;
      TextView tvWaitStatistics = rootView.findViewById(id);
      if (tvWaitStatistics == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentConclusionBinding((ConstraintLayout) rootView, conclusionImg,
          conclusionName, conclusionReadStatus, conclusionSmartLayout, conclusionTeam,
          conclusionUnreadList, conclusionZt, llStatus, rlTitle, rvTabs, tvWaitStatistics);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so an
    // absent conclusion_name gives a message ending in id/conclusion_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
