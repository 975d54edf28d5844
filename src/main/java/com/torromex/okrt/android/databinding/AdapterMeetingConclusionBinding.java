/*
 * Gives typed access to the views of the adapter_meeting_conclusion layout. inflate expands that
 * layout and passes its root to bind. bind uses the root as clItem and looks up the head image,
 * choice icon and title by id in that order. The first absent view stops the lookups, and bind
 * throws a NullPointerException with that view's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterMeetingConclusionBinding implements ViewBinding {
  /**
   * Same object as clItem; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView ivChooseConclusion;

  @NonNull
  public final TextView tvConclusionTitle;

  private AdapterMeetingConclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageFilterView headImg,
      @NonNull ImageView ivChooseConclusion, @NonNull TextView tvConclusionTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.headImg = headImg;
    this.ivChooseConclusion = ivChooseConclusion;
    this.tvConclusionTitle = tvConclusionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeetingConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeetingConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; addView below does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_meeting_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeetingConclusionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken first and without a lookup, so id is still unassigned here and is first set for
      // head_img; a root that is not a ConstraintLayout fails with ClassCastException before any
      // lookup.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_choose_conclusion;
      ImageView ivChooseConclusion = rootView.findViewById(R.id.iv_choose_conclusion);
      if (ivChooseConclusion == null) {
        break missingId;
      }

      id = R.id.tv_conclusion_title;
      TextView tvConclusionTitle = rootView.findViewById(R.id.tv_conclusion_title);
      if (tvConclusionTitle == null) {
        break missingId;
      }

      return new AdapterMeetingConclusionBinding((ConstraintLayout) rootView, clItem, headImg,
          ivChooseConclusion, tvConclusionTitle);
    }
    // getResourceName turns the id that failed into its full resource name for the message, for
    // example the tv_conclusion_title entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
