/*
 * Binds the alive_ratetype_item layout, whose root view is itself a TextView with no children to
 * look up, so getRoot returns that TextView directly.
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

import java.util.Objects;

public final class AliveRatetypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AliveRatetypeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AliveRatetypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliveRatetypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. The
    // short overload passes no parent.
    View root = inflater.inflate(R.layout.alive_ratetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliveRatetypeItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView fails this cast with ClassCastException.
    return new AliveRatetypeItemBinding((TextView) rootView);
  }
}
