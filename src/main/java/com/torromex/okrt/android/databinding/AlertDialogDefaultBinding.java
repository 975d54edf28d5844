/*
 * Binds the alert_dialog_default layout: a LinearLayout root with a title text view and a single
 * long positive button text view. inflate creates the tree, and bind resolves both children by id.
 * The caller gets either a fully populated binding or a NullPointerException naming the missing
 * view.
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

public final class AlertDialogDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btPositiveLong;

  @NonNull
  public final TextView tvMainTitle;

  private AlertDialogDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btPositiveLong, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btPositiveLong = btPositiveLong;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, if requested, happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btPositiveLong is looked up before tvMainTitle, so when both are missing the error names
      // btPositiveLong.
      id = R.id.btPositiveLong;
      TextView btPositiveLong = rootView.findViewById(id);
      if (btPositiveLong == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new AlertDialogDefaultBinding((LinearLayout) rootView, btPositiveLong, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
