/*
 * Binds the two text views of the performance_kr_score_recycle_item layout, whose root is a
 * RelativeLayout. Inflation goes through bind, which finds tv_kr_name and then tv_kr_score by id.
 * It fails with a NullPointerException naming the first one absent; otherwise it wraps both views
 * with the root in a new instance whose fields never change.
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

public final class PerformanceKrScoreRecycleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvKrName;

  @NonNull
  public final TextView tvKrScore;

  private PerformanceKrScoreRecycleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvKrName, @NonNull TextView tvKrScore) {
    this.rootView = rootView;
    this.tvKrName = tvKrName;
    this.tvKrScore = tvKrScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceKrScoreRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes the root's layout params here. Attaching is done separately by
   * addView and only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static PerformanceKrScoreRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_kr_score_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceKrScoreRecycleItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_kr_name;
      TextView tvKrName = rootView.findViewById(id);
      if (tvKrName == null) {
        break missingId;
      }

      id = R.id.tv_kr_score;
      TextView tvKrScore = rootView.findViewById(id);
      if (tvKrScore == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type fails here with
      // ClassCastException instead of the missing-view error.
      return new PerformanceKrScoreRecycleItemBinding((RelativeLayout) rootView, tvKrName,
          tvKrScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
