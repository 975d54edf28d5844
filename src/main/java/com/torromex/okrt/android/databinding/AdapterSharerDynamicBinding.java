/*
 * Holds typed references to the nine views of the adapter_sharer_dynamic layout, with a
 * LinearLayout as the root. Both inflate overloads inflate the layout detached and pass its root
 * to bind. bind finds every view by id in a fixed order. bind returns a holder only when all nine
 * are present; otherwise it throws a NullPointerException naming the first missing id. Both line
 * and okrSharerHead are typed as ImageFilterView, so the layout must declare those ids with a
 * compatible view class.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterSharerDynamicBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDynamicArrow;

  @NonNull
  public final ImageFilterView line;

  @NonNull
  public final ImageFilterView okrSharerHead;

  @NonNull
  public final TextView tvSharer;

  @NonNull
  public final TextView tvSharerContent;

  @NonNull
  public final TextView tvSharerName;

  @NonNull
  public final TextView tvSharerRete;

  @NonNull
  public final TextView tvSharerTime;

  @NonNull
  public final TextView tvSharerTitle;

  /**
   * Private, so every instance comes from bind with all nine views already found.
   */
  private AdapterSharerDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDynamicArrow, @NonNull ImageFilterView line,
      @NonNull ImageFilterView okrSharerHead, @NonNull TextView tvSharer,
      @NonNull TextView tvSharerContent, @NonNull TextView tvSharerName,
      @NonNull TextView tvSharerRete, @NonNull TextView tvSharerTime,
      @NonNull TextView tvSharerTitle) {
    this.rootView = rootView;
    this.ivDynamicArrow = ivDynamicArrow;
    this.line = line;
    this.okrSharerHead = okrSharerHead;
    this.tvSharer = tvSharer;
    this.tvSharerContent = tvSharerContent;
    this.tvSharerName = tvSharerName;
    this.tvSharerRete = tvSharerRete;
    this.tvSharerTime = tvSharerTime;
    this.tvSharerTitle = tvSharerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSharerDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSharerDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the inflated root itself and
    // not the parent. Attachment happens separately below.
    View root = inflater.inflate(R.layout.adapter_sharer_dynamic, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSharerDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. If both tv_sharer_name and tv_sharer_time
    // are missing, the block exits at tv_sharer_name, since it is checked first.
    missingId: {
      id = R.id.iv_dynamic_arrow;
      ImageView ivDynamicArrow = rootView.findViewById(id);
      if (ivDynamicArrow == null) {
        break missingId;
      }

      id = R.id.line;
      ImageFilterView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.okr_sharer_head;
      ImageFilterView okrSharerHead = rootView.findViewById(id);
      if (okrSharerHead == null) {
        break missingId;
      }

      id = R.id.tv_sharer;
      TextView tvSharer = rootView.findViewById(id);
      if (tvSharer == null) {
        break missingId;
      }

      id = R.id.tv_sharer_content;
      TextView tvSharerContent = rootView.findViewById(id);
      if (tvSharerContent == null) {
        break missingId;
      }

      id = R.id.tv_sharer_name;
      TextView tvSharerName = rootView.findViewById(id);
      if (tvSharerName == null) {
        break missingId;
      }

      id = R.id.tv_sharer_rete;
      TextView tvSharerRete = rootView.findViewById(id);
      if (tvSharerRete == null) {
        break missingId;
      }

      id = R.id.tv_sharer_time;
      TextView tvSharerTime = rootView.findViewById(id);
      if (tvSharerTime == null) {
        break missingId;
      }

      id = R.id.tv_sharer_title;
      TextView tvSharerTitle = rootView.findViewById(id);
      if (tvSharerTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new AdapterSharerDynamicBinding((LinearLayout) rootView, ivDynamicArrow, line,
          okrSharerHead, tvSharer, tvSharerContent, tvSharerName, tvSharerRete, tvSharerTime,
          tvSharerTitle);
    }
    // Only reached by a break. id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
