/*
 * Binds the dialog_add_task_follow layout, whose root is a LinearLayout, to four typed views. Both
 * inflate overloads inflate without attaching, add the root to the parent if asked, then call
 * bind. bind resolves at_cancel, at_commit, nested_scrollview and rv_employee_list in that order
 * and throws a NullPointerException naming the first absent id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogAddTaskFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atCancel;

  @NonNull
  public final TextView atCommit;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvEmployeeList;

  /**
   * Reached only through bind after all four lookups succeed, so each field is non-null.
   */
  private DialogAddTaskFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView atCancel,
      @NonNull TextView atCommit, @NonNull NestedScrollView nestedScrollview,
      @NonNull RecyclerView rvEmployeeList) {
    this.rootView = rootView;
    this.atCancel = atCancel;
    this.atCommit = atCommit;
    this.nestedScrollview = nestedScrollview;
    this.rvEmployeeList = rvEmployeeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTaskFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTaskFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_task_follow, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTaskFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If at_cancel resolves but at_commit does not, the block is left with id equal to
    // R.id.at_commit, and the thrown message ends with that id's entry name.
    missingId: {
      id = R.id.at_cancel;
      TextView atCancel = rootView.findViewById(id);
      if (atCancel == null) {
        break missingId;
      }

      id = R.id.at_commit;
      TextView atCommit = rootView.findViewById(id);
      if (atCommit == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rv_employee_list;
      RecyclerView rvEmployeeList = rootView.findViewById(id);
      if (rvEmployeeList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than looked up, so bind requires a LinearLayout
      // root.
      return new DialogAddTaskFollowBinding((LinearLayout) rootView, atCancel, atCommit,
          nestedScrollview, rvEmployeeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
