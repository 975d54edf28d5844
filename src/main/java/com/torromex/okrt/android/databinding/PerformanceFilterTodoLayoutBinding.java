/*
 * Gives typed access to the seven child views of performance_filter_todo_layout, whose root must
 * be a LinearLayout. Both inflate overloads build the hierarchy and pass its root to bind. bind
 * resolves each id under that root and feeds the views to the private constructor, so an instance
 * exists only when every view was found. A missing id ends in a NullPointerException that names
 * it, and getRoot returns the root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceFilterTodoLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it receives to LinearLayout, so
   * a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final SuperTextView stvOk;

  @NonNull
  public final SuperTextView stvReset;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvProcess;

  private PerformanceFilterTodoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvProcess,
      @NonNull SuperTextView stvOk, @NonNull SuperTextView stvReset, @NonNull TextView title,
      @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvProcess = rvProcess;
    this.stvOk = stvOk;
    this.stvReset = stvReset;
    this.title = title;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceFilterTodoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceFilterTodoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params from parent, and
    // attaching is done separately below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.performance_filter_todo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceFilterTodoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Example: if rv_process is absent, iv_back and rl_title resolve, id is left at
    // R.id.rv_process and the break skips the constructor, so the message ends in id/rv_process.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_process;
      RecyclerView rvProcess = rootView.findViewById(id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.stv_ok;
      SuperTextView stvOk = rootView.findViewById(id);
      if (stvOk == null) {
        break missingId;
      }

      id = R.id.stv_reset;
      SuperTextView stvReset = rootView.findViewById(id);
      if (stvReset == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      return new PerformanceFilterTodoLayoutBinding((LinearLayout) rootView, ivBack, rlTitle,
          rvProcess, stvOk, stvReset, title, tvProcess);
    }
    // id still holds the first failing id, so only that view is named even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
