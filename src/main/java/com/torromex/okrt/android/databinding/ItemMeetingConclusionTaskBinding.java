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

/**
 * The type Item meeting conclusion task binding.
 */
public final class ItemMeetingConclusionTaskBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button deleteTask;

  /**
   * Found by id below the root. It is not the root itself.
   */
  @NonNull
  public final LinearLayout itemConclusionMeetingTask;

  @NonNull
  public final ImageFilterView taskHeadImg;

  @NonNull
  public final ImageView taskStatus;

  @NonNull
  public final TextView taskTitle;

  private ItemMeetingConclusionTaskBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button deleteTask, @NonNull LinearLayout itemConclusionMeetingTask,
      @NonNull ImageFilterView taskHeadImg, @NonNull ImageView taskStatus,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.deleteTask = deleteTask;
    this.itemConclusionMeetingTask = itemConclusionMeetingTask;
    this.taskHeadImg = taskHeadImg;
    this.taskStatus = taskStatus;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate item meeting conclusion task binding.
   *
   * @param inflater the inflater
   * @return the item meeting conclusion task binding
   */
  @NonNull
  public static ItemMeetingConclusionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item meeting conclusion task binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item meeting conclusion task binding
   */
  @NonNull
  public static ItemMeetingConclusionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so inflate hands back the layout root. The parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_meeting_conclusion_task, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item meeting conclusion task binding.
   *
   * @param rootView the root view
   * @return the item meeting conclusion task binding
   */
  @NonNull
  public static ItemMeetingConclusionTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order, so the message names the first missing id.
      id = R.id.delete_task;
      Button deleteTask = rootView.findViewById(id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.item_conclusion_meeting_task;
      LinearLayout itemConclusionMeetingTask = rootView.findViewById(id);
      if (itemConclusionMeetingTask == null) {
        break missingId;
      }

      id = R.id.task_head_img;
      ImageFilterView taskHeadImg = rootView.findViewById(id);
      if (taskHeadImg == null) {
        break missingId;
      }

      id = R.id.task_status;
      // The field types must match the view types in the layout. A mismatch throws
      // ClassCastException, not the missing-view error.
      ImageView taskStatus = rootView.findViewById(id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found. A wrong root type throws
      // ClassCastException.
      return new ItemMeetingConclusionTaskBinding((HorizontalScrollView) rootView, deleteTask,
          itemConclusionMeetingTask, taskHeadImg, taskStatus, taskTitle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
