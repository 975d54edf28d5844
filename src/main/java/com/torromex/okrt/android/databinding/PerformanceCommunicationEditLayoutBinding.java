/*
 * Gives typed access to the performance_communication_edit_layout layout: a LinearLayout root
 * holding an EditText and a TextView, found by the ids et and tv. The inflate overloads build the
 * tree and pass it to bind. bind resolves both children before calling the private constructor, or
 * throws naming the first id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PerformanceCommunicationEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tv;

  private PerformanceCommunicationEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText et, @NonNull TextView tv) {
    this.rootView = rootView;
    this.et = et;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceCommunicationEditLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceCommunicationEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_communication_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceCommunicationEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tv, so the error names et whenever both ids are absent.
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new PerformanceCommunicationEditLayoutBinding((LinearLayout) rootView, et, tv);
    }
    // getResourceName gives the id's full resource name, which becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
