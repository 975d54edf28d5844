/*
 * Binds the alivc_view_speed layout, inflated straight into a caller-supplied parent, and exposes
 * seven child views: four RadioButtons, the RadioGroup speedGroup, the TextView speedTip and the
 * LinearLayout speedView. inflate attaches the layout to the parent and binds from that parent, so
 * getRoot returns the parent rather than a view created by the layout. bind looks up every child
 * by ID under the root and builds the object only if all of them are present.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

import java.util.Objects;

public final class AlivcViewSpeedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton normal;

  @NonNull
  public final RadioButton oneHalf;

  @NonNull
  public final RadioButton oneQuartern;

  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final TextView speedTip;

  @NonNull
  public final LinearLayout speedView;

  @NonNull
  public final RadioButton two;

  private AlivcViewSpeedBinding(@NonNull View rootView, @NonNull RadioButton normal,
      @NonNull RadioButton oneHalf, @NonNull RadioButton oneQuartern,
      @NonNull RadioGroup speedGroup, @NonNull TextView speedTip, @NonNull LinearLayout speedView,
      @NonNull RadioButton two) {
    this.rootView = rootView;
    this.normal = normal;
    this.oneHalf = oneHalf;
    this.oneQuartern = oneQuartern;
    this.speedGroup = speedGroup;
    this.speedTip = speedTip;
    this.speedView = speedView;
    this.two = two;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is needed because the layout is attached into it, and the parent then acts as the
    // root for every lookup.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.alivc_view_speed, parent);
    return bind(parent);
  }

  @NonNull
  public static AlivcViewSpeedBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in the fixed order normal, one_half, one_quartern, speed_group, speed_tip,
    // speed_view, two. id always holds the ID being checked. If both speed_group and two are
    // absent, the exception names only speed_group.
    missingId: {
      id = R.id.normal;
      RadioButton normal = rootView.findViewById(id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.one_half;
      RadioButton oneHalf = rootView.findViewById(id);
      if (oneHalf == null) {
        break missingId;
      }

      id = R.id.one_quartern;
      RadioButton oneQuartern = rootView.findViewById(id);
      if (oneQuartern == null) {
        break missingId;
      }

      id = R.id.speed_group;
      // findViewById searches the whole subtree, so the radio buttons are found whether or not
      // they sit inside speedGroup. A view with a matching ID but a different class fails the cast
      // with ClassCastException.
      RadioGroup speedGroup = rootView.findViewById(id);
      if (speedGroup == null) {
        break missingId;
      }

      id = R.id.speed_tip;
      TextView speedTip = rootView.findViewById(id);
      if (speedTip == null) {
        break missingId;
      }

      id = R.id.speed_view;
      LinearLayout speedView = rootView.findViewById(id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.two;
      RadioButton two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      return new AlivcViewSpeedBinding(rootView, normal, oneHalf, oneQuartern, speedGroup, speedTip,
          speedView, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
