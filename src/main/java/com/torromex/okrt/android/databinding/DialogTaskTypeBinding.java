/*
 * Gives typed access to the dialog_task_type layout: a nested list of task labels plus cancel and
 * complete text views. Both inflate overloads build the tree and pass its root to bind. bind finds
 * each of the three children by id and builds the holder only if every one is present; otherwise
 * it throws an exception naming the missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogTaskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedRecycleview taskLabelList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  private DialogTaskTypeBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecycleview taskLabelList, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.taskLabelList = taskLabelList;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so parent only shapes layout parameters and the addView below is
    // the only attach step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run task_label_list, tv_cancel, tv_complete. Because id is assigned before each
    // search, the first miss stops the sequence and leaves that id for the message.
    missingId: {
      id = R.id.task_label_list;
      NestedRecycleview taskLabelList = rootView.findViewById(id);
      if (taskLabelList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Succeeds only when all three views exist and the root is a LinearLayout; otherwise the
      // cast throws.
      return new DialogTaskTypeBinding((LinearLayout) rootView, taskLabelList, tvCancel,
          tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
