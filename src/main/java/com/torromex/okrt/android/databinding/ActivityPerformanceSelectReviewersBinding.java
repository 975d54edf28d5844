/*
 * Binds the reviewer-selection layout to typed fields. inflate parses
 * R.layout.activity_performance_select_reviewers and passes the tree to bind. bind finds seven
 * required views by id in a fixed order and builds the instance through the private constructor. A
 * missing id throws a NullPointerException naming that id. A root that is not a LinearLayout fails
 * at the cast.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class ActivityPerformanceSelectReviewersBinding implements ViewBinding {
  /**
   * The root LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * stvConfirm and stvSave are both SuperTextView from the coorchice library, each bound from its
   * own id.
   */
  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final SuperTextView stvSave;

  @NonNull
  public final TextView tvReviewersTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance is built by bind after all seven lookups have succeeded.
   */
  private ActivityPerformanceSelectReviewersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llContainer,
      @NonNull RelativeLayout rlTitle, @NonNull SuperTextView stvConfirm,
      @NonNull SuperTextView stvSave, @NonNull TextView tvReviewersTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.rlTitle = rlTitle;
    this.stvConfirm = stvConfirm;
    this.stvSave = stvSave;
    this.tvReviewersTitle = tvReviewersTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceSelectReviewersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceSelectReviewersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_performance_select_reviewers, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true is the root added here, as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. A view that is present but of a
   * different class than the field's type fails at the assignment with ClassCastException.
   */
  @NonNull
  public static ActivityPerformanceSelectReviewersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several are absent.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      SuperTextView stvConfirm = rootView.findViewById(id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.stv_save;
      SuperTextView stvSave = rootView.findViewById(id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.tv_reviewers_title;
      TextView tvReviewersTitle = rootView.findViewById(id);
      if (tvReviewersTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws at this cast.
      return new ActivityPerformanceSelectReviewersBinding((LinearLayout) rootView, ivBack,
          llContainer, rlTitle, stvConfirm, stvSave, tvReviewersTitle, tvTitle);
    }
    // Only reached via break, so id is the first id that failed to resolve. The message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
