/*
 * Binds the alivc_view_quality layout, whose views are inflated straight into a caller-supplied
 * parent, and exposes its ListView qualityView. inflate attaches the layout to the parent and then
 * passes the parent to bind, so the parent itself becomes the root that getRoot returns.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

import java.util.Objects;

public final class AlivcViewQualityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView qualityView;

  private AlivcViewQualityBinding(@NonNull View rootView, @NonNull ListView qualityView) {
    this.rootView = rootView;
    this.qualityView = qualityView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewQualityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached into it, and the same parent is
    // then searched for the child views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.alivc_view_quality, parent);
    return bind(parent);
  }

  @NonNull
  public static AlivcViewQualityBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.quality_view;
      ListView qualityView = rootView.findViewById(id);
      if (qualityView == null) {
        break missingId;
      }

      return new AlivcViewQualityBinding(rootView, qualityView);
    }
    // id still holds the ID that failed the lookup, so the exception message names the
    // quality_view resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
