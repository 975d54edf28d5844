/*
 * Gives typed access to seven child views of performance_index_import_default_recycle_item, a
 * layout rooted in a ConstraintLayout. inflate builds the hierarchy and hands its root to bind.
 * bind resolves each id in order and throws a NullPointerException naming the first absent one.
 * Otherwise it passes all seven to the private constructor, and getRoot returns that
 * ConstraintLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceIndexImportDefaultRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Though named like a plain text view, it is typed SuperTextView, so the tv_business_type view
   * in the layout must be of that class.
   */
  @NonNull
  public final SuperTextView tvBusinessType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SuperTextView tvType;

  @NonNull
  public final View vLine;

  /**
   * Plain View type; bind accepts any view class with id v_tag.
   */
  @NonNull
  public final View vTag;

  private PerformanceIndexImportDefaultRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull SuperTextView tvBusinessType,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle, @NonNull SuperTextView tvType,
      @NonNull View vLine, @NonNull View vTag) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvBusinessType = tvBusinessType;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vLine = vLine;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceIndexImportDefaultRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceIndexImportDefaultRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only uses parent for layout params; the explicit
    // addView then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.performance_index_import_default_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceIndexImportDefaultRecycleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // If the layout lacks tv_type, the first four lookups succeed, id equals R.id.tv_type at the
    // break, and v_line and v_tag are never checked.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      SuperTextView tvBusinessType = rootView.findViewById(id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // The declared SuperTextView type drives findViewById's generic result, so a plain TextView
      // with id tv_type fails here with ClassCastException instead of reaching the null check.
      SuperTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      return new PerformanceIndexImportDefaultRecycleItemBinding((ConstraintLayout) rootView,
          ivSelect, tvBusinessType, tvDetail, tvTitle, tvType, vLine, vTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
