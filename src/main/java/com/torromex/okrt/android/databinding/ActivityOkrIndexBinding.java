/*
 * Holds direct references to the two required children of the activity_okr_index layout, a
 * RecyclerView and a CommonTitleView, under a LinearLayout root. Both inflate overloads end in
 * bind. bind finds each child by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.CommonTitleView;

public final class ActivityOkrIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleView titleView;

  private ActivityOkrIndexBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOkrIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOkrIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned view the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_okr_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOkrIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the report: if both children are missing, the message names rv, since it is
      // searched for first.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups have succeeded.
      return new ActivityOkrIndexBinding((LinearLayout) rootView, rv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
