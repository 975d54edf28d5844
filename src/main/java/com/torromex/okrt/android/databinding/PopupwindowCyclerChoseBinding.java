/*
 * Binds the popupwindow_cycler_chose layout, a ConstraintLayout root holding one RecyclerView. The
 * root is exposed twice, through getRoot and through bigCycleRoot, and both refer to the same
 * object. bind resolves only recycler_big and throws if it is missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PopupwindowCyclerChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bigCycleRoot;

  @NonNull
  public final RecyclerView recyclerBig;

  private PopupwindowCyclerChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bigCycleRoot, @NonNull RecyclerView recyclerBig) {
    this.rootView = rootView;
    this.bigCycleRoot = bigCycleRoot;
    this.recyclerBig = recyclerBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCyclerChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCyclerChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_cycler_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCyclerChoseBinding bind(@NonNull View rootView) {
    // The root view itself is the big cycle container.
    ConstraintLayout bigCycleRoot = (ConstraintLayout) rootView;

    // Only one child is looked up, so a failure here always names recycler_big.
    int id;
    missingId: {
      id = R.id.recycler_big;
      RecyclerView recyclerBig = rootView.findViewById(id);
      if (recyclerBig == null) {
        break missingId;
      }

      // rootView and bigCycleRoot are passed as the same instance, so changes through either field
      // affect one view.
      return new PopupwindowCyclerChoseBinding((ConstraintLayout) rootView, bigCycleRoot,
          recyclerBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
