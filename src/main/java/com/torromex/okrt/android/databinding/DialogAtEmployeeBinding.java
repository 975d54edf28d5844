/*
 * Gives typed access to the seven views of the dialog_at_employee layout: three text views, an
 * EditText, a NestedRecycleview, a NestedScrollView and an IndexBar. inflate produces the layout
 * detached, attaches it if asked, and passes the root to bind. bind resolves every view or throws
 * a NullPointerException naming the first one that is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.IndexBar;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogAtEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atCancel;

  @NonNull
  public final TextView atCommit;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final NestedRecycleview rvEmployeeList;

  @NonNull
  public final EditText searchUser;

  @NonNull
  public final IndexBar slideBar;

  @NonNull
  public final TextView tvSideBarHint;

  private DialogAtEmployeeBinding(@NonNull LinearLayout rootView, @NonNull TextView atCancel,
      @NonNull TextView atCommit, @NonNull NestedScrollView nestedScrollview,
      @NonNull NestedRecycleview rvEmployeeList, @NonNull EditText searchUser,
      @NonNull IndexBar slideBar, @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.atCancel = atCancel;
    this.atCommit = atCommit;
    this.nestedScrollview = nestedScrollview;
    this.rvEmployeeList = rvEmployeeList;
    this.searchUser = searchUser;
    this.slideBar = slideBar;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAtEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAtEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only after inflation keeps the returned view the layout's own top view, which bind
    // and getRoot rely on.
    View root = inflater.inflate(R.layout.dialog_at_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAtEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.at_cancel;
      // The assignment checks findViewById's generic result, so a view of another type under this
      // id throws ClassCastException here instead of returning null.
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
      NestedRecycleview rvEmployeeList = rootView.findViewById(id);
      if (rvEmployeeList == null) {
        break missingId;
      }

      id = R.id.search_user;
      EditText searchUser = rootView.findViewById(id);
      if (searchUser == null) {
        break missingId;
      }

      id = R.id.slideBar;
      IndexBar slideBar = rootView.findViewById(id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = rootView.findViewById(id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast needs the layout's top element
      // to be a LinearLayout.
      return new DialogAtEmployeeBinding((LinearLayout) rootView, atCancel, atCommit,
          nestedScrollview, rvEmployeeList, searchUser, slideBar, tvSideBarHint);
    }
    // The message carries the full resource name of the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
