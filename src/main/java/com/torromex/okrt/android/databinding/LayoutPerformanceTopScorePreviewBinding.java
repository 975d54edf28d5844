/*
 * Binds layout_performance_top_score_preview, whose root is a RelativeLayout, to two TextView
 * fields. bind finds tv_preview and then tv_preview_title under the root, and builds the binding
 * only when both exist. Otherwise it throws a NullPointerException with the resource name of the
 * first absent id.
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

public final class LayoutPerformanceTopScorePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewTitle;

  /**
   * Private; instances come only from bind.
   */
  private LayoutPerformanceTopScorePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPreview, @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.tvPreview = tvPreview;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceTopScorePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceTopScorePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. attachToRoot stays false,
    // so the value handed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.layout_performance_top_score_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceTopScorePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = rootView.findViewById(id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout,
      // before the binding is built.
      return new LayoutPerformanceTopScorePreviewBinding((RelativeLayout) rootView, tvPreview,
          tvPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
