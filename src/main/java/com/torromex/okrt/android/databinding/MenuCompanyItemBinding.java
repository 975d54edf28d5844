/*
 * Wraps a layout rooted at a RelativeLayout and exposes a BadgeView, a LinearLayout and three
 * image views as typed fields. inflate always inflates detached, attaches to the parent only when
 * asked, and then delegates to bind. bind finds the five children by id in a fixed order. If one
 * is absent it throws, naming the first missing one, rather than return a partly filled instance.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeView;

public final class MenuCompanyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ImageFilterView menuCompanyImg;

  @NonNull
  public final ImageView menuCompanySelected;

  @NonNull
  public final ImageFilterView view1;

  private MenuCompanyItemBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badgeView,
      @NonNull LinearLayout ll1, @NonNull ImageFilterView menuCompanyImg,
      @NonNull ImageView menuCompanySelected, @NonNull ImageFilterView view1) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.ll1 = ll1;
    this.menuCompanyImg = menuCompanyImg;
    this.menuCompanySelected = menuCompanySelected;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.menu_company_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCompanyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Searched first. If a layout lacks both badgeView and view1, the error therefore names
      // badgeView.
      BadgeView badgeView = rootView.findViewById(R.id.badgeView);
      if (badgeView == null) {
        id = R.id.badgeView;
        break missingId;
      }

      LinearLayout ll1 = rootView.findViewById(R.id.ll1);
      if (ll1 == null) {
        id = R.id.ll1;
        break missingId;
      }

      ImageFilterView menuCompanyImg = rootView.findViewById(R.id.menu_company_img);
      if (menuCompanyImg == null) {
        id = R.id.menu_company_img;
        break missingId;
      }

      ImageView menuCompanySelected = rootView.findViewById(R.id.menu_company_selected);
      if (menuCompanySelected == null) {
        id = R.id.menu_company_selected;
        break missingId;
      }

      ImageFilterView view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      // The cast requires a RelativeLayout root. Calling bind(View) with any other root type
      // throws ClassCastException here.
      return new MenuCompanyItemBinding((RelativeLayout) rootView, badgeView, ll1, menuCompanyImg,
          menuCompanySelected, view1);
    }
    // getResourceName maps the int id to a name ending in something like id/menu_company_selected,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
