/*
 * Binds a marker layout made of five bar labels under a LinearLayout root. inflate creates it from
 * the custom_marker_more_view layout and delegates to bind. bind searches tv_bar_above,
 * tv_bar_fourteen, tv_bar_six, tv_bar_ten and tv_bar_three in that order. It returns the binding
 * only if all five are found, and otherwise throws an error naming the first ID that failed.
 * Callers then set text on the public label fields directly.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class CustomMarkerMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBarAbove;

  @NonNull
  public final TextView tvBarFourteen;

  @NonNull
  public final TextView tvBarSix;

  @NonNull
  public final TextView tvBarTen;

  @NonNull
  public final TextView tvBarThree;

  private CustomMarkerMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBarAbove, @NonNull TextView tvBarFourteen, @NonNull TextView tvBarSix,
      @NonNull TextView tvBarTen, @NonNull TextView tvBarThree) {
    this.rootView = rootView;
    this.tvBarAbove = tvBarAbove;
    this.tvBarFourteen = tvBarFourteen;
    this.tvBarSix = tvBarSix;
    this.tvBarTen = tvBarTen;
    this.tvBarThree = tvBarThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters. When attachToParent is true, the view is
   * added afterwards with addView, which fails on a null parent.
   */
  @NonNull
  public static CustomMarkerMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerMoreViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // The lookup order decides which ID is reported. For example, if both tv_bar_six and
    // tv_bar_three are absent, the break happens at tv_bar_six, so only that ID appears in the
    // message.
    missingId: {
      id = R.id.tv_bar_above;
      TextView tvBarAbove = rootView.findViewById(id);
      if (tvBarAbove == null) {
        break missingId;
      }

      id = R.id.tv_bar_fourteen;
      TextView tvBarFourteen = rootView.findViewById(id);
      if (tvBarFourteen == null) {
        break missingId;
      }

      id = R.id.tv_bar_six;
      TextView tvBarSix = rootView.findViewById(id);
      if (tvBarSix == null) {
        break missingId;
      }

      id = R.id.tv_bar_ten;
      TextView tvBarTen = rootView.findViewById(id);
      if (tvBarTen == null) {
        break missingId;
      }

      id = R.id.tv_bar_three;
      TextView tvBarThree = rootView.findViewById(id);
      if (tvBarThree == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup has passed, so a root of another
      // type fails here with ClassCastException.
      return new CustomMarkerMoreViewBinding((LinearLayout) rootView, tvBarAbove, tvBarFourteen,
          tvBarSix, tvBarTen, tvBarThree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
