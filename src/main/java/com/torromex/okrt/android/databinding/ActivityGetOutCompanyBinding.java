/*
 * Binds the two required TextViews of the activity_get_out_company layout, under a
 * ConstraintLayout root, to final fields. inflate builds the tree and passes it to bind, which
 * returns a binding only when both views are found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityGetOutCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gocaRefuseInfo;

  @NonNull
  public final TextView ncaCreateNow;

  private ActivityGetOutCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gocaRefuseInfo, @NonNull TextView ncaCreateNow) {
    this.rootView = rootView;
    this.gocaRefuseInfo = gocaRefuseInfo;
    this.ncaCreateNow = ncaCreateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetOutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetOutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_get_out_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetOutCompanyBinding bind(@NonNull View rootView) {
    int id;
    // If gocaRefuseInfo is missing, the block exits at once and ncaCreateNow is never searched, so
    // the exception names goca_refuse_info.
    missingId: {
      id = R.id.goca_refuse_info;
      TextView gocaRefuseInfo = rootView.findViewById(id);
      if (gocaRefuseInfo == null) {
        break missingId;
      }

      id = R.id.nca_create_now;
      TextView ncaCreateNow = rootView.findViewById(id);
      if (ncaCreateNow == null) {
        break missingId;
      }

      return new ActivityGetOutCompanyBinding((ConstraintLayout) rootView, gocaRefuseInfo,
          ncaCreateNow);
    }
    // Reached only through a break, so id here is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
