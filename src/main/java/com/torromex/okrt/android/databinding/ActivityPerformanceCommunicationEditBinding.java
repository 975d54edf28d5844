/*
 * Holds the views of the activity_performance_communication_edit layout, including two
 * SuperTextView children. inflate builds the layout detached, adds it to a parent only on request,
 * and passes the root to bind. bind resolves six children in a fixed order, and the first one it
 * cannot find aborts the call with a NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class ActivityPerformanceCommunicationEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * stvSave and stvSubmit come from the SuperTextView library class, so the layout must declare
   * that exact type under these ids or the casts in bind fail.
   */
  @NonNull
  public final SuperTextView stvSave;

  @NonNull
  public final SuperTextView stvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityPerformanceCommunicationEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlTitle,
      @NonNull SuperTextView stvSave, @NonNull SuperTextView stvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.rlTitle = rlTitle;
    this.stvSave = stvSave;
    this.stvSubmit = stvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceCommunicationEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceCommunicationEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, since attachToRoot is false. The result
    // is therefore always the layout's own root.
    View root = inflater.inflate(R.layout.activity_performance_communication_edit, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceCommunicationEditBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from this block leaves id pointing at the view that
    // was not found.
    missingId: {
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

      // If both stv_save and stv_submit were missing, only stv_save would be reported, because the
      // checks stop at the first failure.
      id = R.id.stv_save;
      SuperTextView stvSave = (SuperTextView) rootView.findViewById(id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperTextView stvSubmit = (SuperTextView) rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups returned a view. The root must be a LinearLayout for this
      // cast to pass.
      return new ActivityPerformanceCommunicationEditBinding((LinearLayout) rootView, ivBack,
          llContainer, rlTitle, stvSave, stvSubmit, tvTitle);
    }
    // The numeric id is resolved to its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
