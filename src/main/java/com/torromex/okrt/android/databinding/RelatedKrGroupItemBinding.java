/*
 * Wraps the related_kr_group_item layout, a ConstraintLayout root with one ImageFilterView and
 * three TextViews, so callers reach those children through final fields instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves each child id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find.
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
 * Instances come only from bind, so every field is non-null once a caller holds one.
 */
public final class RelatedKrGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final TextView tvObjTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsername;

  private RelatedKrGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHeadImg, @NonNull TextView tvObjTitle, @NonNull TextView tvType,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ifvHeadImg = ifvHeadImg;
    this.tvObjTitle = tvObjTitle;
    this.tvType = tvType;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedKrGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedKrGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and addView below does the attaching when asked; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.related_kr_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedKrGroupItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The order of the checks decides which id is reported: if tv_type is absent, id still holds
    // R.id.tv_type when the break jumps to the throw, and tv_username is never looked up.
    missingId: {
      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_obj_title;
      TextView tvObjTitle = rootView.findViewById(id);
      if (tvObjTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all four children exist.
      return new RelatedKrGroupItemBinding((ConstraintLayout) rootView, ifvHeadImg, tvObjTitle,
          tvType, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
