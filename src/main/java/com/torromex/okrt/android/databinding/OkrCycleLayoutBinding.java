/*
 * Binds the okr_cycle_layout views, a LinearLayout root with a RecyclerView and a TextView, to
 * typed fields. inflate creates the layout and hands its root to bind. bind needs both IDs present
 * and throws a NullPointerException naming the missing one otherwise.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class OkrCycleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSmallCycle;

  @NonNull
  public final TextView tvBigCycle;

  private OkrCycleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSmallCycle, @NonNull TextView tvBigCycle) {
    this.rootView = rootView;
    this.rvSmallCycle = rvSmallCycle;
    this.tvBigCycle = tvBigCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrCycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrCycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated LinearLayout itself. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.okr_cycle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrCycleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_small_cycle is checked before tv_big_cycle, so if both are absent only rv_small_cycle is
    // reported.
    missingId: {
      id = R.id.rv_small_cycle;
      RecyclerView rvSmallCycle = rootView.findViewById(id);
      if (rvSmallCycle == null) {
        break missingId;
      }

      id = R.id.tv_big_cycle;
      TextView tvBigCycle = rootView.findViewById(id);
      if (tvBigCycle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new OkrCycleLayoutBinding((LinearLayout) rootView, rvSmallCycle, tvBigCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
