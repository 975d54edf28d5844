/*
 * Binds the item_project_type layout to typed references for a count label, a selection icon and a
 * type label under a LinearLayout root. The inflate overloads create the tree and delegate to
 * bind. bind finds each child by id and builds the instance through the private constructor, whose
 * fields are final.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemProjectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctvCount;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView; bind fills it from the root view rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvType;

  private ItemProjectTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView ctvCount,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctvCount = ctvCount;
    this.ivSelected = ivSelected;
    this.llType = llType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives the root that parent's layout parameters without attaching
   * it; the explicit addView does the attaching and throws NullPointerException if parent is null.
   */
  @NonNull
  public static ItemProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Leaving this block early means the lookup for the current id returned null; only when every
    // view is found does the return run.
    missingId: {
      id = R.id.ctv_count;
      TextView ctvCount = (TextView) rootView.findViewById(id);
      if (ctvCount == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // This cast happens after ctv_count and iv_selected are found, so a root that is not a
      // LinearLayout throws ClassCastException only once those two are present.
      LinearLayout llType = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemProjectTypeBinding((LinearLayout) rootView, ctvCount, ivSelected, llType,
          tvType);
    }
    // If, say, tv_type is missing, id holds R.id.tv_type and the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
