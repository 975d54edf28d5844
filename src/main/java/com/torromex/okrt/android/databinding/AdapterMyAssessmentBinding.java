/*
 * Binds the views of the adapter_my_assessment layout to typed fields: a ConstraintLayout root
 * with one ImageFilterView and six TextViews. The inflate methods create the layout and pass its
 * root to bind. bind looks up each view in turn and either builds the binding through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * Every field is final and set once by bind, so a holder can keep the binding and reuse its views
 * without further lookups.
 */
public final class AdapterMyAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvHaveOverdu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvRemainingDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterMyAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvHaveOverdu, @NonNull TextView tvName,
      @NonNull TextView tvOperation, @NonNull TextView tvRemainingDay, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvHaveOverdu = tvHaveOverdu;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
    this.tvRemainingDay = tvRemainingDay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflated root, not the parent, comes
    // back for bind; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_my_assessment, parent, false);
    // Because addView is called on the parent, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first of them,
      // starting with head_img, is reported.
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_have_overdu;
      TextView tvHaveOverdu = rootView.findViewById(id);
      if (tvHaveOverdu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_remaining_day;
      TextView tvRemainingDay = rootView.findViewById(id);
      if (tvRemainingDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AdapterMyAssessmentBinding((ConstraintLayout) rootView, headImg, tvHaveOverdu,
          tvName, tvOperation, tvRemainingDay, tvTime, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
