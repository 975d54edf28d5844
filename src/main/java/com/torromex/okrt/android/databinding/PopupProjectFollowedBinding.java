/*
 * Holds typed references to the views of the popup_project_followed layout: a type list, a
 * followed-projects list and an add button under a LinearLayoutCompat root. Callers either inflate
 * the layout through one of the inflate methods or pass an already inflated root to bind. Both
 * routes end in bind, which looks up each required child by id and builds the holder. Once built,
 * the fields and getRoot give direct access without further lookups.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class PopupProjectFollowedBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final ListView lvProjectType;

  @NonNull
  public final NestedRecycleview rvProjectFollowed;

  @NonNull
  public final TextView tvAddFollowed;

  private PopupProjectFollowedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView lvProjectType, @NonNull NestedRecycleview rvProjectFollowed,
      @NonNull TextView tvAddFollowed) {
    this.rootView = rootView;
    this.lvProjectType = lvProjectType;
    this.rvProjectFollowed = rvProjectFollowed;
    this.tvAddFollowed = tvAddFollowed;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProjectFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProjectFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here, since the attach flag is false,
    // and the root is added afterwards. So parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_project_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProjectFollowedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_project_type;
      ListView lvProjectType = rootView.findViewById(id);
      if (lvProjectType == null) {
        break missingId;
      }

      id = R.id.rv_project_followed;
      NestedRecycleview rvProjectFollowed = rootView.findViewById(id);
      if (rvProjectFollowed == null) {
        break missingId;
      }

      id = R.id.tv_add_followed;
      TextView tvAddFollowed = rootView.findViewById(id);
      if (tvAddFollowed == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayoutCompat.
      return new PopupProjectFollowedBinding((LinearLayoutCompat) rootView, lvProjectType,
          rvProjectFollowed, tvAddFollowed);
    }
    // id still holds the id whose lookup failed. For example, with rv_project_followed absent the
    // message ends in <package>:id/rv_project_followed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
