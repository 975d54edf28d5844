/*
 * Binds the activity_team_statistics layout to a ConstraintLayout root and four required children,
 * one of them a SmartRefreshLayout from the imported refresh library. inflate creates the tree and
 * hands its root to bind. bind looks up the children in order and constructs the holder only when
 * all four exist, so the public fields are never null. A missing child ends in an exception that
 * names it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeamStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTeamStatisticsList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  private ActivityTeamStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvTeamStatisticsList, @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.back = back;
    this.rlTitle = rlTitle;
    this.rvTeamStatisticsList = rvTeamStatisticsList;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so the parent only shapes layout params. The root is
    // added afterwards only when attachToParent is true; doing that with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_team_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_team_statistics_list;
      RecyclerView rvTeamStatisticsList = rootView.findViewById(id);
      if (rvTeamStatisticsList == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      // The result is cast to SmartRefreshLayout on assignment. A view of another class with this
      // id throws ClassCastException instead of leading to the missing-view message.
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here.
      return new ActivityTeamStatisticsBinding((ConstraintLayout) rootView, back, rlTitle,
          rvTeamStatisticsList, smartLayout);
    }
    // id holds the first id not found. If smartLayout alone were missing, back, rl_title and
    // rv_team_statistics_list would resolve first, and the message would name smartLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
