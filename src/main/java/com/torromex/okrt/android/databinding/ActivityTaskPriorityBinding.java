/*
 * Binds the activity_task_priority layout to nine required child views and its LinearLayout root.
 * Control runs from inflate to bind. bind resolves the children one by one in declaration order
 * and calls the private constructor only when all nine are present. Every public field is
 * therefore non-null once a binding exists. In this layout caCancel is a TextView, so code shared
 * with bindings where it is an ImageView cannot treat the two fields as the same type.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityTaskPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView ptaIvNormal;

  @NonNull
  public final ImageView ptaIvUrgent;

  @NonNull
  public final ImageView ptaIvVeryUrgent;

  @NonNull
  public final RelativeLayout ptaLvNormal;

  @NonNull
  public final RelativeLayout ptaLvUrgent;

  @NonNull
  public final RelativeLayout ptaLvVeryUrgent;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and it does so only after the null check for each of
   * the nine views.
   */
  private ActivityTaskPriorityBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView done, @NonNull ImageView ptaIvNormal, @NonNull ImageView ptaIvUrgent,
      @NonNull ImageView ptaIvVeryUrgent, @NonNull RelativeLayout ptaLvNormal,
      @NonNull RelativeLayout ptaLvUrgent, @NonNull RelativeLayout ptaLvVeryUrgent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.ptaIvNormal = ptaIvNormal;
    this.ptaIvUrgent = ptaIvUrgent;
    this.ptaIvVeryUrgent = ptaIvVeryUrgent;
    this.ptaLvNormal = ptaLvNormal;
    this.ptaLvUrgent = ptaLvUrgent;
    this.ptaLvVeryUrgent = ptaLvVeryUrgent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of this call so the parent only supplies layout params. The root is
    // attached after inflating only when attachToParent is true, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_task_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPriorityBinding bind(@NonNull View rootView) {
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

      id = R.id.pta_iv_normal;
      ImageView ptaIvNormal = rootView.findViewById(id);
      if (ptaIvNormal == null) {
        break missingId;
      }

      // Worked case: if pta_iv_urgent were absent, ca_cancel, done and pta_iv_normal would be
      // found first. The break would then leave id as R.id.pta_iv_urgent, and the four later
      // lookups would never run.
      id = R.id.pta_iv_urgent;
      ImageView ptaIvUrgent = rootView.findViewById(id);
      if (ptaIvUrgent == null) {
        break missingId;
      }

      id = R.id.pta_iv_very_urgent;
      ImageView ptaIvVeryUrgent = rootView.findViewById(id);
      if (ptaIvVeryUrgent == null) {
        break missingId;
      }

      id = R.id.pta_lv_normal;
      RelativeLayout ptaLvNormal = rootView.findViewById(id);
      if (ptaLvNormal == null) {
        break missingId;
      }

      id = R.id.pta_lv_urgent;
      RelativeLayout ptaLvUrgent = rootView.findViewById(id);
      if (ptaLvUrgent == null) {
        break missingId;
      }

      id = R.id.pta_lv_very_urgent;
      RelativeLayout ptaLvVeryUrgent = rootView.findViewById(id);
      if (ptaLvVeryUrgent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a root of another class throws ClassCastException
      // even when all nine children were found.
      return new ActivityTaskPriorityBinding((LinearLayout) rootView, caCancel, done, ptaIvNormal,
          ptaIvUrgent, ptaIvVeryUrgent, ptaLvNormal, ptaLvUrgent, ptaLvVeryUrgent, title);
    }
    // Only one id is reported per failure, namely the first one missing in lookup order;
    // getResourceName converts it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
