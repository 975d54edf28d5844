/*
 * Binds the dialog_wait_progressbar layout, whose root is a LinearLayout, to a single
 * BallRotationAnim field. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up bra_view and either builds the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BallRotationAnim;

public final class DialogWaitProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BallRotationAnim braView;

  private DialogWaitProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull BallRotationAnim braView) {
    this.rootView = rootView;
    this.braView = braView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the root view, not the parent, is returned. A requested
    // attachment is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wait_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bra_view;
      BallRotationAnim braView = rootView.findViewById(id);
      if (braView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new DialogWaitProgressbarBinding((LinearLayout) rootView, braView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
