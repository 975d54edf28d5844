/*
 * Maps the seven required views of the activity_free_limit layout onto final public fields: three
 * ImageViews and four TextViews under a ConstraintLayout root. Instances come only from the static
 * factories. inflate creates the view tree, and bind checks each id in declaration order before
 * calling the private constructor. A layout edit that removes or renames any of these ids makes
 * bind throw at runtime, rather than return a partly filled binding.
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

public final class ActivityFreeLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView olaClose;

  @NonNull
  public final TextView olaCompanyName;

  @NonNull
  public final TextView rjaReviewInfo;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  private ActivityFreeLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLogo, @NonNull ImageView olaClose, @NonNull TextView olaCompanyName,
      @NonNull TextView rjaReviewInfo, @NonNull TextView tvDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.olaClose = olaClose;
    this.olaCompanyName = olaCompanyName;
    this.rjaReviewInfo = rjaReviewInfo;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only on request. So inflate(inflater)
    // yields a standalone tree that the caller places itself.
    View root = inflater.inflate(R.layout.activity_free_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeLimitBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it still names the view that
    // failed. Views already found before the miss, up to six of the seven, are discarded.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ola_close;
      ImageView olaClose = rootView.findViewById(id);
      if (olaClose == null) {
        break missingId;
      }

      id = R.id.ola_company_name;
      TextView olaCompanyName = rootView.findViewById(id);
      if (olaCompanyName == null) {
        break missingId;
      }

      id = R.id.rja_review_info;
      TextView rjaReviewInfo = rootView.findViewById(id);
      if (rjaReviewInfo == null) {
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

      return new ActivityFreeLimitBinding((ConstraintLayout) rootView, ivIcon, ivLogo, olaClose,
          olaCompanyName, rjaReviewInfo, tvDownload, tvTitle);
    }
    // getResourceName turns the integer id into a readable name for the message. The id comes from
    // R, so it exists in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
