/*
 * Wraps the fragment_contain_page layout: a ConstraintLayout root holding one FrameLayout,
 * container1. inflate builds the tree and bind checks that container1 exists before returning the
 * holder, throwing with its resource name otherwise.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class FragmentContainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container1;

  private FragmentContainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container1) {
    this.rootView = rootView;
    this.container1 = container1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_contain_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainPageBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block either returns the holder or breaks to the throw
    // with id set to container1.
    missingId: {
      id = R.id.container1;
      FrameLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new FragmentContainPageBinding((ConstraintLayout) rootView, container1);
    }
    // getResourceName turns the failed ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
