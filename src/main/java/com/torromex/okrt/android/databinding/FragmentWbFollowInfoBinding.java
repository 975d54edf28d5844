/*
 * Binds a list screen layout made of a RecyclerView and a SmartRefreshLayout, both found under a
 * ConstraintLayout root. inflate reads R.layout.fragment_wb_follow_info and hands the tree to
 * bind. bind resolves the two ids in order and throws an exception naming the first one that is
 * missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances; the list and the refresh layout are exposed as separate final
 * fields, with no adapter or listener attached here.
 */
public final class FragmentWbFollowInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final SmartRefreshLayout smartLayoutList;

  private FragmentWbFollowInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDataList, @NonNull SmartRefreshLayout smartLayoutList) {
    this.rootView = rootView;
    this.rvDataList = rvDataList;
    this.smartLayoutList = smartLayoutList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWbFollowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; it must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentWbFollowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wb_follow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWbFollowInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the first one not found.
    int id;
    // rv_data_list is checked before smartLayout_list, so if both are missing the message names
    // rv_data_list.
    missingId: {
      id = R.id.rv_data_list;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.smartLayout_list;
      SmartRefreshLayout smartLayoutList = rootView.findViewById(id);
      if (smartLayoutList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentWbFollowInfoBinding((ConstraintLayout) rootView, rvDataList,
          smartLayoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
