/*
 * Holds typed references to the seven required children of the activity_task_repeat layout, plus
 * its LinearLayout root. Both inflate overloads lead to bind. bind resolves each child by id in a
 * fixed order and calls the private constructor only when every lookup has returned a view. A
 * binding therefore never holds a null field, and a layout missing any child makes bind throw
 * instead.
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

public final class ActivityTaskRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView traDefineDate;

  @NonNull
  public final TextView traDefineRepeat;

  @NonNull
  public final ImageView traDefineSelected;

  @NonNull
  public final ListView traListview;

  /**
   * Private, so instances come only from bind, which has already checked each of the seven views
   * for null.
   */
  private ActivityTaskRepeatBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView done, @NonNull TextView title, @NonNull TextView traDefineDate,
      @NonNull TextView traDefineRepeat, @NonNull ImageView traDefineSelected,
      @NonNull ListView traListview) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.title = title;
    this.traDefineDate = traDefineDate;
    this.traDefineRepeat = traDefineRepeat;
    this.traDefineSelected = traDefineSelected;
    this.traListview = traListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params in this call. It receives the root through addView
    // afterwards only when attachToParent is true, so that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRepeatBinding bind(@NonNull View rootView) {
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

      id = R.id.tra_define_date;
      TextView traDefineDate = rootView.findViewById(id);
      if (traDefineDate == null) {
        break missingId;
      }

      id = R.id.tra_define_repeat;
      TextView traDefineRepeat = rootView.findViewById(id);
      if (traDefineRepeat == null) {
        break missingId;
      }

      // This is the only ImageView among the children; the assignment casts the result. A view of
      // another class with this id throws ClassCastException rather than being reported as
      // missing.
      id = R.id.tra_define_selected;
      ImageView traDefineSelected = rootView.findViewById(id);
      if (traDefineSelected == null) {
        break missingId;
      }

      id = R.id.tra_listview;
      ListView traListview = rootView.findViewById(id);
      if (traListview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even after all
      // seven lookups succeed.
      return new ActivityTaskRepeatBinding((LinearLayout) rootView, caCancel, done, title,
          traDefineDate, traDefineRepeat, traDefineSelected, traListview);
    }
    // For example, if tra_define_date and tra_listview were both absent, the lookup for
    // tra_define_date would fail first, so it alone would be named and the later lookups would not
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
