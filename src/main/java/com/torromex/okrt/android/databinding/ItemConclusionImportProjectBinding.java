/*
 * Gives typed access to the item_conclusion_import_project layout: a ConstraintLayout root holding
 * a head image, a content text and a selection image. inflate creates the tree and passes it to
 * bind. bind looks up the three children by id and also binds the root itself as itemTask. The
 * binding is built only if every child is found; otherwise bind throws, naming the first id that
 * is missing.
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

public final class ItemConclusionImportProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  /**
   * The same object as the root; callers reach the whole row through this field or through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout itemTask;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageFilterView tvSelected;

  /**
   * Private; bind supplies the root twice, as rootView and as itemTask.
   */
  private ItemConclusionImportProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull ConstraintLayout itemTask,
      @NonNull TextView tvContent, @NonNull ImageFilterView tvSelected) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.itemTask = itemTask;
    this.tvContent = tvContent;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionImportProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionImportProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the inflater does not attach.
    View root = inflater.inflate(R.layout.item_conclusion_import_project, parent, false);
    // Attaches once, on request, so callers passing true must not add the root themselves.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConclusionImportProjectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      // head_img is checked first, so it is the one named when several children are missing.
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      // The root is cast, not looked up, after head_img is found. A root that is not a
      // ConstraintLayout throws ClassCastException here, before tv_content is checked.
      ConstraintLayout itemTask = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_selected must be an ImageFilterView in the layout to match the type of this assignment.
      id = R.id.tv_selected;
      ImageFilterView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // Built only when all lookups succeed; rootView and itemTask refer to the same view.
      return new ItemConclusionImportProjectBinding((ConstraintLayout) rootView, headImg, itemTask,
          tvContent, tvSelected);
    }
    // The resource name, such as package:id/tv_selected, goes into the exception message in place
    // of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
