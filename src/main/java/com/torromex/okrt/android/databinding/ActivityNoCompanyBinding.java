/*
 * Binds the activity_no_company layout and exposes its two text views as final fields. inflate
 * builds the tree, and bind looks up join_info and then nca_create_now. bind throws a
 * NullPointerException naming the first one not found. The root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityNoCompanyBinding implements ViewBinding {
  /**
   * 跟视图
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 加入公司说明
   */
  @NonNull
  public final TextView joinInfo;

  /**
   * 新建公司
   */
  @NonNull
  public final TextView ncaCreateNow;

  private ActivityNoCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView joinInfo,
      @NonNull TextView ncaCreateNow) {
    this.rootView = rootView;
    this.joinInfo = joinInfo;
    this.ncaCreateNow = ncaCreateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_company, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.join_info;
      TextView joinInfo = rootView.findViewById(id);
      if (joinInfo == null) {
        break missingId;
      }

      id = R.id.nca_create_now;
      TextView ncaCreateNow = rootView.findViewById(id);
      if (ncaCreateNow == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, so neither field can hold null.
      return new ActivityNoCompanyBinding((ConstraintLayout) rootView, joinInfo, ncaCreateNow);
    }
    // With only two lookups, id here is either join_info or nca_create_now, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
