/*
 * Binds the activity_my_project layout to typed view references held in final fields. inflate
 * builds the view tree and hands its root to bind. bind looks up the title bar, list, refresh
 * container, finish image and title text by id, in that order. It throws a NullPointerException
 * naming the first id it cannot find, so a returned instance always holds all five views. The root
 * itself must be a ConstraintLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyProjectBinding implements ViewBinding {
  /**
   * 跟视图
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 标题布局
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * 项目列表
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * 下拉刷新和上拉加载容器
   */
  @NonNull
  public final SmartRefreshLayout swipelayout;

  /**
   * 完成按钮
   */
  @NonNull
  public final ImageView tvFinish;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private ActivityMyProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout swipelayout, @NonNull ImageView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.swipelayout = swipelayout;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent to supply layout params, and the root is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching happens
    // separately below, so bind works on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_my_project, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = rootView.findViewById(id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMyProjectBinding((ConstraintLayout) rootView, rlTitle, rvList, swipelayout,
          tvFinish, tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // rv_list is missing, the message carries rv_list's resource name and not that of rl_title,
    // which was checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
