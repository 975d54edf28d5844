/*
 * Gives typed access to the views of the item_conclusion_task layout, whose root is a
 * HorizontalScrollView. The inflate overloads create the tree and call bind. bind searches inside
 * the root for five views by id, in a fixed order, and throws on the first one that is absent.
 * When all are present it hands them to the private constructor. The fields are final and never
 * reassigned.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemConclusionTaskBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a HorizontalScrollView.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Found by id inside the root, so it is a child view and not the root itself.
   */
  @NonNull
  public final LinearLayout conclusionTaskItem;

  @NonNull
  public final Button deleteTask;

  @NonNull
  public final ImageFilterView taskHeadImg;

  @NonNull
  public final ImageView taskStatus;

  @NonNull
  public final TextView taskTitle;

  /**
   * Called only by bind after all five lookups succeed, so every field is non-null.
   */
  private ItemConclusionTaskBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout conclusionTaskItem, @NonNull Button deleteTask,
      @NonNull ImageFilterView taskHeadImg, @NonNull ImageView taskStatus,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.conclusionTaskItem = conclusionTaskItem;
    this.deleteTask = deleteTask;
    this.taskHeadImg = taskHeadImg;
    this.taskStatus = taskStatus;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards if asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_conclusion_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the HorizontalScrollView root of this layout.
   */
  @NonNull
  public static ItemConclusionTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Example: if task_status is absent, the first three lookups succeed, the block is left with
      // id equal to R.id.task_status, and task_title is never searched.
      id = R.id.conclusion_task_item;
      LinearLayout conclusionTaskItem = rootView.findViewById(id);
      if (conclusionTaskItem == null) {
        break missingId;
      }

      id = R.id.delete_task;
      Button deleteTask = rootView.findViewById(id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.task_head_img;
      ImageFilterView taskHeadImg = rootView.findViewById(id);
      if (taskHeadImg == null) {
        break missingId;
      }

      id = R.id.task_status;
      ImageView taskStatus = rootView.findViewById(id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type gives
      // ClassCastException instead of the missing-view error.
      return new ItemConclusionTaskBinding((HorizontalScrollView) rootView, conclusionTaskItem,
          deleteTask, taskHeadImg, taskStatus, taskTitle);
    }
    // Only a break leads here, so id is the id of the first missing view; getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
