/*
 * Gives typed access to the dialog_modify_task_remind_interval layout: a LinearLayout root with
 * two DatePickerViews and three TextViews. inflate creates the views and passes the root to bind.
 * bind finds listNum, listUnit, tvCancle, tvSelect and tvTitle by ID, in that order, and
 * constructs the holder only when all five exist. Each public field is therefore final and
 * non-null once a binding is returned.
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

public final class DialogModifyTaskRemindIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * listNum and listUnit are separate DatePickerView instances under distinct IDs; both IDs must
   * be present and hold DatePickerView or a subclass, or bind fails.
   */
  @NonNull
  public final DatePickerView listNum;

  @NonNull
  public final DatePickerView listUnit;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private DialogModifyTaskRemindIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerView listNum, @NonNull DatePickerView listUnit, @NonNull TextView tvCancle,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listNum = listNum;
    this.listUnit = listUnit;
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
  public static DialogModifyTaskRemindIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyTaskRemindIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so its return value is the layout root that bind
    // needs; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_modify_task_remind_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyTaskRemindIntervalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.list_num;
      DatePickerView listNum = rootView.findViewById(id);
      if (listNum == null) {
        break missingId;
      }

      id = R.id.list_unit;
      DatePickerView listUnit = rootView.findViewById(id);
      if (listUnit == null) {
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

      // All five lookups passed; the cast throws ClassCastException unless the bound root is a
      // LinearLayout.
      return new DialogModifyTaskRemindIntervalBinding((LinearLayout) rootView, listNum, listUnit,
          tvCancle, tvSelect, tvTitle);
    }
    // id names the first failed step; for example, if list_unit is absent, the block exits after
    // the second lookup and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
