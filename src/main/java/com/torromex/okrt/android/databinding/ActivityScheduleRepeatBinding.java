/*
 * Gives typed access to the views of the activity_schedule_repeat layout through one object
 * created per view tree. Both inflate overloads end in bind, which resolves five required children
 * by id in a fixed order and passes them to the private constructor together with the root. Only a
 * fully resolved set produces a binding, so callers can use every public field without null
 * checks. getRoot returns the LinearLayout that was handed to bind.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityScheduleRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView caCancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView sraDefineRepeat;

  @NonNull
  public final ListView sraListview;

  @NonNull
  public final TextView title;

  private ActivityScheduleRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView caCancel, @NonNull TextView done, @NonNull TextView sraDefineRepeat,
      @NonNull ListView sraListview, @NonNull TextView title) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.sraDefineRepeat = sraDefineRepeat;
    this.sraListview = sraListview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent, if any, only supplies layout params;
    // attaching is done next, and only on request. A true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_schedule_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      // findViewById searches this root and its descendants, and the result is cast to the
      // declared type on assignment. A view with the right id but a different class therefore
      // throws ClassCastException instead of being reported as missing.
      ImageView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.sra_define_repeat;
      TextView sraDefineRepeat = rootView.findViewById(id);
      if (sraDefineRepeat == null) {
        break missingId;
      }

      id = R.id.sra_listview;
      ListView sraListview = rootView.findViewById(id);
      if (sraListview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityScheduleRepeatBinding((LinearLayout) rootView, caCancel, done,
          sraDefineRepeat, sraListview, title);
    }
    // Lookups stop at the first failure. If both sra_define_repeat and title were absent, id would
    // hold R.id.sra_define_repeat, and only that name would appear in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
