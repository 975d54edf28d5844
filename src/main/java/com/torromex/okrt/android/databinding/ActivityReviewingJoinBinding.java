/*
 * Wraps the inflated review-and-join layout and keeps typed references to its three child views,
 * so callers don't repeat findViewById lookups. Both inflate overloads end in bind, and bind can
 * also be called on a root that is already inflated. bind checks every required ID before the
 * private constructor runs, so each public field is set once and is never null afterwards.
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

public final class ActivityReviewingJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ncaCreateNow;

  @NonNull
  public final ImageView rjaClose;

  @NonNull
  public final TextView rjaReviewInfo;

  private ActivityReviewingJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ncaCreateNow, @NonNull ImageView rjaClose,
      @NonNull TextView rjaReviewInfo) {
    this.rootView = rootView;
    this.ncaCreateNow = ncaCreateNow;
    this.rjaClose = rjaClose;
    this.rjaReviewInfo = rjaReviewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewingJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewingJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from
    // parent, while the add is left to the next step. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reviewing_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewingJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The block stops at the first missing view. If rja_close is absent, id still holds
    // R.id.rja_close at the break, rja_review_info is never looked up, and the message names
    // rja_close.
    missingId: {
      id = R.id.nca_create_now;
      TextView ncaCreateNow = rootView.findViewById(id);
      if (ncaCreateNow == null) {
        break missingId;
      }

      id = R.id.rja_close;
      ImageView rjaClose = rootView.findViewById(id);
      if (rjaClose == null) {
        break missingId;
      }

      id = R.id.rja_review_info;
      TextView rjaReviewInfo = rootView.findViewById(id);
      if (rjaReviewInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new ActivityReviewingJoinBinding((ConstraintLayout) rootView, ncaCreateNow, rjaClose,
          rjaReviewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
