/*
 * Gives typed access to the fourteen child views of the his_progress_item layout, whose root is a
 * ConstraintLayout. Either inflate method, or a direct call to bind with an existing view,
 * produces an instance. bind resolves each view by id in a fixed order and throws on the first one
 * absent. The private constructor then stores every reference once in final fields, and getRoot
 * returns the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class HisProgressItemBinding implements ViewBinding {
  /**
   * The same object that bind received, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsCheckPk1;

  @NonNull
  public final ImageView detailsKrContent;

  @NonNull
  public final TextView hisProgressDate;

  @NonNull
  public final TextView hisProgressExplain;

  @NonNull
  public final RecyclerView hisProgressHeadItemRecyc;

  @NonNull
  public final RelativeLayout hisProgressHeadItemRecycLl;

  @NonNull
  public final TextView hisProgressReply;

  @NonNull
  public final TextView hisProgressStart;

  @NonNull
  public final ImageView hisProgressState;

  @NonNull
  public final TextView hisProgressVal;

  /**
   * Typed TextView, so callers must treat this view as text, not as an image.
   */
  @NonNull
  public final TextView ivHisProgressAutomation;

  @NonNull
  public final ImageView ivProgress;

  /**
   * A ConstraintLayout Group holds no children of its own. It is a helper that applies its
   * visibility and elevation to the views it references, so changing its visibility shows or hides
   * them together.
   */
  @NonNull
  public final Group llProgress;

  @NonNull
  public final TextView tvLastDay;

  /**
   * Private, so every instance comes from bind after all fourteen views were found.
   */
  private HisProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailsCheckPk1,
      @NonNull ImageView detailsKrContent, @NonNull TextView hisProgressDate,
      @NonNull TextView hisProgressExplain, @NonNull RecyclerView hisProgressHeadItemRecyc,
      @NonNull RelativeLayout hisProgressHeadItemRecycLl, @NonNull TextView hisProgressReply,
      @NonNull TextView hisProgressStart, @NonNull ImageView hisProgressState,
      @NonNull TextView hisProgressVal, @NonNull TextView ivHisProgressAutomation,
      @NonNull ImageView ivProgress, @NonNull Group llProgress, @NonNull TextView tvLastDay) {
    this.rootView = rootView;
    this.detailsCheckPk1 = detailsCheckPk1;
    this.detailsKrContent = detailsKrContent;
    this.hisProgressDate = hisProgressDate;
    this.hisProgressExplain = hisProgressExplain;
    this.hisProgressHeadItemRecyc = hisProgressHeadItemRecyc;
    this.hisProgressHeadItemRecycLl = hisProgressHeadItemRecycLl;
    this.hisProgressReply = hisProgressReply;
    this.hisProgressStart = hisProgressStart;
    this.hisProgressState = hisProgressState;
    this.hisProgressVal = hisProgressVal;
    this.ivHisProgressAutomation = ivHisProgressAutomation;
    this.ivProgress = ivProgress;
    this.llProgress = llProgress;
    this.tvLastDay = tvLastDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HisProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters. This fits callers that place
    // the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HisProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout root itself rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.his_progress_item, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HisProgressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup that returns null leaves this block with id set to that view's id. The code
    // after the block then names it in the exception, so a layout missing several views reports
    // only the earliest in this order.
    missingId: {
      id = R.id.details_check_pk1;
      TextView detailsCheckPk1 = rootView.findViewById(id);
      if (detailsCheckPk1 == null) {
        break missingId;
      }

      id = R.id.details_kr_content;
      ImageView detailsKrContent = rootView.findViewById(id);
      if (detailsKrContent == null) {
        break missingId;
      }

      id = R.id.his_progress_date;
      TextView hisProgressDate = rootView.findViewById(id);
      if (hisProgressDate == null) {
        break missingId;
      }

      id = R.id.his_progress_explain;
      TextView hisProgressExplain = rootView.findViewById(id);
      if (hisProgressExplain == null) {
        break missingId;
      }

      id = R.id.his_progress_head_item_recyc;
      RecyclerView hisProgressHeadItemRecyc = rootView.findViewById(id);
      if (hisProgressHeadItemRecyc == null) {
        break missingId;
      }

      id = R.id.his_progress_head_item_recyc_ll;
      RelativeLayout hisProgressHeadItemRecycLl = rootView.findViewById(id);
      if (hisProgressHeadItemRecycLl == null) {
        break missingId;
      }

      id = R.id.his_progress_reply;
      TextView hisProgressReply = rootView.findViewById(id);
      if (hisProgressReply == null) {
        break missingId;
      }

      id = R.id.his_progress_start;
      TextView hisProgressStart = rootView.findViewById(id);
      if (hisProgressStart == null) {
        break missingId;
      }

      id = R.id.his_progress_state;
      ImageView hisProgressState = rootView.findViewById(id);
      if (hisProgressState == null) {
        break missingId;
      }

      id = R.id.his_progress_val;
      TextView hisProgressVal = rootView.findViewById(id);
      if (hisProgressVal == null) {
        break missingId;
      }

      id = R.id.iv_his_progress_automation;
      // findViewById is generic: if the view under this id were not a TextView, the assignment
      // would throw ClassCastException instead of reaching the null check.
      TextView ivHisProgressAutomation = rootView.findViewById(id);
      if (ivHisProgressAutomation == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      Group llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_last_day;
      TextView tvLastDay = rootView.findViewById(id);
      if (tvLastDay == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast fails with ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new HisProgressItemBinding((ConstraintLayout) rootView, detailsCheckPk1,
          detailsKrContent, hisProgressDate, hisProgressExplain, hisProgressHeadItemRecyc,
          hisProgressHeadItemRecycLl, hisProgressReply, hisProgressStart, hisProgressState,
          hisProgressVal, ivHisProgressAutomation, ivProgress, llProgress, tvLastDay);
    }
    // Resolves the failing id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
