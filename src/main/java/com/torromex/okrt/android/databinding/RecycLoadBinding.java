/*
 * Wraps the recyc_load layout: a LinearLayout root containing a single text view. Both inflate
 * overloads reach bind, which resolves recyc_load and either returns the holder or throws naming
 * that id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class RecycLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recycLoad;

  private RecycLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView recycLoad) {
    this.rootView = rootView;
    this.recycLoad = recycLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the returned view is this layout's own root. With
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.recyc_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyc_load;
      TextView recycLoad = rootView.findViewById(id);
      if (recycLoad == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new RecycLoadBinding((LinearLayout) rootView, recycLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
