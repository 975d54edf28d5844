/*
 * Binds the adapter_selected_departs layout, a LinearLayout root holding one text view. inflate
 * creates the tree and hands it to bind. bind returns a binding only if depart_name is found, and
 * otherwise throws a NullPointerException naming it.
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

/**
 * A view binding class for the layout file {@code adapter_selected_departs.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterSelectedDepartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departName;

  private AdapterSelectedDepartsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departName) {
    // Both views come from bind, where the root was cast and the child was null-checked.
    this.rootView = rootView;
    this.departName = departName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectedDepartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectedDepartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching happens through addView so that
    // bind sees the inflated root.
    View root = inflater.inflate(R.layout.adapter_selected_departs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectedDepartsBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the block has one exit: either depart_name is found and returned below,
    // or the error names depart_name.
    missingId: {
      id = R.id.depart_name;
      TextView departName = (TextView) rootView.findViewById(id);
      if (departName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new AdapterSelectedDepartsBinding((LinearLayout) rootView, departName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
