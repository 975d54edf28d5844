/*
 * Binds the seven required views of the activity_over_limit layout, whose root is a
 * ConstraintLayout, to final fields: two ImageViews, four TextViews and a RecyclerView. Either
 * inflate overload inflates that layout and calls bind on the root. bind looks up iv_logo,
 * ola_close, ola_company_name, rja_review_info, rv_admins, tv_download and tv_title in that order.
 * It builds the binding through the private constructor only when all are found; the first missing
 * id ends the lookups and becomes the name in a thrown NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityOverLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView olaClose;

  @NonNull
  public final TextView olaCompanyName;

  @NonNull
  public final TextView rjaReviewInfo;

  @NonNull
  public final RecyclerView rvAdmins;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  private ActivityOverLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView olaClose, @NonNull TextView olaCompanyName,
      @NonNull TextView rjaReviewInfo, @NonNull RecyclerView rvAdmins,
      @NonNull TextView tvDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.olaClose = olaClose;
    this.olaCompanyName = olaCompanyName;
    this.rjaReviewInfo = rjaReviewInfo;
    this.rvAdmins = rvAdmins;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root stands alone and the caller
    // must add it to a view hierarchy itself, for example through setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_over_limit, parent, false);
    if (attachToParent) {
      // Runs before bind, so when attachToParent is true the root is already in the parent if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverLimitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.rv_admins;
      RecyclerView rvAdmins = rootView.findViewById(id);
      if (rvAdmins == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      // tv_title is the last lookup, so reaching the constructor means all seven views were found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOverLimitBinding((ConstraintLayout) rootView, ivLogo, olaClose,
          olaCompanyName, rjaReviewInfo, rvAdmins, tvDownload, tvTitle);
    }
    // id holds the failed lookup, for example R.id.rv_admins when that view is missing, and
    // getResourceName turns it into the full package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
