/*
 * Provides typed references to the views in the popup_desc_edit layout: a LinearLayout root, an
 * EditText and three TextViews with the IDs cancel, done and title. inflate creates the tree and
 * hands it to bind. bind checks each child by ID and builds the holder once all four are present,
 * or throws for the first absent one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PopupDescEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText tdaEtDesc;

  @NonNull
  public final TextView title;

  private PopupDescEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView done, @NonNull EditText tdaEtDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.tdaEtDesc = tdaEtDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDescEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDescEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for the root's LayoutParams here. attachToParent true
    // calls addView on it, so the parent must then not be null.
    View root = inflater.inflate(R.layout.popup_desc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDescEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, done, tda_et_desc, title. For example, if done is missing, the block
    // exits at that check and tda_et_desc and title are not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.tda_et_desc;
      EditText tdaEtDesc = rootView.findViewById(id);
      if (tdaEtDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayout.
      return new PopupDescEditBinding((LinearLayout) rootView, cancel, done, tdaEtDesc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
