/*
 * Binds adapter_invation_people, a ConstraintLayout row holding an avatar ImageFilterView and a
 * name TextView. inflate creates the row and delegates to bind. bind resolves the image first and
 * then the name, and throws a named NullPointerException on the first one it cannot find.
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
 * 头像
 */
public final class AdapterInvationPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvName;

  private AdapterInvationPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInvationPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInvationPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row correct layout params while keeping the row
    // as the returned view.
    View root = inflater.inflate(R.layout.adapter_invation_people, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInvationPeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If head_img is missing, tv_name is never looked up and the message names head_img.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Built only when both children exist. A root that is not a ConstraintLayout fails the cast.
      return new AdapterInvationPeopleBinding((ConstraintLayout) rootView, headImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the id left by the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
