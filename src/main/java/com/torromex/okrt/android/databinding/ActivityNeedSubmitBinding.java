/*
 * Binds the activity_need_submit layout to typed references for its back image, title bar and
 * list. inflate builds the view tree and passes its root to bind. bind looks each view up by id in
 * a fixed order. It either returns a fully populated instance or throws a NullPointerException
 * naming the first id that is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityNeedSubmitBinding implements ViewBinding {
  /**
   * 跟视图
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView back;

  /**
   * 标题栏
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * 需提交列表
   */
  @NonNull
  public final RecyclerView rvNeedSubmitList;

  private ActivityNeedSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvNeedSubmitList) {
    this.rootView = rootView;
    this.back = back;
    this.rlTitle = rlTitle;
    this.rvNeedSubmitList = rvNeedSubmitList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeedSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and nothing added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeedSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_need_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must itself be a ConstraintLayout. Otherwise the cast below throws a
   * ClassCastException, and it does so only after all three lookups have succeeded.
   */
  @NonNull
  public static ActivityNeedSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order back, rl_title, rv_need_submit_list. If both back and the list
      // are absent, only back is reported.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_need_submit_list;
      RecyclerView rvNeedSubmitList = rootView.findViewById(id);
      if (rvNeedSubmitList == null) {
        break missingId;
      }

      return new ActivityNeedSubmitBinding((ConstraintLayout) rootView, back, rlTitle,
          rvNeedSubmitList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
