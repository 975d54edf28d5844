/*
 * Gives typed access to the two views of the adapter_meeting_group_info layout, a text view and a
 * nested list, and holds the root as a ConstraintLayout. inflate expands the layout and hands its
 * root to bind. bind looks up both children by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdapterMeetingGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupId;

  @NonNull
  public final NestedRecycleview rvGroup;

  private AdapterMeetingGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupId, @NonNull NestedRecycleview rvGroup) {
    this.rootView = rootView;
    this.groupId = groupId;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeetingGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeetingGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_meeting_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeetingGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // The root gets no public field of its own; it is reached only through getRoot.
    missingId: {
      id = R.id.group_id;
      TextView groupId = rootView.findViewById(R.id.group_id);
      if (groupId == null) {
        break missingId;
      }

      id = R.id.rv_group;
      NestedRecycleview rvGroup = rootView.findViewById(R.id.rv_group);
      if (rvGroup == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type fails with
      // ClassCastException after the id checks.
      return new AdapterMeetingGroupInfoBinding((ConstraintLayout) rootView, groupId, rvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
