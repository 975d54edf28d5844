/*
 * Binds adapter_label_item_view, whose root is itself a TextView, so there is no child lookup.
 * bind checks the root for null and exposes the same view both as the root and as tvLabel.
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

public final class AdapterLabelItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private AdapterLabelItemViewBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLabelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLabelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_label_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLabelItemViewBinding bind(@NonNull View rootView) {
    // An explicit check, since there is no findViewById call that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvLabel and rootView are the same object; a root that is not a TextView makes this cast
    // throw ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new AdapterLabelItemViewBinding((TextView) rootView, tvLabel);
  }
}
