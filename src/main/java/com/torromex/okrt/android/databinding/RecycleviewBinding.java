/*
 * Binds the recycleview layout: a LinearLayout root with a title text view and a RecyclerView for
 * the content. inflate produces the tree and bind checks both children in order,
 * content_recycleview first. The holder is built only when both are found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class RecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecycleview;

  @NonNull
  public final TextView contentTitle;

  private RecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecycleview, @NonNull TextView contentTitle) {
    this.rootView = rootView;
    this.contentRecycleview = contentRecycleview;
    this.contentTitle = contentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params even though attaching is deferred to the
    // next step.
    View root = inflater.inflate(R.layout.recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_recycleview;
      RecyclerView contentRecycleview = rootView.findViewById(id);
      if (contentRecycleview == null) {
        break missingId;
      }

      // Checked second, so when both ids are absent the exception names content_recycleview, the
      // first failure.
      id = R.id.content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new RecycleviewBinding((LinearLayout) rootView, contentRecycleview, contentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
