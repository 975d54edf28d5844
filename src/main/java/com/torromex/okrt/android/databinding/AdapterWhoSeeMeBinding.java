/*
 * Holds direct references to the views of adapter_who_see_me: a ConstraintLayout root with a
 * RecyclerView and a time label, found by id once at bind time. Both inflate methods lead into
 * bind, which either returns the three views or throws.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterWhoSeeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvTime;

  private AdapterWhoSeeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvRecords = rvRecords;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params; the row is then added
    // by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_who_see_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWhoSeeMeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves the missing view's id
    // for the message below.
    missingId: {
      id = R.id.rv_records;
      RecyclerView rvRecords = rootView.findViewById(id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new AdapterWhoSeeMeBinding((ConstraintLayout) rootView, rvRecords, tvTime);
    }
    // Example: if the layout has no tv_time, the message gives that id's full resource name,
    // package included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
