/*
 * Binds the adapter_company_people_chose layout, holding its root ConstraintLayout, one
 * ImageFilterView and two TextViews in final fields. Either inflate overload builds the tree and
 * calls bind, which checks the three IDs in order before constructing the binding.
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

public final class AdapterCompanyPeopleChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private AdapterCompanyPeopleChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCompanyPeopleChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCompanyPeopleChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_company_people_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCompanyPeopleChoseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the missing ID to the code after the
    // block. With head_img present but tv_add absent, the exception names tv_add and tv_name is
    // never searched.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterCompanyPeopleChoseBinding((ConstraintLayout) rootView, headImg, tvAdd,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
