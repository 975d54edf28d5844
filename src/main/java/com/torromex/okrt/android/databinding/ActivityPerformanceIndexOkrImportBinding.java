/*
 * Gives typed, non-null references to the views of the activity_performance_index_okr_import
 * layout. Either inflate overload builds the view tree and passes its root to bind, which finds
 * each required child by id in a fixed order and hands them all to the private constructor. bind
 * can also be called on a tree that was inflated elsewhere. Every field is final, so each field
 * points at the same view for the life of the object, and getRoot returns the outer LinearLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.OkrCycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPerformanceIndexOkrImportBinding implements ViewBinding {
  /**
   * Top of the tree. getRoot returns it typed as LinearLayout rather than plain View, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvImport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OkrCycleView vOkrCycle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityPerformanceIndexOkrImportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvImport, @NonNull TextView tvTitle,
      @NonNull OkrCycleView vOkrCycle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.stvImport = stvImport;
    this.tvTitle = tvTitle;
    this.vOkrCycle = vOkrCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceIndexOkrImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceIndexOkrImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params during inflation while leaving attachment
    // to the explicit addView below, so root is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_performance_index_okr_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceIndexOkrImportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the failed lookup. When several views are absent, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_import;
      SuperTextView stvImport = rootView.findViewById(id);
      if (stvImport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_okr_cycle;
      OkrCycleView vOkrCycle = rootView.findViewById(id);
      if (vOkrCycle == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout. Any other root type fails here with
      // ClassCastException, but only after all eight lookups have succeeded.
      return new ActivityPerformanceIndexOkrImportBinding((LinearLayout) rootView, etSearch, ivBack,
          refreshLayout, rlTitle, rv, stvImport, tvTitle, vOkrCycle);
    }
    // getResourceName returns the package:type/entry form, so a missing rv gives a message ending
    // in ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
