/*
 * Gives typed access to the views of the activity_performance_complete_value_entry_edit layout,
 * among them a NestedScrollView and the app's own PerformanceIndexDetailView. Both inflate
 * overloads produce a detached root, attach it when asked, and hand it to bind. bind looks up
 * eight children in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws, naming the first id it could not find. Fields are final and set once in the
 * private constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexDetailView;

public final class ActivityPerformanceCompleteValueEntryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEditContainer;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SuperTextView stvEntry;

  @NonNull
  public final TextView tvExpandable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's PerformanceIndexDetailView, so the view with id v_index_detail must be that
   * class or a subclass.
   */
  @NonNull
  public final PerformanceIndexDetailView vIndexDetail;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivityPerformanceCompleteValueEntryEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEditContainer,
      @NonNull NestedScrollView nestedScrollview, @NonNull RelativeLayout rlTitle,
      @NonNull SuperTextView stvEntry, @NonNull TextView tvExpandable, @NonNull TextView tvTitle,
      @NonNull PerformanceIndexDetailView vIndexDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEditContainer = llEditContainer;
    this.nestedScrollview = nestedScrollview;
    this.rlTitle = rlTitle;
    this.stvEntry = stvEntry;
    this.tvExpandable = tvExpandable;
    this.tvTitle = tvTitle;
    this.vIndexDetail = vIndexDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceCompleteValueEntryEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceCompleteValueEntryEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Any attaching
    // happens in the following step.
    View root = inflater.inflate(R.layout.activity_performance_complete_value_entry_edit, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceCompleteValueEntryEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup. After a break, id holds the
    // id of the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_edit_container;
      LinearLayout llEditContainer = (LinearLayout) rootView.findViewById(id);
      if (llEditContainer == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so a view nested deep inside other
      // containers is still found here.
      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.stv_entry;
      SuperTextView stvEntry = (SuperTextView) rootView.findViewById(id);
      if (stvEntry == null) {
        break missingId;
      }

      id = R.id.tv_expandable;
      TextView tvExpandable = (TextView) rootView.findViewById(id);
      if (tvExpandable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_index_detail;
      // A view found under this id but of another class makes this cast throw ClassCastException
      // instead of the missing-view error.
      PerformanceIndexDetailView vIndexDetail = (PerformanceIndexDetailView) rootView.findViewById(id);
      if (vIndexDetail == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one.
      return new ActivityPerformanceCompleteValueEntryEditBinding((LinearLayout) rootView, ivBack,
          llEditContainer, nestedScrollview, rlTitle, stvEntry, tvExpandable, tvTitle,
          vIndexDetail);
    }
    // getResourceName gives the id's package:type/entry form. An id with no name would raise
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
