/*
 * Binds the shared_target_item_select layout to typed fields: a LinearLayout root holding two
 * ImageViews and a TextView. Both inflate overloads end in bind, which finds each child by ID and
 * builds the binding only when all three are found. The binding keeps only final references to
 * those views, so it stays valid for as long as the inflated view does.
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

public final class SharedTargetItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sharedTargetGouImg;

  @NonNull
  public final ImageView sharedTargetImg;

  @NonNull
  public final TextView sharedTargetName;

  private SharedTargetItemSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sharedTargetGouImg, @NonNull ImageView sharedTargetImg,
      @NonNull TextView sharedTargetName) {
    this.rootView = rootView;
    this.sharedTargetGouImg = sharedTargetGouImg;
    this.sharedTargetImg = sharedTargetImg;
    this.sharedTargetName = sharedTargetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedTargetItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedTargetItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the root still gets layout params
    // from the parent type; attaching is a separate step below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shared_target_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedTargetItemSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.shared_target_gou_img;
      ImageView sharedTargetGouImg = rootView.findViewById(id);
      if (sharedTargetGouImg == null) {
        break missingId;
      }

      id = R.id.shared_target_img;
      ImageView sharedTargetImg = rootView.findViewById(id);
      if (sharedTargetImg == null) {
        break missingId;
      }

      id = R.id.shared_target_name;
      TextView sharedTargetName = rootView.findViewById(id);
      if (sharedTargetName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SharedTargetItemSelectBinding((LinearLayout) rootView, sharedTargetGouImg,
          sharedTargetImg, sharedTargetName);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
