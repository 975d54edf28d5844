/*
 * Holds typed references to the views of the team statistics detail layout: three image views, a
 * relative layout, a recycler view, a tab layout and three text views under a LinearLayout root.
 * The two inflate methods create the layout and pass its root to bind. bind looks up each child by
 * id and builds the holder only when all nine are found; otherwise it throws before any holder
 * exists. Callers use getRoot as the content view and the public fields to reach the children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.wellerel.kdtablayout.KDTabLayout;

public final class ActivityTeamStatisticsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvStatisticsUsers;

  /**
   * A KDTabLayout, not a RecyclerView, despite the shared rv prefix with rvStatisticsUsers.
   */
  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvStatisticsDetail;

  @NonNull
  public final TextView tvWarnSubmitTime;

  private ActivityTeamStatisticsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull ImageView ivAfter, @NonNull ImageView ivBefore,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvStatisticsUsers,
      @NonNull KDTabLayout rvTabs, @NonNull TextView tvChooseDate,
      @NonNull TextView tvStatisticsDetail, @NonNull TextView tvWarnSubmitTime) {
    this.rootView = rootView;
    this.back = back;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.rlTitle = rlTitle;
    this.rvStatisticsUsers = rvStatisticsUsers;
    this.rvTabs = rvTabs;
    this.tvChooseDate = tvChooseDate;
    this.tvStatisticsDetail = tvStatisticsDetail;
    this.tvWarnSubmitTime = tvWarnSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout itself and not the parent;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_statistics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamStatisticsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. id always holds the
    // id tried last, so the reported name is the view that was not found. The lookups run in a
    // fixed order, so only the first missing view is reported: if both iv_after and rv_tabs are
    // absent, the message names iv_after.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_after;
      ImageView ivAfter = (ImageView) rootView.findViewById(id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = (ImageView) rootView.findViewById(id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_statistics_users;
      RecyclerView rvStatisticsUsers = (RecyclerView) rootView.findViewById(id);
      if (rvStatisticsUsers == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      KDTabLayout rvTabs = (KDTabLayout) rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      TextView tvChooseDate = (TextView) rootView.findViewById(id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_statistics_detail;
      TextView tvStatisticsDetail = (TextView) rootView.findViewById(id);
      if (tvStatisticsDetail == null) {
        break missingId;
      }

      id = R.id.tv_warn_submit_time;
      TextView tvWarnSubmitTime = (TextView) rootView.findViewById(id);
      if (tvWarnSubmitTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityTeamStatisticsDetailBinding((LinearLayout) rootView, back, ivAfter,
          ivBefore, rlTitle, rvStatisticsUsers, rvTabs, tvChooseDate, tvStatisticsDetail,
          tvWarnSubmitTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is more
    // readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
