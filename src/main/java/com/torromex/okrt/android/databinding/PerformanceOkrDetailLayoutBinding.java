/*
 * Binds the three child views of the performance_okr_detail_layout layout, whose root is a
 * LinearLayout and whose children include a RecyclerView. inflate creates the tree and calls bind.
 * bind looks up the head image, the list and the title by id in that order, and throws a
 * NullPointerException naming the first one not found. The holder only exposes these views; it
 * sets no adapter or layout manager on the RecyclerView.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PerformanceOkrDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvOkrHead;

  @NonNull
  public final RecyclerView rvKrs;

  @NonNull
  public final TextView tvOkrTitle;

  private PerformanceOkrDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvOkrHead, @NonNull RecyclerView rvKrs,
      @NonNull TextView tvOkrTitle) {
    this.rootView = rootView;
    this.ifvOkrHead = ifvOkrHead;
    this.rvKrs = rvKrs;
    this.tvOkrTitle = tvOkrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceOkrDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. When attachToParent is true, addView
   * attaches the root, which requires a non-null parent.
   */
  @NonNull
  public static PerformanceOkrDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_okr_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceOkrDetailLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Ids are set before each lookup, so a break leaves id at the first view that was not found.
      id = R.id.ifv_okr_head;
      ImageFilterView ifvOkrHead = rootView.findViewById(id);
      if (ifvOkrHead == null) {
        break missingId;
      }

      id = R.id.rv_krs;
      RecyclerView rvKrs = rootView.findViewById(id);
      if (rvKrs == null) {
        break missingId;
      }

      id = R.id.tv_okr_title;
      TextView tvOkrTitle = rootView.findViewById(id);
      if (tvOkrTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new PerformanceOkrDetailLayoutBinding((LinearLayout) rootView, ifvOkrHead, rvKrs,
          tvOkrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
