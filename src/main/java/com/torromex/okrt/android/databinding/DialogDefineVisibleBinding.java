/*
 * Holds typed references to the twelve child views of the dialog_define_visible layout, so callers
 * use fields instead of repeated lookups. Both inflate methods create the layout and pass its root
 * to bind. bind finds each view by ID in a fixed order and stops at the first one that is absent;
 * if all are found, it passes them to the private constructor. Because that constructor is
 * private, bind is the only way to get an instance, and each field is set exactly once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * A view binding class for the layout file {@code dialog_define_visible.xml}.
 * Use the static {@code inflate} methods to inflate this class from a View, ViewGroup, or LayoutInflater.
 */
public final class DialogDefineVisibleBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  /**
   * Typed as the project's NestedRecycleview, so the element with ID ca_departments must be that
   * class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NestedRecycleview caDepartments;

  @NonNull
  public final TextView caDone;

  @NonNull
  public final RecyclerView caLvSelected;

  @NonNull
  public final NestedScrollView caNestedScroll;

  @NonNull
  public final TextView caSelectType;

  @NonNull
  public final TextView caTitle;

  @NonNull
  public final TextView caTvDepartment;

  @NonNull
  public final RecyclerView departSelected;

  @NonNull
  public final EditText searchUser;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvSelectedNum;

  /**
   * Stores views that bind has already checked for null; does no checks of its own.
   */
  private DialogDefineVisibleBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull NestedRecycleview caDepartments, @NonNull TextView caDone,
      @NonNull RecyclerView caLvSelected, @NonNull NestedScrollView caNestedScroll,
      @NonNull TextView caSelectType, @NonNull TextView caTitle, @NonNull TextView caTvDepartment,
      @NonNull RecyclerView departSelected, @NonNull EditText searchUser,
      @NonNull TextView tvGoBack, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.caDepartments = caDepartments;
    this.caDone = caDone;
    this.caLvSelected = caLvSelected;
    this.caNestedScroll = caNestedScroll;
    this.caSelectType = caSelectType;
    this.caTitle = caTitle;
    this.caTvDepartment = caTvDepartment;
    this.departSelected = departSelected;
    this.searchUser = searchUser;
    this.tvGoBack = tvGoBack;
    this.tvSelectedNum = tvSelectedNum;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefineVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefineVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but attach is always
    // false here. Attaching, when asked for, is done by addView below, so the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_define_visible, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefineVisibleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before the null test, so after a break, id names the missing
    // view. Example: if only tv_go_back is absent, the ten earlier lookups pass, tv_selected_num
    // is never searched, and the message ends in id/tv_go_back.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.ca_departments;
      NestedRecycleview caDepartments = rootView.findViewById(id);
      if (caDepartments == null) {
        break missingId;
      }

      id = R.id.ca_done;
      TextView caDone = rootView.findViewById(id);
      if (caDone == null) {
        break missingId;
      }

      id = R.id.caLvSelected;
      RecyclerView caLvSelected = rootView.findViewById(id);
      if (caLvSelected == null) {
        break missingId;
      }

      id = R.id.ca_nested_Scroll;
      NestedScrollView caNestedScroll = rootView.findViewById(id);
      if (caNestedScroll == null) {
        break missingId;
      }

      id = R.id.caSelectType;
      TextView caSelectType = rootView.findViewById(id);
      if (caSelectType == null) {
        break missingId;
      }

      id = R.id.ca_title;
      TextView caTitle = rootView.findViewById(id);
      if (caTitle == null) {
        break missingId;
      }

      id = R.id.caTvDepartment;
      TextView caTvDepartment = rootView.findViewById(id);
      if (caTvDepartment == null) {
        break missingId;
      }

      id = R.id.depart_selected;
      RecyclerView departSelected = rootView.findViewById(id);
      if (departSelected == null) {
        break missingId;
      }

      id = R.id.search_user;
      EditText searchUser = rootView.findViewById(id);
      if (searchUser == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      TextView tvGoBack = rootView.findViewById(id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = rootView.findViewById(id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the view passed to bind to
      // be a LinearLayout; otherwise it throws ClassCastException.
      return new DialogDefineVisibleBinding((LinearLayout) rootView, caCancel, caDepartments,
          caDone, caLvSelected, caNestedScroll, caSelectType, caTitle, caTvDepartment,
          departSelected, searchUser, tvGoBack, tvSelectedNum);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
