/*
 * Binds the performance communication layout: a LinearLayoutCompat root with two TextViews found
 * by the ids tv_communication and tv_communication_detail. inflate creates the tree from
 * R.layout.layout_performance_communication and calls bind. bind throws a NullPointerException
 * naming the first missing id, so both fields are non-null on a returned object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutPerformanceCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCommunication;

  @NonNull
  public final TextView tvCommunicationDetail;

  private LayoutPerformanceCommunicationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCommunication, @NonNull TextView tvCommunicationDetail) {
    this.rootView = rootView;
    this.tvCommunication = tvCommunication;
    this.tvCommunicationDetail = tvCommunicationDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent requires a non-null parent,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_performance_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceCommunicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // If both ids are missing, only tv_communication is reported, since the lookups stop at the
      // first null.
      id = R.id.tv_communication;
      TextView tvCommunication = rootView.findViewById(R.id.tv_communication);
      if (tvCommunication == null) {
        break missingId;
      }

      id = R.id.tv_communication_detail;
      TextView tvCommunicationDetail = rootView.findViewById(R.id.tv_communication_detail);
      if (tvCommunicationDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails here with
      // ClassCastException after both lookups have passed.
      return new LayoutPerformanceCommunicationBinding((LinearLayoutCompat) rootView,
          tvCommunication, tvCommunicationDetail);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
