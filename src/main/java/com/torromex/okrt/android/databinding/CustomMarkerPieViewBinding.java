/*
 * Binds a pie-chart marker made of one label under a RelativeLayout root. inflate creates it from
 * the custom_marker_pie_view layout and hands it to bind. bind finds tvContent and either wraps it
 * or throws an error naming that ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class CustomMarkerPieViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  private CustomMarkerPieViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerPieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. Attaching happens through addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CustomMarkerPieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_pie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerPieViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // Only one lookup happens here, so on failure id is always tvContent and the error names it.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // This cast runs after the lookup, so a root that is not a RelativeLayout but contains
      // tvContent throws ClassCastException here.
      return new CustomMarkerPieViewBinding((RelativeLayout) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
