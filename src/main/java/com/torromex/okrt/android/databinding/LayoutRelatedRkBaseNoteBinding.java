/*
 * Binds layout_related_rk_base_note, a LinearLayout root, to an ImageFilterView and two TextViews.
 * inflate builds the tree and passes the root to bind. bind looks up iv_avatar, iv_depart_name and
 * iv_name in that order. It throws a NullPointerException naming the first id not found, or else
 * wraps all three in a new binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutRelatedRkBaseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * Typed as TextView, as is ivName, so the views under iv_depart_name and iv_name must be
   * TextView instances or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivDepartName;

  @NonNull
  public final TextView ivName;

  private LayoutRelatedRkBaseNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView ivDepartName, @NonNull TextView ivName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDepartName = ivDepartName;
    this.ivName = ivName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelatedRkBaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelatedRkBaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_related_rk_base_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedRkBaseNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_depart_name;
      TextView ivDepartName = rootView.findViewById(id);
      if (ivDepartName == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all three lookups succeed.
      return new LayoutRelatedRkBaseNoteBinding((LinearLayout) rootView, ivAvatar, ivDepartName,
          ivName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
