package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * The type Item meeting conclusion project binding.
 */
public final class ItemMeetingConclusionProjectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button deleteProject;

  @NonNull
  public final ImageFilterView ivLogo;

  /**
   * Found by id inside the scroll view. Unlike the root, it is not a cast of rootView.
   */
  @NonNull
  public final LinearLayout meetingProjectItem;

  @NonNull
  public final TextView tvProjectName;

  private ItemMeetingConclusionProjectBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button deleteProject, @NonNull ImageFilterView ivLogo,
      @NonNull LinearLayout meetingProjectItem, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.deleteProject = deleteProject;
    this.ivLogo = ivLogo;
    this.meetingProjectItem = meetingProjectItem;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate item meeting conclusion project binding.
   *
   * @param inflater the inflater
   * @return the item meeting conclusion project binding
   */
  @NonNull
  public static ItemMeetingConclusionProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item meeting conclusion project binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item meeting conclusion project binding
   */
  @NonNull
  public static ItemMeetingConclusionProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_meeting_conclusion_project, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item meeting conclusion project binding.
   *
   * @param rootView the root view
   * @return the item meeting conclusion project binding
   */
  @NonNull
  public static ItemMeetingConclusionProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order, so the exception names the first absent id even if later ones are
      // also missing.
      id = R.id.delete_project;
      Button deleteProject = rootView.findViewById(id);
      if (deleteProject == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.meeting_project_item;
      LinearLayout meetingProjectItem = rootView.findViewById(id);
      if (meetingProjectItem == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The cast to HorizontalScrollView runs only after every id is found. A wrong root type
      // therefore surfaces as ClassCastException, never as a missing-id error.
      return new ItemMeetingConclusionProjectBinding((HorizontalScrollView) rootView, deleteProject,
          ivLogo, meetingProjectItem, tvProjectName);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
