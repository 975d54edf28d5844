/*
 * Gives typed access to the fourteen child views of the activity_cycle_member layout and to its
 * LinearLayout root, so callers never look views up by id themselves. The inflate methods create
 * the layout and pass its root to bind, or a caller can pass an already inflated root straight to
 * bind. bind resolves each id in a fixed order and throws on the first view it cannot find, so no
 * instance is ever returned with a field unset.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.IndexBar;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ActivityCycleMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cmaCancel;

  @NonNull
  public final ImageView cmaContactInvite;

  @NonNull
  public final RecyclerView cmaDepartments;

  @NonNull
  public final NestedRecycleview cmaFollowedList;

  @NonNull
  public final NestedScrollView cmaHorizontal;

  @NonNull
  public final IndexBar cmaMemSlider;

  @NonNull
  public final RecyclerView cmaMembers;

  @NonNull
  public final NestedScrollView cmaNestedScroll;

  @NonNull
  public final TextView cmaTitle;

  @NonNull
  public final TextView cmaTvCurrComp;

  @NonNull
  public final TextView cmaTvDepartment;

  @NonNull
  public final TextView cmaTvLastComp;

  @NonNull
  public final TextView cmaTvMembers;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityCycleMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView cmaCancel,
      @NonNull ImageView cmaContactInvite, @NonNull RecyclerView cmaDepartments,
      @NonNull NestedRecycleview cmaFollowedList, @NonNull NestedScrollView cmaHorizontal,
      @NonNull IndexBar cmaMemSlider, @NonNull RecyclerView cmaMembers,
      @NonNull NestedScrollView cmaNestedScroll, @NonNull TextView cmaTitle,
      @NonNull TextView cmaTvCurrComp, @NonNull TextView cmaTvDepartment,
      @NonNull TextView cmaTvLastComp, @NonNull TextView cmaTvMembers,
      @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.cmaCancel = cmaCancel;
    this.cmaContactInvite = cmaContactInvite;
    this.cmaDepartments = cmaDepartments;
    this.cmaFollowedList = cmaFollowedList;
    this.cmaHorizontal = cmaHorizontal;
    this.cmaMemSlider = cmaMemSlider;
    this.cmaMembers = cmaMembers;
    this.cmaNestedScroll = cmaNestedScroll;
    this.cmaTitle = cmaTitle;
    this.cmaTvCurrComp = cmaTvCurrComp;
    this.cmaTvDepartment = cmaTvDepartment;
    this.cmaTvLastComp = cmaTvLastComp;
    this.cmaTvMembers = cmaTvMembers;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCycleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent;
    // parent is used only to build the root's layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_cycle_member, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycleMemberBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break out of the labelled block
    // it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported, here cma_cancel if it is among them.
      id = R.id.cma_cancel;
      // findViewById searches rootView and its descendants; the assignment also casts the result,
      // so a view with this id but another class throws ClassCastException instead of reaching the
      // missing-id branch.
      ImageView cmaCancel = rootView.findViewById(id);
      if (cmaCancel == null) {
        break missingId;
      }

      id = R.id.cma_contact_invite;
      ImageView cmaContactInvite = rootView.findViewById(id);
      if (cmaContactInvite == null) {
        break missingId;
      }

      id = R.id.cma_departments;
      RecyclerView cmaDepartments = rootView.findViewById(id);
      if (cmaDepartments == null) {
        break missingId;
      }

      id = R.id.cma_followed_list;
      NestedRecycleview cmaFollowedList = rootView.findViewById(id);
      if (cmaFollowedList == null) {
        break missingId;
      }

      id = R.id.cma_horizontal;
      NestedScrollView cmaHorizontal = rootView.findViewById(id);
      if (cmaHorizontal == null) {
        break missingId;
      }

      id = R.id.cma_mem_slider;
      IndexBar cmaMemSlider = rootView.findViewById(id);
      if (cmaMemSlider == null) {
        break missingId;
      }

      id = R.id.cma_members;
      RecyclerView cmaMembers = rootView.findViewById(id);
      if (cmaMembers == null) {
        break missingId;
      }

      id = R.id.cma_nested_Scroll;
      NestedScrollView cmaNestedScroll = rootView.findViewById(id);
      if (cmaNestedScroll == null) {
        break missingId;
      }

      id = R.id.cma_title;
      TextView cmaTitle = rootView.findViewById(id);
      if (cmaTitle == null) {
        break missingId;
      }

      id = R.id.cmaTvCurrComp;
      TextView cmaTvCurrComp = rootView.findViewById(id);
      if (cmaTvCurrComp == null) {
        break missingId;
      }

      id = R.id.cmaTvDepartment;
      TextView cmaTvDepartment = rootView.findViewById(id);
      if (cmaTvDepartment == null) {
        break missingId;
      }

      id = R.id.cmaTvLastComp;
      TextView cmaTvLastComp = rootView.findViewById(id);
      if (cmaTvLastComp == null) {
        break missingId;
      }

      id = R.id.cmaTvMembers;
      TextView cmaTvMembers = rootView.findViewById(id);
      if (cmaTvMembers == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = rootView.findViewById(id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast can still throw
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityCycleMemberBinding((LinearLayout) rootView, cmaCancel, cmaContactInvite,
          cmaDepartments, cmaFollowedList, cmaHorizontal, cmaMemSlider, cmaMembers,
          cmaNestedScroll, cmaTitle, cmaTvCurrComp, cmaTvDepartment, cmaTvLastComp, cmaTvMembers,
          tvSideBarHint);
    }
    // getResourceName turns the int into the full name, for example "<package>:id/cma_title" when
    // cma_title was absent, so the message shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at bind time, not later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
