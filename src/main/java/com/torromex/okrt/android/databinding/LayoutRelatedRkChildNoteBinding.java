/*
 * Binds layout_related_rk_child_note, whose root is a ConstraintLayout, to seven required
 * children: a nested ConstraintLayout, three ImageViews, two TextViews and a SuperTextView. Both
 * inflate overloads pass the inflated root to bind. bind checks each id in turn from cl_objective
 * to tv_o and throws a NullPointerException naming the first missing one. Only when all seven are
 * found does it build the binding through the private constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class LayoutRelatedRkChildNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clObjective;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ivLabelBg1 and ivLabelBg2 come from the distinct ids iv_label_bg1 and iv_label_bg2 and are
   * checked one after the other, so a layout missing both reports iv_label_bg1.
   */
  @NonNull
  public final ImageView ivLabelBg1;

  @NonNull
  public final ImageView ivLabelBg2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final SuperTextView tvO;

  private LayoutRelatedRkChildNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clObjective, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLabelBg1, @NonNull ImageView ivLabelBg2, @NonNull TextView tvContent,
      @NonNull TextView tvLabel, @NonNull SuperTextView tvO) {
    this.rootView = rootView;
    this.clObjective = clObjective;
    this.ivArrow = ivArrow;
    this.ivLabelBg1 = ivLabelBg1;
    this.ivLabelBg2 = ivLabelBg2;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvO = tvO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelatedRkChildNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelatedRkChildNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is this layout's root; with attachToParent
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_related_rk_child_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedRkChildNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_objective;
      ConstraintLayout clObjective = rootView.findViewById(id);
      if (clObjective == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_label_bg1;
      ImageView ivLabelBg1 = rootView.findViewById(id);
      if (ivLabelBg1 == null) {
        break missingId;
      }

      id = R.id.iv_label_bg2;
      ImageView ivLabelBg2 = rootView.findViewById(id);
      if (ivLabelBg2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_o;
      // Typed as SuperTextView, unlike tvContent and tvLabel, so a plain TextView under tv_o fails
      // the assignment with ClassCastException.
      SuperTextView tvO = rootView.findViewById(id);
      if (tvO == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; it runs only after all seven
      // lookups have succeeded.
      return new LayoutRelatedRkChildNoteBinding((ConstraintLayout) rootView, clObjective, ivArrow,
          ivLabelBg1, ivLabelBg2, tvContent, tvLabel, tvO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
