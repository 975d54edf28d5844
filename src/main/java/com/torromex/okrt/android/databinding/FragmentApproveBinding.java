/*
 * Binds the fragment_approve layout: a LinearLayout root holding a SmartRefreshLayout, a
 * SwipeRecyclerView, two BadgeViews, two TextViews and an included layout bound as
 * DataNullLayoutOkrBinding. bind looks each one up by id in a fixed order, wraps the included view
 * in its own binding as soon as it is found, and constructs this binding only when all seven are
 * present. Both inflate overloads create the view tree and feed its root to bind, so either path
 * gives the same result.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view but a nested binding over the view with id approve_empty; its inner views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final DataNullLayoutOkrBinding approveEmpty;

  @NonNull
  public final SmartRefreshLayout approveSwipelayout;

  @NonNull
  public final BadgeView bvApprove;

  @NonNull
  public final BadgeView bvNeed;

  @NonNull
  public final SwipeRecyclerView rvApproveList;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvNeed;

  /**
   * Private, so instances come only from bind, which supplies each argument after a successful
   * lookup.
   */
  private FragmentApproveBinding(@NonNull LinearLayout rootView,
      @NonNull DataNullLayoutOkrBinding approveEmpty,
      @NonNull SmartRefreshLayout approveSwipelayout, @NonNull BadgeView bvApprove,
      @NonNull BadgeView bvNeed, @NonNull SwipeRecyclerView rvApproveList,
      @NonNull TextView tvApprove, @NonNull TextView tvNeed) {
    this.rootView = rootView;
    this.approveEmpty = approveEmpty;
    this.approveSwipelayout = approveSwipelayout;
    this.bvApprove = bvApprove;
    this.bvNeed = bvNeed;
    this.rvApproveList = rvApproveList;
    this.tvApprove = tvApprove;
    this.tvNeed = tvNeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout params without attaching; addView below attaches
    // only when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApproveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.approve_empty;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children come from the nested bind call.
      View approveEmpty = rootView.findViewById(id);
      if (approveEmpty == null) {
        break missingId;
      }
      // The nested binding is built before the remaining six lookups, so any exception it throws
      // surfaces ahead of a missing-id error for a later view.
      DataNullLayoutOkrBinding binding_approveEmpty = DataNullLayoutOkrBinding.bind(approveEmpty);

      id = R.id.approve_swipelayout;
      SmartRefreshLayout approveSwipelayout = rootView.findViewById(id);
      if (approveSwipelayout == null) {
        break missingId;
      }

      id = R.id.bv_approve;
      BadgeView bvApprove = rootView.findViewById(id);
      if (bvApprove == null) {
        break missingId;
      }

      id = R.id.bv_need;
      BadgeView bvNeed = rootView.findViewById(id);
      if (bvNeed == null) {
        break missingId;
      }

      id = R.id.rv_approve_list;
      // findViewById takes its return type from the variable, so a view with this id but another
      // class fails with ClassCastException rather than returning null.
      SwipeRecyclerView rvApproveList = rootView.findViewById(id);
      if (rvApproveList == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = rootView.findViewById(id);
      if (tvNeed == null) {
        break missingId;
      }

      // Runs only after all seven views are found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentApproveBinding((LinearLayout) rootView, binding_approveEmpty,
          approveSwipelayout, bvApprove, bvNeed, rvApproveList, tvApprove, tvNeed);
    }
    // id still holds the failing id here; for example, a missing tv_need gives a message ending in
    // the package:type/name form of R.id.tv_need.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
