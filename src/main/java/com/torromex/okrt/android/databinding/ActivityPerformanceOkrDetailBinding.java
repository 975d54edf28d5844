/*
 * Gives typed, non-null references to the views of the activity_performance_okr_detail layout. The
 * inflate overloads create the tree and call bind, and bind can also wrap an already inflated
 * tree. bind checks nine ids in order and throws, naming the first missing one, before any
 * instance exists. The stored references are final and public, and getRoot returns the
 * LinearLayout at the top.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityPerformanceOkrDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utilities and extends ImageView, so
   * image-loading code that takes an ImageView accepts it.
   */
  @NonNull
  public final ImageFilterView ifvOkrHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOkr;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvKrs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOkrTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, and called only from bind once every lookup has produced a non-null view of the
   * declared type.
   */
  private ActivityPerformanceOkrDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvOkrHead, @NonNull ImageView ivBack, @NonNull LinearLayout llOkr,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvKrs, @NonNull TextView tvName,
      @NonNull TextView tvOkrTitle, @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ifvOkrHead = ifvOkrHead;
    this.ivBack = ivBack;
    this.llOkr = llOkr;
    this.rlTitle = rlTitle;
    this.rvKrs = rvKrs;
    this.tvName = tvName;
    this.tvOkrTitle = tvOkrTitle;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceOkrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params until it is added somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceOkrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which is what
    // bind must receive. With true, it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_performance_okr_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceOkrDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every lookup stores its id before searching, so on a break, id holds exactly the one that
    // failed.
    missingId: {
      id = R.id.ifv_okr_head;
      ImageFilterView ifvOkrHead = rootView.findViewById(id);
      if (ifvOkrHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_okr;
      LinearLayout llOkr = rootView.findViewById(id);
      if (llOkr == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The list is located inside the root's subtree wherever it sits, because findViewById
      // searches descendants as well as the root itself.
      id = R.id.rv_krs;
      RecyclerView rvKrs = rootView.findViewById(id);
      if (rvKrs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_okr_title;
      TextView tvOkrTitle = rootView.findViewById(id);
      if (tvOkrTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The given view must be the layout's LinearLayout root. Passing a child or a view of
      // another type throws ClassCastException here.
      return new ActivityPerformanceOkrDetailBinding((LinearLayout) rootView, ifvOkrHead, ivBack,
          llOkr, rlTitle, rvKrs, tvName, tvOkrTitle, tvTitle, tvWeight);
    }
    // The message carries the full "package:id/entry" name, so a missing tv_weight is reported as
    // ":id/tv_weight" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
