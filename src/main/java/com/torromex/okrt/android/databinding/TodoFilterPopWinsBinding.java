package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class TodoFilterPopWinsBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind obtains it by casting the view it is given, so a
   * root that is not a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch ivShowChildTask;

  @NonNull
  public final Switch ivShowDone;

  @NonNull
  public final LinearLayout llShowDone;

  @NonNull
  public final NestedRecycleview rvGroup;

  @NonNull
  public final NestedRecycleview rvSort;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final View viewShadow;

  private TodoFilterPopWinsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch ivShowChildTask, @NonNull Switch ivShowDone, @NonNull LinearLayout llShowDone,
      @NonNull NestedRecycleview rvGroup, @NonNull NestedRecycleview rvSort,
      @NonNull TextView tvCommit, @NonNull TextView tvGroup, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivShowChildTask = ivShowChildTask;
    this.ivShowDone = ivShowDone;
    this.llShowDone = llShowDone;
    this.rvGroup = rvGroup;
    this.rvSort = rvSort;
    this.tvCommit = tvCommit;
    this.tvGroup = tvGroup;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoFilterPopWinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoFilterPopWinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, while false
    // keeps the root detached. Attachment happens only through addView below, so attachToParent
    // may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.todo_filter_pop_wins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoFilterPopWinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // ID that was not found. The lookups run in this fixed order and stop at the first failure: if
    // both rv_group and tv_commit are absent, only rv_group is reported.
    missingId: {
      id = R.id.iv_show_child_task;
      Switch ivShowChildTask = rootView.findViewById(id);
      if (ivShowChildTask == null) {
        break missingId;
      }

      id = R.id.iv_show_done;
      Switch ivShowDone = rootView.findViewById(id);
      if (ivShowDone == null) {
        break missingId;
      }

      id = R.id.ll_show_done;
      LinearLayout llShowDone = rootView.findViewById(id);
      if (llShowDone == null) {
        break missingId;
      }

      id = R.id.rv_group;
      NestedRecycleview rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      NestedRecycleview rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so the binding never holds a null
      // reference.
      return new TodoFilterPopWinsBinding((LinearLayout) rootView, ivShowChildTask, ivShowDone,
          llShowDone, rvGroup, rvSort, tvCommit, tvGroup, viewShadow);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
