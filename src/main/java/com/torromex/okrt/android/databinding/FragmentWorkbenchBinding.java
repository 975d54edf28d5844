/*
 * Binds the workbench screen layout, whose SmartRefreshLayout root contains an app bar, a toolbar,
 * an info block, a content column and user text views. inflate builds the tree from
 * R.layout.fragment_workbench, and bind resolves each required id in order. bind returns a binding
 * or throws with the name of the first missing id. Unlike the other fields, the refresh layout
 * field is the root itself rather than a looked-up child, so getRoot and smartRefreshLayout return
 * the same object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Public fields are final and set once by the private constructor; after bind, rootView and
 * smartRefreshLayout hold the same view.
 */
public final class FragmentWorkbenchBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final ImageFilterView ifvSmallHead;

  @NonNull
  public final ImageView ivEditRole;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppBarLayout mainAppbarLayout;

  @NonNull
  public final ConstraintLayout mainToolbar;

  /**
   * Same instance as rootView; bind sets it from a cast of the root, not from a lookup by id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  private FragmentWorkbenchBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ImageFilterView ifvHeadImg,
      @NonNull ImageFilterView ifvSmallHead, @NonNull ImageView ivEditRole,
      @NonNull LinearLayoutCompat llContent, @NonNull AppBarLayout mainAppbarLayout,
      @NonNull ConstraintLayout mainToolbar, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ifvHeadImg = ifvHeadImg;
    this.ifvSmallHead = ifvSmallHead;
    this.ivEditRole = ivEditRole;
    this.llContent = llContent;
    this.mainAppbarLayout = mainAppbarLayout;
    this.mainToolbar = mainToolbar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; it must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the first one not found.
    int id;
    // Lookups run in constructor-argument order. If cl_info and ifv_head_img resolve but
    // ifv_small_head does not, id holds R.id.ifv_small_head and the remaining ids are not
    // searched.
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.ifv_small_head;
      ImageFilterView ifvSmallHead = rootView.findViewById(id);
      if (ifvSmallHead == null) {
        break missingId;
      }

      id = R.id.iv_edit_role;
      ImageView ivEditRole = rootView.findViewById(id);
      if (ivEditRole == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.main_appbar_layout;
      AppBarLayout mainAppbarLayout = rootView.findViewById(id);
      if (mainAppbarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      ConstraintLayout mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      // The cast happens here, between lookups, so a root that is not a SmartRefreshLayout throws
      // ClassCastException before tv_company_name, tv_name or tv_user_name are checked, even when
      // one of them is absent. No null check is made on it.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again here; this cast cannot fail, because the same cast already
      // succeeded above.
      return new FragmentWorkbenchBinding((SmartRefreshLayout) rootView, clInfo, ifvHeadImg,
          ifvSmallHead, ivEditRole, llContent, mainAppbarLayout, mainToolbar, smartRefreshLayout,
          tvCompanyName, tvName, tvUserName);
    }
    // Reached only through a break. The name returned has the form package:id/entry, so the
    // exception identifies which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
