/*
 * Exposes the dialog_modify_related_process layout as typed fields under a LinearLayout root.
 * inflate creates the hierarchy and bind looks up processName, tvCancle, tvSelect and tvTitle by
 * ID, in that order. The holder is built only when every lookup returns a view. Otherwise bind
 * throws with the resource name of the first ID it could not find.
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

public final class DialogModifyRelatedProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.process_name and typed as DatePickerView, so the layout must declare that
   * class or a subclass there, or bind throws ClassCastException.
   */
  @NonNull
  public final DatePickerView processName;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private DialogModifyRelatedProcessBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerView processName, @NonNull TextView tvCancle, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.processName = processName;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyRelatedProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyRelatedProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_related_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyRelatedProcessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.process_name;
      DatePickerView processName = rootView.findViewById(id);
      if (processName == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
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

      // Every lookup succeeded; the cast requires the bound root to be a LinearLayout.
      return new DialogModifyRelatedProcessBinding((LinearLayout) rootView, processName, tvCancle,
          tvSelect, tvTitle);
    }
    // Example: if tv_cancle is absent, the second check breaks out, id is R.id.tv_cancle, and
    // getResourceName yields the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
