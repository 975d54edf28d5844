/*
 * Binds spiner_window_layout, a LinearLayout root holding one ListView, and exposes that list as
 * lvValuelist. inflate builds the tree without attaching, adds it to the parent on request, and
 * passes it to bind. bind requires the list to be present and otherwise throws a
 * NullPointerException naming its resource.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class SpinerWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvValuelist;

  private SpinerWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvValuelist) {
    this.rootView = rootView;
    this.lvValuelist = lvValuelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerWindowLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.lv_valuelist;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // under the root.
      ListView lvValuelist = rootView.findViewById(id);
      if (lvValuelist == null) {
        break missingId;
      }

      return new SpinerWindowLayoutBinding((LinearLayout) rootView, lvValuelist);
    }
    // With a single lookup, lv_valuelist is the only ID that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
