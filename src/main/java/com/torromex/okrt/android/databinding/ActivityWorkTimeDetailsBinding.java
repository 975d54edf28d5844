/*
 * Binds activity_work_time_details with the same four view fields and id lookups as
 * ActivityWbMyFollowBinding: a FrameLayout, a RelativeLayout, a KDTabLayout and an ImageView over
 * a ConstraintLayout root. inflate builds and optionally attaches the tree, and bind resolves
 * fl_content, rl_title, rv_tabs and tv_finish in that order before constructing the binding.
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

public final class ActivityWorkTimeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final ImageView tvFinish;

  private ActivityWorkTimeDetailsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWorkTimeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and the root gets no layout parameters from a
    // parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; with true, the parent
    // would come back and bind would search it instead.
    View root = inflater.inflate(R.layout.activity_work_time_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTimeDetailsBinding bind(@NonNull View rootView) {
    int id;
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

      return new ActivityWorkTimeDetailsBinding((ConstraintLayout) rootView, flContent, rlTitle,
          rvTabs, tvFinish);
    }
    // Example: if rv_tabs is absent, the first two lookups succeed, id is R.id.rv_tabs at the
    // break, tv_finish is never looked up, and the message ends in package:id/rv_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
