/*
 * Binds layout_float_window, a RelativeLayout root holding one required ImageView, ivFloat.
 * inflate creates the tree and hands its root to bind. bind looks the image up by id and either
 * returns both views typed or throws naming the missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutFloatWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFloat;

  private LayoutFloatWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFloat) {
    this.rootView = rootView;
    this.ivFloat = ivFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.iv_float;
      ImageView ivFloat = rootView.findViewById(id);
      if (ivFloat == null) {
        break missingId;
      }

      return new LayoutFloatWindowBinding((RelativeLayout) rootView, ivFloat);
    }
    // getResourceName gives the full resource name, ending in id/iv_float, so the message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
