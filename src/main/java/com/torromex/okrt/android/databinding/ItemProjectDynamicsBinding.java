/*
 * Wraps the item_project_dynamics layout: an image view and three text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * four children by id and either returns a binding or throws NullPointerException naming the first
 * missing id.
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

import com.torromex.okrt.android.R;

public final class ItemProjectDynamicsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView projectHeadImg;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDynamicsContent;

  @NonNull
  public final TextView tvProjectUsername;

  private ItemProjectDynamicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView projectHeadImg, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDynamicsContent, @NonNull TextView tvProjectUsername) {
    this.rootView = rootView;
    this.projectHeadImg = projectHeadImg;
    this.tvCreateTime = tvCreateTime;
    this.tvDynamicsContent = tvDynamicsContent;
    this.tvProjectUsername = tvProjectUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent to supply layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflater always returns the layout root, which
    // bind needs to cast.
    View root = inflater.inflate(R.layout.item_project_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDynamicsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    // The order is project_head_img, tv_create_time, tv_dynamics_content, tv_project_username.
    // With the first two present and the last two absent, the break at tv_dynamics_content fires
    // and the message names it.
    missingId: {
      id = R.id.project_head_img;
      ImageFilterView projectHeadImg = rootView.findViewById(id);
      if (projectHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamics_content;
      TextView tvDynamicsContent = rootView.findViewById(id);
      if (tvDynamicsContent == null) {
        break missingId;
      }

      id = R.id.tv_project_username;
      TextView tvProjectUsername = rootView.findViewById(id);
      if (tvProjectUsername == null) {
        break missingId;
      }

      return new ItemProjectDynamicsBinding((ConstraintLayout) rootView, projectHeadImg,
          tvCreateTime, tvDynamicsContent, tvProjectUsername);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
