/*
 * Gives typed access to the activity_task_remind layout: a LinearLayout root and four required
 * children. inflate builds the view tree and passes it to bind. bind finds each child by id and
 * creates the holder only when none is missing, so callers can use every field without null
 * checks. If a child is absent, an exception naming that child replaces the binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityTaskRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView title;

  @NonNull
  public final ListView traListview;

  private ActivityTaskRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView done, @NonNull TextView title, @NonNull ListView traListview) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.title = title;
    this.traListview = traListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout params here. Attaching happens next and only on
    // request; requesting it with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_task_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tra_listview;
      ListView traListview = rootView.findViewById(id);
      if (traListview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only roots of that class; any other
      // class fails here with ClassCastException.
      return new ActivityTaskRemindBinding((LinearLayout) rootView, caCancel, done, title,
          traListview);
    }
    // id still holds the failed lookup's id. For example, if tra_listview alone were missing, the
    // message would name it after the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
