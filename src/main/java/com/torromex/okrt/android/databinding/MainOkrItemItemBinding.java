/*
 * Binds the main_okr_item_item layout: one required ImageFilterView child plus the LinearLayout
 * root, which is also exposed as topicItem.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class MainOkrItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView mainOkrItemAlignmentImgs;

  /**
   * Not a child view; bind assigns the root itself here, so topicItem and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout topicItem;

  private MainOkrItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView mainOkrItemAlignmentImgs, @NonNull LinearLayout topicItem) {
    this.rootView = rootView;
    this.mainOkrItemAlignmentImgs = mainOkrItemAlignmentImgs;
    this.topicItem = topicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOkrItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOkrItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but not attached; addView below attaches when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_okr_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOkrItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_okr_item_alignment_imgs;
      ImageFilterView mainOkrItemAlignmentImgs = rootView.findViewById(id);
      if (mainOkrItemAlignmentImgs == null) {
        break missingId;
      }

      // The cast runs only after main_okr_item_alignment_imgs is found, so a missing child is
      // reported first; a root that is not a LinearLayout then fails with ClassCastException.
      LinearLayout topicItem = (LinearLayout) rootView;

      return new MainOkrItemItemBinding((LinearLayout) rootView, mainOkrItemAlignmentImgs,
          topicItem);
    }
    // The only break is for main_okr_item_alignment_imgs, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
