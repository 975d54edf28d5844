/*
 * Binds the dialog_contact layout, whose root is a LinearLayout, to fourteen typed child views.
 * These are eight TextViews, one EditText, one NestedScrollView, two RecyclerViews and two views
 * of type NestedRecycleview. Either inflate method produces the tree and passes it to bind. bind
 * checks each id in field order and throws with the name of the first missing one; otherwise it
 * returns an instance built by the private constructor. getRoot returns the root as a
 * LinearLayout, matching the cast in bind.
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

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  /**
   * Declared as NestedRecycleview, so the view under ca_departments must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedRecycleview caDepartments;

  @NonNull
  public final TextView caDone;

  @NonNull
  public final RecyclerView caLvSelected;

  @NonNull
  public final NestedRecycleview caMembers;

  @NonNull
  public final NestedScrollView caNestedScroll;

  @NonNull
  public final TextView caSelectType;

  @NonNull
  public final TextView caTitle;

  @NonNull
  public final TextView caTvDepartment;

  @NonNull
  public final TextView caTvMembers;

  @NonNull
  public final RecyclerView departSelected;

  /**
   * The only EditText in this binding; a plain TextView under search_user would fail the cast in
   * bind.
   */
  @NonNull
  public final EditText searchUser;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvSelectedNum;

  private DialogContactBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull NestedRecycleview caDepartments, @NonNull TextView caDone,
      @NonNull RecyclerView caLvSelected, @NonNull NestedRecycleview caMembers,
      @NonNull NestedScrollView caNestedScroll, @NonNull TextView caSelectType,
      @NonNull TextView caTitle, @NonNull TextView caTvDepartment, @NonNull TextView caTvMembers,
      @NonNull RecyclerView departSelected, @NonNull EditText searchUser,
      @NonNull TextView tvGoBack, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.caDepartments = caDepartments;
    this.caDone = caDone;
    this.caLvSelected = caLvSelected;
    this.caMembers = caMembers;
    this.caNestedScroll = caNestedScroll;
    this.caSelectType = caSelectType;
    this.caTitle = caTitle;
    this.caTvDepartment = caTvDepartment;
    this.caTvMembers = caTvMembers;
    this.departSelected = departSelected;
    this.searchUser = searchUser;
    this.tvGoBack = tvGoBack;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout's own LinearLayout root, which
    // bind's cast needs; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated by other means, as long as every one of the fourteen ids is
   * present somewhere under rootView.
   */
  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The ids mix naming styles, such as ca_cancel and caLvSelected; each lookup uses the R.id
    // constant exactly as declared, and the first null stops the checks. For example, if
    // ca_members is missing, the four views before it are found, the break follows, and
    // ca_nested_Scroll and the ids after it are never searched.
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

      id = R.id.ca_members;
      NestedRecycleview caMembers = rootView.findViewById(id);
      if (caMembers == null) {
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

      id = R.id.caTvMembers;
      TextView caTvMembers = rootView.findViewById(id);
      if (caTvMembers == null) {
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

      // Cast to LinearLayout: a root of another class throws ClassCastException even after all
      // fourteen children were found.
      return new DialogContactBinding((LinearLayout) rootView, caCancel, caDepartments, caDone,
          caLvSelected, caMembers, caNestedScroll, caSelectType, caTitle, caTvDepartment,
          caTvMembers, departSelected, searchUser, tvGoBack, tvSelectedNum);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
