/*
 * Holds typed references to the back text view and the two colour RecyclerViews of the
 * dialog_select_text_color_bg layout, which has a LinearLayout root. Every instance comes from
 * inflate followed by bind. bind checks back, then rv_bg_color, then rv_text_color, and calls the
 * private constructor only when all three exist, so no field is ever null.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogSelectTextColorBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final RecyclerView rvTextColor;

  private DialogSelectTextColorBgBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull RecyclerView rvBgColor, @NonNull RecyclerView rvTextColor) {
    this.rootView = rootView;
    this.back = back;
    this.rvBgColor = rvBgColor;
    this.rvTextColor = rvTextColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTextColorBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout attributes on the XML root, so the caller
    // must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTextColorBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_text_color_bg, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so that pairing must not be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTextColorBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_bg_color;
      RecyclerView rvBgColor = rootView.findViewById(id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = rootView.findViewById(id);
      if (rvTextColor == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step; a root of any other type throws ClassCastException
      // even though every child was found.
      return new DialogSelectTextColorBgBinding((LinearLayout) rootView, back, rvBgColor,
          rvTextColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
