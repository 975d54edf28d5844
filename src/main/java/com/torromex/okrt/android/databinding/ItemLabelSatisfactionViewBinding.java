/*
 * Wraps the item_label_satisfaction_view layout, whose root is itself the only bound view, a
 * TextView. inflate builds the tree and passes it to bind, which checks the root and stores it as
 * both root and tvLabel.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemLabelSatisfactionViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemLabelSatisfactionViewBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSatisfactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSatisfactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_satisfaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSatisfactionViewBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the id lookups of the other bindings, since no child is
    // searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not looked up, so a root that is not a TextView throws ClassCastException,
    // and tvLabel is the same object that getRoot returns.
    TextView tvLabel = (TextView) rootView;

    return new ItemLabelSatisfactionViewBinding((TextView) rootView, tvLabel);
  }
}
