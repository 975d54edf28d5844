/*
 * Binds the alert_dialog_double_short_btn layout: a LinearLayout root holding llClick, which is
 * another LinearLayout, plus title, content and two short button text views. inflate creates the
 * tree, and bind fills all five child fields by findViewById from the root, which searches the
 * whole subtree. A binding is built only when every lookup succeeds; otherwise bind throws with
 * the name of the first missing id.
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

public final class AlertDialogDoubleShortBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btNegativeShort;

  @NonNull
  public final TextView btPositiveShort;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMainTitle;

  private AlertDialogDoubleShortBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btNegativeShort, @NonNull TextView btPositiveShort,
      @NonNull LinearLayout llClick, @NonNull TextView tvContent, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btNegativeShort = btNegativeShort;
    this.btPositiveShort = btPositiveShort;
    this.llClick = llClick;
    this.tvContent = tvContent;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDoubleShortBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDoubleShortBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the root comes back directly. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_double_short_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDoubleShortBtnBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being searched, so the exception after the block names the view that broke
    // out of it.
    missingId: {
      id = R.id.btNegativeShort;
      TextView btNegativeShort = rootView.findViewById(id);
      if (btNegativeShort == null) {
        break missingId;
      }

      id = R.id.btPositiveShort;
      TextView btPositiveShort = rootView.findViewById(id);
      if (btPositiveShort == null) {
        break missingId;
      }

      // The assignment casts the found view to LinearLayout, so a view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      id = R.id.llClick;
      LinearLayout llClick = rootView.findViewById(id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tvMainTitle is checked last, so it is reported only when the other four are all present.
      id = R.id.tvMainTitle;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new AlertDialogDoubleShortBtnBinding((LinearLayout) rootView, btNegativeShort,
          btPositiveShort, llClick, tvContent, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing child, for example the llClick
    // entry if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
