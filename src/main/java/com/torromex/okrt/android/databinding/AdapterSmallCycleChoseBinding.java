/*
 * Holds a typed reference to the one text view of the adapter_small_cycle_chose layout, with a
 * ConstraintLayout root. Both inflate overloads inflate the layout detached and call bind. bind
 * looks up tv_cycle_name by id and returns a holder if it exists. If it does not, bind throws a
 * NullPointerException naming that resource.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterSmallCycleChoseBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCycleName;

  private AdapterSmallCycleChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCycleName) {
    this.rootView = rootView;
    this.tvCycleName = tvCycleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSmallCycleChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSmallCycleChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root. If attachToParent is true, the root is added to
    // parent below, which must not be null.
    View root = inflater.inflate(R.layout.adapter_small_cycle_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSmallCycleChoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The single lookup means any break reports tv_cycle_name.
    missingId: {
      id = R.id.tv_cycle_name;
      TextView tvCycleName = rootView.findViewById(id);
      if (tvCycleName == null) {
        break missingId;
      }

      return new AdapterSmallCycleChoseBinding((ConstraintLayout) rootView, tvCycleName);
    }
    // Runs only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
