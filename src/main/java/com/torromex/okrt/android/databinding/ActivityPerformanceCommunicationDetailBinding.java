/*
 * Binds the views of the activity_performance_communication_detail layout into final fields. Both
 * inflate paths feed bind, which checks seven required children one by one and builds the object
 * only when all of them exist. The first missing one ends the call with an exception naming its
 * id.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityPerformanceCommunicationDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the layout's top view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ActivityPerformanceCommunicationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull ImageView ivBack, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvDateTime, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.rlTitle = rlTitle;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceCommunicationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceCommunicationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the value passed to bind is always the inflated
    // layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_performance_communication_detail, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceCommunicationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block by break means the view whose id is currently held in id was not
    // found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ifv_head;
      // The cast fails with ClassCastException if the view carrying ifv_head is not an
      // ImageFilterView.
      ImageFilterView ifvHead = (ImageFilterView) rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = (TextView) rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root type throws ClassCastException
      // here, after all child lookups have passed.
      return new ActivityPerformanceCommunicationDetailBinding((LinearLayout) rootView, ifvHead,
          ivBack, llContainer, rlTitle, tvDateTime, tvName, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
