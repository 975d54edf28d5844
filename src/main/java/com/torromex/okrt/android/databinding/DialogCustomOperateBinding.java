/*
 * Gives typed access to the operate dialog layout, a ConstraintLayout root holding two TextViews
 * named bubble title and bubble content. Inflation always goes through bind, which resolves
 * bubble_content before bubble_title and throws on the first one absent, so an instance exists
 * only when both were found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogCustomOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bubbleContent;

  @NonNull
  public final TextView bubbleTitle;

  private DialogCustomOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bubbleContent, @NonNull TextView bubbleTitle) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.bubbleTitle = bubbleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching; the caller adds
   * getRoot() to a container itself.
   */
  @NonNull
  public static DialogCustomOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root; parent, when given, only contributes
    // layout params, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_custom_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bubble_content;
      TextView bubbleContent = rootView.findViewById(id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.bubble_title;
      TextView bubbleTitle = rootView.findViewById(id);
      if (bubbleTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogCustomOperateBinding((ConstraintLayout) rootView, bubbleContent, bubbleTitle);
    }
    // With both views missing, only bubble_content is reported, because the block is left at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
