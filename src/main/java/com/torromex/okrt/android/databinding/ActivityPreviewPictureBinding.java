/*
 * Binds the picture-preview layout to typed fields. inflate parses
 * R.layout.activity_preview_picture and passes the tree to bind. bind looks up five required views
 * in order and builds the instance through the private constructor. A missing id ends in a
 * NullPointerException naming it. A root that is not a LinearLayout fails at the cast.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityPreviewPictureBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * title and rlTitle are separate views bound from the ids title and rl_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDownload;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityPreviewPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backFinish, @NonNull ImageView previewImage,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.previewImage = previewImage;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from a container at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_preview_picture, parent, false);
    if (attachToParent) {
      // The root is added to parent only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so bind also works on a tree that is
   * already attached elsewhere.
   */
  @NonNull
  public static ActivityPreviewPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      // The id is spelled previewImage, unlike the snake_case ids around it. The lookup uses
      // exactly that name.
      id = R.id.previewImage;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPreviewPictureBinding((LinearLayout) rootView, backFinish, previewImage,
          rlTitle, title, tvDownload);
    }
    // Reached only via break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
