/*
 * Gives typed references to the children of the dialog_meeting_remind layout, rooted at a
 * LinearLayout. Both inflate overloads inflate the layout and call bind. bind looks up six IDs in
 * a fixed order and returns the binding only when all of them resolve; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedListView;

public final class DialogMeetingRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final NestedListView listView;

  @NonNull
  public final CheckedTextView noRemind;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private DialogMeetingRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull NestedListView listView,
      @NonNull CheckedTextView noRemind, @NonNull RelativeLayout rlTitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.listView = listView;
    this.noRemind = noRemind;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there is no container to generate layout params from, so the root's layout
    // attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout root, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_meeting_remind, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingRemindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // id is reassigned before each lookup so that, after any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.listView;
      NestedListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_remind;
      CheckedTextView noRemind = rootView.findViewById(id);
      if (noRemind == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogMeetingRemindBinding((LinearLayout) rootView, caCancel, complete, listView,
          noRemind, rlTitle, scrollView);
    }
    // getResourceName throws Resources.NotFoundException instead if the resources do not know id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
