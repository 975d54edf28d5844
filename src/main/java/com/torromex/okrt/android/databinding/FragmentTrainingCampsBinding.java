/*
 * Wraps the training camps layout, whose ConstraintLayout root must contain one required WebView.
 * inflate builds the tree from R.layout.fragment_training_camps, and bind verifies that the
 * WebView is present before returning the binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class FragmentTrainingCampsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvTrainCamps;

  private FragmentTrainingCampsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvTrainCamps) {
    this.rootView = rootView;
    this.wvTrainCamps = wvTrainCamps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingCampsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater derive layout params; the root is added
   * manually only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentTrainingCampsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_camps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingCampsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the first one not found.
    int id;
    // With a single lookup, the block either returns or leaves with id equal to
    // R.id.wv_train_camps, the only id the error can name.
    missingId: {
      id = R.id.wv_train_camps;
      WebView wvTrainCamps = rootView.findViewById(id);
      if (wvTrainCamps == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTrainingCampsBinding((ConstraintLayout) rootView, wvTrainCamps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
