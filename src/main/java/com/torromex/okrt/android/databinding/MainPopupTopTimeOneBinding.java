/*
 * Holds typed references to a layout whose root is a LinearLayout with a single required TextView.
 * Callers get an instance from either inflate overload or from bind on a view that is already
 * inflated, and every path ends in bind. bind looks the TextView up by id and throws instead of
 * returning a binding with a null field.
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

public final class MainPopupTopTimeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainPopupTopTimeOneTv;

  private MainPopupTopTimeOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainPopupTopTimeOneTv) {
    this.rootView = rootView;
    this.mainPopupTopTimeOneTv = mainPopupTopTimeOneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupTopTimeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupTopTimeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params. With true,
    // LayoutInflater would return the parent rather than the new root, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.main_popup_top_time_one, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null. The
      // one-argument overload passes null and false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupTopTimeOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView mainPopupTopTimeOneTv = rootView.findViewById(R.id.main_popup_top_time_one_tv);
      if (mainPopupTopTimeOneTv == null) {
        id = R.id.main_popup_top_time_one_tv;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainPopupTopTimeOneBinding((LinearLayout) rootView, mainPopupTopTimeOneTv);
    }
    // Turns the int id into its resource name, ending in id/main_popup_top_time_one_tv, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
