/*
 * Binds the adapter_remind_user layout to a RelativeLayout root and eight child fields. One field,
 * rlItemUser, is not looked up by id but is the root itself. inflate builds the tree and delegates
 * to bind. bind searches the other seven ids in order and constructs the binding only when each is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * A view binding class for the layout file {@code adapter_remind_user.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterRemindUserBinding implements ViewBinding {
  /**
   * Shares its object with rlItemUser, since bind passes the same root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserChoose;

  @NonNull
  public final ImageFilterView ivUserImg;

  @NonNull
  public final RelativeLayout rlItemUser;

  /**
   * Typed as the project's NestedRecycleview; bind's cast requires the view under rv_data_list to
   * be that class.
   */
  @NonNull
  public final NestedRecycleview rvDataList;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGotoRemind;

  @NonNull
  public final TextView tvTopLeader;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, where rootView and rlItemUser are the same object.
   */
  private AdapterRemindUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserChoose, @NonNull ImageFilterView ivUserImg,
      @NonNull RelativeLayout rlItemUser, @NonNull NestedRecycleview rvDataList,
      @NonNull TextView tvDepartment, @NonNull TextView tvGotoRemind, @NonNull TextView tvTopLeader,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserChoose = ivUserChoose;
    this.ivUserImg = ivUserImg;
    this.rlItemUser = rlItemUser;
    this.rvDataList = rvDataList;
    this.tvDepartment = tvDepartment;
    this.tvGotoRemind = tvGotoRemind;
    this.tvTopLeader = tvTopLeader;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemindUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root and its cast to RelativeLayout
    // for rlItemUser holds; attaching is left to addView.
    View root = inflater.inflate(R.layout.adapter_remind_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRemindUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null child; the id variable records which one failed.
    missingId: {
      id = R.id.iv_user_choose;
      ImageView ivUserChoose = (ImageView) rootView.findViewById(id);
      if (ivUserChoose == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageFilterView ivUserImg = (ImageFilterView) rootView.findViewById(id);
      if (ivUserImg == null) {
        break missingId;
      }

      // The root layout itself is the rl_item_user view.
      RelativeLayout rlItemUser = (RelativeLayout) rootView;

      // The rlItemUser step before this one neither changes id nor can fail, so this lookup
      // continues the sequence.
      id = R.id.rv_data_list;
      NestedRecycleview rvDataList = (NestedRecycleview) rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = (TextView) rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_goto_remind;
      TextView tvGotoRemind = (TextView) rootView.findViewById(id);
      if (tvGotoRemind == null) {
        break missingId;
      }

      id = R.id.tv_top_leader;
      TextView tvTopLeader = (TextView) rootView.findViewById(id);
      if (tvTopLeader == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casts the same root a second time; both casts succeed only if the top view is a
      // RelativeLayout.
      return new AdapterRemindUserBinding((RelativeLayout) rootView, ivUserChoose, ivUserImg,
          rlItemUser, rvDataList, tvDepartment, tvGotoRemind, tvTopLeader, tvUserName);
    }
    // id names the child whose lookup returned null, since the rlItemUser step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
