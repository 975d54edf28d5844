/*
 * Maps the activity_performance_index_detail layout onto typed fields for a title bar with back
 * icon, title and right-hand text, plus a PerformanceIndexDetailView. The two inflate overloads
 * inflate the layout and delegate to bind. bind resolves the five required IDs in a fixed order
 * and builds the binding only if every one is present; otherwise it throws, naming the first ID
 * that was missing.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexDetailView;

// CHECKSTYLE.OFF: RedundantModifier
/** ViewBinding for R.layout.activity_performance_index_detail. */
public final class ActivityPerformanceIndexDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The one app-specific view in this layout; bind casts whatever view carries v_index_detail to
   * this type, so a view of another class under that ID causes a ClassCastException.
   */
  @NonNull
  public final PerformanceIndexDetailView vIndexDetail;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityPerformanceIndexDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull PerformanceIndexDetailView vIndexDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vIndexDetail = vIndexDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout's root, which
    // bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_performance_index_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceIndexDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching; a null result breaks out with that ID
    // still set, so tv_title, for example, is only searched once iv_back, rl_title and tv_right
    // have all been found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_index_detail;
      PerformanceIndexDetailView vIndexDetail = (PerformanceIndexDetailView) rootView.findViewById(id);
      if (vIndexDetail == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, matching the
      // rootView field's type.
      return new ActivityPerformanceIndexDetailBinding((LinearLayout) rootView, ivBack, rlTitle,
          tvRight, tvTitle, vIndexDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE.ON: RedundantModifier
