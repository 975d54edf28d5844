/*
 * Gives typed access to the dialog_modify_confident layout: a LinearLayout root holding one
 * DatePickerView and two TextViews. inflate produces the view tree and passes its root to bind.
 * bind resolves the three IDs and builds the holder only when none is missing, so its final fields
 * never hold null.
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
import com.torromex.okrt.android.view.DatePicker.DatePickerView;

public final class DialogModifyConfidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.confident; the field's type requires that view to be a DatePickerView or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final DatePickerView confident;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private DialogModifyConfidentBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerView confident, @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confident = confident;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate; the returned root has no parent until a caller adds it.
   */
  @NonNull
  public static DialogModifyConfidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyConfidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so the inflater returns the new root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_modify_confident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyConfidentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.confident;
      DatePickerView confident = rootView.findViewById(id);
      if (confident == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is handed a root of another type.
      return new DialogModifyConfidentBinding((LinearLayout) rootView, confident, tvSelect,
          tvTitle);
    }
    // Only the failed lookup's ID is reported; for example, a missing tv_select leaves id at
    // R.id.tv_select because the tv_title step never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
