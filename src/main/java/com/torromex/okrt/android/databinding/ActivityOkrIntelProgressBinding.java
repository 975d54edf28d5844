/*
 * Gives typed access to the views of the activity_okr_intel_progress layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree from that layout and pass its root to bind.
 * bind finds every required view by id under that root. Only when all sixteen are present does it
 * hand them to the private constructor, which stores them in final fields. If any lookup returns
 * null, bind throws a NullPointerException naming that id, so a binding never holds a null view,
 * and getRoot returns the root that bind received.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOkrIntelProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The from, task and to sections each have a LinearLayout, a title TextView, a NestedRecycleview
   * and an advance-title TextView, declared as parallel fields below.
   */
  @NonNull
  public final LinearLayout llPushFrom;

  @NonNull
  public final LinearLayout llPushTask;

  @NonNull
  public final LinearLayout llPushTo;

  @NonNull
  public final TextView pushFromTitle;

  @NonNull
  public final TextView pushTaskTitle;

  @NonNull
  public final TextView pushToTitle;

  @NonNull
  public final NestedRecycleview rvPushFromAdvance;

  @NonNull
  public final NestedRecycleview rvPushTaskAdvance;

  @NonNull
  public final NestedRecycleview rvPushToAdvance;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdvanceFromTitle;

  @NonNull
  public final TextView tvAdvanceTaskTitle;

  @NonNull
  public final TextView tvAdvanceToTitle;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; the parameter order matches the argument order in bind.
   */
  private ActivityOkrIntelProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llPushFrom, @NonNull LinearLayout llPushTask,
      @NonNull LinearLayout llPushTo, @NonNull TextView pushFromTitle,
      @NonNull TextView pushTaskTitle, @NonNull TextView pushToTitle,
      @NonNull NestedRecycleview rvPushFromAdvance, @NonNull NestedRecycleview rvPushTaskAdvance,
      @NonNull NestedRecycleview rvPushToAdvance, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvAdvanceFromTitle, @NonNull TextView tvAdvanceTaskTitle,
      @NonNull TextView tvAdvanceToTitle, @NonNull TextView tvBody, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.back = back;
    this.llPushFrom = llPushFrom;
    this.llPushTask = llPushTask;
    this.llPushTo = llPushTo;
    this.pushFromTitle = pushFromTitle;
    this.pushTaskTitle = pushTaskTitle;
    this.pushToTitle = pushToTitle;
    this.rvPushFromAdvance = rvPushFromAdvance;
    this.rvPushTaskAdvance = rvPushTaskAdvance;
    this.rvPushToAdvance = rvPushToAdvance;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdvanceFromTitle = tvAdvanceFromTitle;
    this.tvAdvanceTaskTitle = tvAdvanceTaskTitle;
    this.tvAdvanceToTitle = tvAdvanceToTitle;
    this.tvBody = tvBody;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOkrIntelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater cannot build layout params for the root, so layout_
    // attributes set on the root in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOkrIntelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is still passed so the inflater can build the
    // root's layout params from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_okr_intel_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true and a view is missing, the root
    // is already in the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityOkrIntelProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both tv_body and tv_type
      // were missing, the error would name only tv_body.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_push_from;
      LinearLayout llPushFrom = rootView.findViewById(id);
      if (llPushFrom == null) {
        break missingId;
      }

      id = R.id.ll_push_task;
      LinearLayout llPushTask = rootView.findViewById(id);
      if (llPushTask == null) {
        break missingId;
      }

      id = R.id.ll_push_to;
      LinearLayout llPushTo = rootView.findViewById(id);
      if (llPushTo == null) {
        break missingId;
      }

      id = R.id.push_from_title;
      TextView pushFromTitle = rootView.findViewById(id);
      if (pushFromTitle == null) {
        break missingId;
      }

      id = R.id.push_task_title;
      TextView pushTaskTitle = rootView.findViewById(id);
      if (pushTaskTitle == null) {
        break missingId;
      }

      id = R.id.push_to_title;
      TextView pushToTitle = rootView.findViewById(id);
      if (pushToTitle == null) {
        break missingId;
      }

      id = R.id.rv_push_from_advance;
      NestedRecycleview rvPushFromAdvance = rootView.findViewById(id);
      if (rvPushFromAdvance == null) {
        break missingId;
      }

      id = R.id.rv_push_task_advance;
      NestedRecycleview rvPushTaskAdvance = rootView.findViewById(id);
      if (rvPushTaskAdvance == null) {
        break missingId;
      }

      id = R.id.rv_push_to_advance;
      NestedRecycleview rvPushToAdvance = rootView.findViewById(id);
      if (rvPushToAdvance == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_advance_from_title;
      TextView tvAdvanceFromTitle = rootView.findViewById(id);
      if (tvAdvanceFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_advance_task_title;
      TextView tvAdvanceTaskTitle = rootView.findViewById(id);
      if (tvAdvanceTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_advance_to_title;
      TextView tvAdvanceToTitle = rootView.findViewById(id);
      if (tvAdvanceToTitle == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every required view was found.
      return new ActivityOkrIntelProgressBinding((LinearLayout) rootView, back, llPushFrom,
          llPushTask, llPushTo, pushFromTitle, pushTaskTitle, pushToTitle, rvPushFromAdvance,
          rvPushTaskAdvance, rvPushToAdvance, smartRefreshLayout, tvAdvanceFromTitle,
          tvAdvanceTaskTitle, tvAdvanceToTitle, tvBody, tvType);
    }
    // This line is reached only through a break, so id holds the lookup that failed. Its resource
    // name, such as com.torromex.okrt.android:id/tv_body, points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so a layout without tv_type fails
    // here at bind time with that name instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
