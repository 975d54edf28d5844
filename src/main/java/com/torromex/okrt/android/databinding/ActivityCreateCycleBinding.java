/*
 * Binds the activity_create_cycle layout, whose root is a ConstraintLayout, to five typed view
 * fields. inflate creates the tree and passes it to bind, which finds each required id under the
 * root and throws an exception naming the first one that is missing. Otherwise, the private
 * constructor stores the views once, and getRoot returns the root.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityCreateCycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final Button lafinish;

  @NonNull
  public final RecyclerView recyclerOccupation;

  @NonNull
  public final TextView tvContent;

  private ActivityCreateCycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView laLoginHint, @NonNull ConstraintLayout laRlToolbar,
      @NonNull Button lafinish, @NonNull RecyclerView recyclerOccupation,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.lafinish = lafinish;
    this.recyclerOccupation = recyclerOccupation;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step so it
    // happens only on request, and a true flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCycleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Five lookups run in order. If only tv_content is missing, all four earlier checks pass and
    // id holds R.id.tv_content when the block is left.
    missingId: {
      id = R.id.la_login_hint;
      TextView laLoginHint = rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.lafinish;
      Button lafinish = rootView.findViewById(id);
      if (lafinish == null) {
        break missingId;
      }

      id = R.id.recycler_occupation;
      RecyclerView recyclerOccupation = rootView.findViewById(id);
      if (recyclerOccupation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityCreateCycleBinding((ConstraintLayout) rootView, laLoginHint, laRlToolbar,
          lafinish, recyclerOccupation, tvContent);
    }
    // getResourceName maps the id back to a readable name, so in the example above the message
    // ends with id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
