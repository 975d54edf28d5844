/*
 * Binds the turn-down detail layout to typed fields. inflate parses
 * R.layout.activity_performance_turn_down_detail without attaching and passes the tree to bind,
 * optionally adding it to a parent first. bind resolves eight required child views by id, checking
 * them one at a time. It stops at the first miss with a NullPointerException naming that id. On
 * success, it passes the views and the root, cast to LinearLayout, to the private constructor.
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

public final class ActivityPerformanceTurnDownDetailBinding implements ViewBinding {
  /**
   * The root view, kept private and returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so the binding exposes only the base View API for v_tag.
   */
  @NonNull
  public final View vTag;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ActivityPerformanceTurnDownDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvDateTime, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvTitle, @NonNull View vTag) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceTurnDownDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unapplied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceTurnDownDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root, which bind requires, even when a parent
    // is given for LayoutParams.
    View root = inflater.inflate(R.layout.activity_performance_turn_down_detail, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, taken only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere. findViewById matches rootView itself or any
   * descendant with the id.
   */
  @NonNull
  public static ActivityPerformanceTurnDownDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order, so with ifv_head and v_tag both missing, the error names
      // ifv_head.
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_tag;
      // Any view class at v_tag passes this lookup, since only View is required.
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root throws ClassCastException at
      // this cast.
      return new ActivityPerformanceTurnDownDetailBinding((LinearLayout) rootView, ifvHead, ivBack,
          rlTitle, tvDateTime, tvName, tvReason, tvTitle, vTag);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it to a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
