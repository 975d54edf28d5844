/*
 * Holds the nine child views of the performance_main_todo_recycle_item layout beneath a
 * ConstraintLayout root. Views are built by inflate, which always passes the new tree through
 * bind. bind resolves the children by id in field order and either returns a holder with all of
 * them or throws a NullPointerException naming the first missing id. Nothing in the class changes
 * after construction, so its fields keep pointing at the views found by that one bind.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceMainTodoRecycleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final SuperTextView stvTodo;

  @NonNull
  public final SuperTextView tvCycle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SuperTextView tvRejected;

  @NonNull
  public final SuperTextView tvStage;

  @NonNull
  public final TextView tvStayDays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind with views that were each found.
   */
  private PerformanceMainTodoRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvHead, @NonNull SuperTextView stvTodo,
      @NonNull SuperTextView tvCycle, @NonNull TextView tvName, @NonNull SuperTextView tvRejected,
      @NonNull SuperTextView tvStage, @NonNull TextView tvStayDays, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ifvHead = ifvHead;
    this.stvTodo = stvTodo;
    this.tvCycle = tvCycle;
    this.tvName = tvName;
    this.tvRejected = tvRejected;
    this.tvStage = tvStage;
    this.tvStayDays = tvStayDays;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceMainTodoRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself is always told not to attach, so the root is never added twice.
   */
  @NonNull
  public static PerformanceMainTodoRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_main_todo_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceMainTodoRecycleItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ifv_head;
      ImageFilterView ifvHead = rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      // Id prefixes differ among views of the same type (stv_todo here, tv_rejected and tv_stage
      // below), so each lookup must use the exact id the layout declares.
      id = R.id.stv_todo;
      SuperTextView stvTodo = rootView.findViewById(id);
      if (stvTodo == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      SuperTextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rejected;
      SuperTextView tvRejected = rootView.findViewById(id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      SuperTextView tvStage = rootView.findViewById(id);
      if (tvStage == null) {
        break missingId;
      }

      // If tv_stay_days is the first missing view, the six earlier lookups succeeded, id equals
      // R.id.tv_stay_days at the break, and the thrown message names that resource.
      id = R.id.tv_stay_days;
      TextView tvStayDays = rootView.findViewById(id);
      if (tvStayDays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new PerformanceMainTodoRecycleItemBinding((ConstraintLayout) rootView, ifvHead,
          stvTodo, tvCycle, tvName, tvRejected, tvStage, tvStayDays, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
