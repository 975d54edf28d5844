/*
 * Gives typed access to four child views of performance_index_kr_score_recycle_item, a layout
 * rooted in a RelativeLayout; one of them is the app's own ClickableEditText. inflate builds the
 * hierarchy and passes its root to bind. bind resolves et_kr_score, tv_kr_name, tv_kr_unit and
 * tv_kr_weight in order, and either constructs the binding or throws naming the first id it could
 * not find.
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
import com.torromex.okrt.android.view.ClickableEditText;

public final class PerformanceIndexKrScoreRecycleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's ClickableEditText, so the et_kr_score view must be that class; a view of
   * another class there fails bind with ClassCastException.
   */
  @NonNull
  public final ClickableEditText etKrScore;

  @NonNull
  public final TextView tvKrName;

  @NonNull
  public final TextView tvKrUnit;

  @NonNull
  public final TextView tvKrWeight;

  private PerformanceIndexKrScoreRecycleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableEditText etKrScore, @NonNull TextView tvKrName,
      @NonNull TextView tvKrUnit, @NonNull TextView tvKrWeight) {
    this.rootView = rootView;
    this.etKrScore = etKrScore;
    this.tvKrName = tvKrName;
    this.tvKrUnit = tvKrUnit;
    this.tvKrWeight = tvKrWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceIndexKrScoreRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceIndexKrScoreRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params; when attachToParent is true, addView attaches the root and
    // parent must not be null.
    View root = inflater.inflate(R.layout.performance_index_kr_score_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceIndexKrScoreRecycleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Example: if tv_kr_unit is absent, the first two lookups succeed and the exception names
    // tv_kr_unit, leaving tv_kr_weight unchecked.
    missingId: {
      id = R.id.et_kr_score;
      ClickableEditText etKrScore = rootView.findViewById(id);
      if (etKrScore == null) {
        break missingId;
      }

      id = R.id.tv_kr_name;
      TextView tvKrName = rootView.findViewById(id);
      if (tvKrName == null) {
        break missingId;
      }

      id = R.id.tv_kr_unit;
      TextView tvKrUnit = rootView.findViewById(id);
      if (tvKrUnit == null) {
        break missingId;
      }

      id = R.id.tv_kr_weight;
      TextView tvKrWeight = rootView.findViewById(id);
      if (tvKrWeight == null) {
        break missingId;
      }

      return new PerformanceIndexKrScoreRecycleItemBinding((RelativeLayout) rootView, etKrScore,
          tvKrName, tvKrUnit, tvKrWeight);
    }
    // Resolves the int held in id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
