/*
 * Gives typed access to the item_collaborator layout: a LinearLayout root holding a head image, a
 * job title and a name. inflate creates the tree and passes it to bind, which finds the three
 * children by id, in that order. A child that is missing stops binding with an exception naming
 * its id; otherwise the result holds final references that callers use to fill the row.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemCollaboratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageFilterView, so callers get its image filtering methods without a cast.
   */
  @NonNull
  public final ImageFilterView collaboratorHeadImg;

  @NonNull
  public final TextView collaboratorJobTitle;

  @NonNull
  public final TextView collaboratorName;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemCollaboratorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView collaboratorHeadImg, @NonNull TextView collaboratorJobTitle,
      @NonNull TextView collaboratorName) {
    this.rootView = rootView;
    this.collaboratorHeadImg = collaboratorHeadImg;
    this.collaboratorJobTitle = collaboratorJobTitle;
    this.collaboratorName = collaboratorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollaboratorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root keeps whatever layout params the layout gives it and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the root's sizing relative to parent while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_collaborator, parent, false);
    // When attachToParent is true the root is added to parent right away; the binding returned
    // still points at the same views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollaboratorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The three lookups below share this block, and the first null one breaks out with its id kept
    // in id.
    missingId: {
      // Head image is checked first, then job title, then name; the error always reports the
      // earliest gap.
      id = R.id.collaborator_head_img;
      ImageFilterView collaboratorHeadImg = rootView.findViewById(id);
      if (collaboratorHeadImg == null) {
        break missingId;
      }

      id = R.id.collaborator_job_title;
      TextView collaboratorJobTitle = rootView.findViewById(id);
      if (collaboratorJobTitle == null) {
        break missingId;
      }

      id = R.id.collaborator_name;
      TextView collaboratorName = rootView.findViewById(id);
      if (collaboratorName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass; any other root type throws
      // ClassCastException here.
      return new ItemCollaboratorBinding((LinearLayout) rootView, collaboratorHeadImg,
          collaboratorJobTitle, collaboratorName);
    }
    // getResourceName gives the full name, for example package:id/collaborator_name, rather than
    // the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
