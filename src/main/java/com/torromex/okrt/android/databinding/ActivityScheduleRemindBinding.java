/*
 * Wraps the activity_schedule_remind layout in an object that holds typed references to its views,
 * so callers do not have to look views up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds five required children by id and gives them, with the root,
 * to the private constructor. A binding is created only after every lookup succeeds, so each
 * public field is set once and is never null; if a child is missing, bind throws instead of
 * returning a partial object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityScheduleRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView caCancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final ListView sraListview;

  @NonNull
  public final CheckedTextView sraNoRemind;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only route to an instance and every view reaching here has already
   * been checked for null.
   */
  private ActivityScheduleRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView caCancel,
      @NonNull TextView done, @NonNull ListView sraListview, @NonNull CheckedTextView sraNoRemind,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.sraListview = sraListview;
    this.sraNoRemind = sraNoRemind;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused in this call and done separately below, so the parent only
    // shapes the root's layout params. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_schedule_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      ImageView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.sra_listview;
      ListView sraListview = rootView.findViewById(id);
      if (sraListview == null) {
        break missingId;
      }

      id = R.id.sra_no_remind;
      CheckedTextView sraNoRemind = rootView.findViewById(id);
      if (sraNoRemind == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root class
      // throws ClassCastException here, even when all five children were found.
      return new ActivityScheduleRemindBinding((LinearLayout) rootView, caCancel, done,
          sraListview, sraNoRemind, title);
    }
    // Reached only through a break, when id still holds the first id that was not found;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
