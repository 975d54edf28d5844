/*
 * Binds the performance bottom sign layout: its ConstraintLayout root, which also serves as
 * clSign, plus an image, a title text and a line view. inflate creates the tree from
 * R.layout.layout_performance_bottom_sign and calls bind. bind checks three child ids in order and
 * throws on the first one that is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutPerformanceBottomSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so both fields point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * Typed as plain View, so any widget with the id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private LayoutPerformanceBottomSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSign, @NonNull ImageView ivSign, @NonNull TextView tvSignTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clSign = clSign;
    this.ivSign = ivSign;
    this.tvSignTitle = tvSignTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceBottomSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceBottomSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_performance_bottom_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceBottomSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is taken directly, without an id lookup. The cast runs before any check, so a
      // root that is not a ConstraintLayout throws ClassCastException before any missing id can be
      // reported.
      ConstraintLayout clSign = (ConstraintLayout) rootView;

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = rootView.findViewById(R.id.tv_sign_title);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutPerformanceBottomSignBinding((ConstraintLayout) rootView, clSign, ivSign,
          tvSignTitle, vLine);
    }
    // id is the last value assigned, which is the failed lookup's id. clSign never assigns id,
    // because it cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
