/*
 * Exposes the four child views of activity_wb_my_follow, a FrameLayout, a RelativeLayout, a
 * KDTabLayout and an ImageView, as final fields over a ConstraintLayout root. The three-argument
 * inflate always inflates without attaching, adds the root to parent when asked, then calls bind,
 * which can also be used on a tree inflated elsewhere.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.wellerel.kdtablayout.KDTabLayout;

public final class ActivityWbMyFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Comes from the external KDTabLayout library; bind casts the view under rv_tabs to that class,
   * so any other widget there fails with ClassCastException.
   */
  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final ImageView tvFinish;

  private ActivityWbMyFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout rlTitle,
      @NonNull KDTabLayout rvTabs, @NonNull ImageView tvFinish) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rlTitle = rlTitle;
    this.rvTabs = rvTabs;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWbMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wb_my_follow, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null despite @Nullable, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbMyFollowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // exception below, so lookups after the first absent id are skipped.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      KDTabLayout rvTabs = (KDTabLayout) rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = (ImageView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ActivityWbMyFollowBinding((ConstraintLayout) rootView, flContent, rlTitle, rvTabs,
          tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
