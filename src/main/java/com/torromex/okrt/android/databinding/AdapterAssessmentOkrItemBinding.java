/*
 * Binds the adapter_assessment_okr_item layout: its root ConstraintLayout, one ImageFilterView and
 * two TextViews are found once and kept in final fields. inflate builds the tree and delegates to
 * bind, which resolves the three IDs in order. Only then does bind construct the binding, so a
 * binding never exists with a missing view.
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

public final class AdapterAssessmentOkrItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivOkrImg;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvName;

  private AdapterAssessmentOkrItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivOkrImg, @NonNull TextView tvItemTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivOkrImg = ivOkrImg;
    this.tvItemTitle = tvItemTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssessmentOkrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssessmentOkrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_assessment_okr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssessmentOkrItemBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, and on a miss the break leaves it at that ID. For
    // example, if tv_item_title is absent, getResourceName turns that ID into the text of the
    // NullPointerException.
    int id;
    missingId: {
      id = R.id.iv_okr_img;
      ImageFilterView ivOkrImg = rootView.findViewById(id);
      if (ivOkrImg == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new AdapterAssessmentOkrItemBinding((ConstraintLayout) rootView, ivOkrImg, tvItemTitle,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
