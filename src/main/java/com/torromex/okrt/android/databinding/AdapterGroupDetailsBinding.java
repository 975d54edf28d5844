/*
 * Binds adapter_group_details, whose ConstraintLayout root holds a single RecyclerView for a
 * member list. Callers inflate through either overload or call bind on an existing root. bind
 * finds the RecyclerView by id and throws when it is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMemberList;

  private AdapterGroupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMemberList) {
    this.rootView = rootView;
    this.recyclerMemberList = recyclerMemberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means the returned view is the row root rather than parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.adapter_group_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one child there is one lookup; id is still kept so the failure path can name it.
    missingId: {
      id = R.id.recycler_member_list;
      RecyclerView recyclerMemberList = rootView.findViewById(id);
      if (recyclerMemberList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AdapterGroupDetailsBinding((ConstraintLayout) rootView, recyclerMemberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing RecyclerView by its resource name, for example recycler_member_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
