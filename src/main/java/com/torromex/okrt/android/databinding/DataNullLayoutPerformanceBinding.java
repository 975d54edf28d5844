/*
 * Binds the data_null_layout_performance layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The root holds an ImageView empty_view and a TextView tv_content. bind looks
 * up the image, then the text, and builds the binding only if both are present.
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

public final class DataNullLayoutPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView tvContent;

  private DataNullLayoutPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNullLayoutPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNullLayoutPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached; attaching is a separate addView, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.data_null_layout_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNullLayoutPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so the shared error path names the first view not found,
    // for example tv_content when only the image exists.
    int id;
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new DataNullLayoutPerformanceBinding((LinearLayout) rootView, emptyView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
