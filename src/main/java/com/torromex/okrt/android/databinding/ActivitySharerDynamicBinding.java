/*
 * Holds typed references to the six required children of the activity_sharer_dynamic layout and to
 * its ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds the holder through the private
 * constructor only after all six are found. The fields are final and checked before construction,
 * so they stay non-null for the binding's lifetime. One of the children is a SmartRefreshLayout
 * from the imported refresh library; the rest are platform or AndroidX views.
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

public final class ActivitySharerDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSharerDynamic;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAllDynamic;

  @NonNull
  public final TextView tvSharerDynamicTitle;

  private ActivitySharerDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvSharerDynamic, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvAllDynamic, @NonNull TextView tvSharerDynamicTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rlTitle = rlTitle;
    this.rvSharerDynamic = rvSharerDynamic;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAllDynamic = tvAllDynamic;
    this.tvSharerDynamicTitle = tvSharerDynamicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharerDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharerDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params. The root is attached below only when asked; a true flag with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_sharer_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharerDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.rv_sharer_dynamic;
      RecyclerView rvSharerDynamic = rootView.findViewById(id);
      if (rvSharerDynamic == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The assignment casts the found view to SmartRefreshLayout. If another class carries this
      // id, the result is a ClassCastException at this point rather than the missing-view message.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_dynamic;
      TextView tvAllDynamic = rootView.findViewById(id);
      if (tvAllDynamic == null) {
        break missingId;
      }

      id = R.id.tv_sharer_dynamic_title;
      TextView tvSharerDynamicTitle = rootView.findViewById(id);
      if (tvSharerDynamicTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws ClassCastException
      // here.
      return new ActivitySharerDynamicBinding((ConstraintLayout) rootView, back, rlTitle,
          rvSharerDynamic, smartRefreshLayout, tvAllDynamic, tvSharerDynamicTitle);
    }
    // If tv_all_dynamic were absent, the first four lookups would succeed, id would hold
    // R.id.tv_all_dynamic, and tv_sharer_dynamic_title would not be searched. The message names
    // only that first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
