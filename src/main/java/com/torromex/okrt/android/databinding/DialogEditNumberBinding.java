/*
 * Binds the dialog_edit_number layout's LinearLayout root, the et_score EditText and two TextViews
 * into fields. inflate builds the layout and passes the root to bind. bind looks up the three IDs
 * in order and either constructs the binding or throws a NullPointerException naming the first
 * missing ID.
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

/**
 * A view binding class for the layout file {@code dialog_edit_number.xml}.
 * Use the static {@code inflate} methods to inflate this class from a View, ViewGroup, or LayoutInflater.
 */
public final class DialogEditNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogEditNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etScore,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_number, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the ID being tested. Example: if et_score is absent, the block exits at once,
    // neither TextView is searched, and the message names et_score.
    missingId: {
      id = R.id.et_score;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise it throws ClassCastException.
      return new DialogEditNumberBinding((LinearLayout) rootView, etScore, tvCancel, tvSure);
    }
    // Converts the failing ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
