/*
 * Binds the unsupported-file preview layout to typed fields. Unlike the LinearLayout-rooted
 * bindings, its root and getRoot type are ConstraintLayout. inflate parses
 * R.layout.activity_preview_unsupported and passes the tree to bind. bind resolves seven required
 * views in a fixed order and then calls the private constructor. The first missing id aborts with
 * a NullPointerException naming it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityPreviewUnsupportedBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, so bind's cast requires the layout's top view to be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView rjaReviewInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * title and tvTitle are two distinct TextViews, bound from the ids title and tv_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded.
   */
  private ActivityPreviewUnsupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFinish, @NonNull ImageView ivIcon, @NonNull TextView rjaReviewInfo,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvDownload,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.ivIcon = ivIcon;
    this.rjaReviewInfo = rjaReviewInfo;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers get the ConstraintLayout type directly, with no cast needed.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root itself, which is what bind
    // inspects.
    View root = inflater.inflate(R.layout.activity_preview_unsupported, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, but only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all descendants. A view at the right id but of the wrong
   * class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityPreviewUnsupportedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this sequence, so when back_finish and tv_title are both missing,
      // back_finish is reported.
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rja_review_info;
      TextView rjaReviewInfo = rootView.findViewById(id);
      if (rjaReviewInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; a LinearLayout root, for example,
      // throws here.
      return new ActivityPreviewUnsupportedBinding((ConstraintLayout) rootView, backFinish, ivIcon,
          rjaReviewInfo, rlTitle, title, tvDownload, tvTitle);
    }
    // id holds the first failing id, and getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
