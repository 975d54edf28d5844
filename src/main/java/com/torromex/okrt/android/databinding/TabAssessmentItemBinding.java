/*
 * Binds tab_assessment_item to final public fields: a ConstraintLayout root with title and
 * unread-count TextViews and a plain View. inflate produces the tree, and bind finds the three
 * children in the order title, unread count, view1, stopping at the first that is missing. A
 * binding is built only when every child exists, so its fields are never null.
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

public final class TabAssessmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * Typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View view1;

  private TabAssessmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvUnreadNum, @NonNull View view1) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUnreadNum = tvUnreadNum;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAssessmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAssessmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_assessment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAssessmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // Looked up last, so this ID is reported only when both TextViews were found.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new TabAssessmentItemBinding((ConstraintLayout) rootView, tvTitle, tvUnreadNum, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
