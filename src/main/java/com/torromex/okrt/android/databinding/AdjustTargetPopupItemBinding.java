/*
 * Wraps the adjust_target_popup_item layout. Its ConstraintLayout root also serves as
 * adjustTargetSelectRl, alongside a head image, a NestedRecycleview named krRecycle and two text
 * views for the user's name and department. inflate builds the view tree, using the parent only
 * for layout parameters, attaches it if asked and hands the root to bind. bind resolves four
 * children by id in a fixed order and stops at the first one that is absent, so a binding exists
 * only when every field is non-null.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdjustTargetPopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout adjustTargetSelectRl;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final NestedRecycleview krRecycle;

  @NonNull
  public final TextView userDepartment;

  @NonNull
  public final TextView userName;

  private AdjustTargetPopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adjustTargetSelectRl, @NonNull ImageFilterView headImg,
      @NonNull NestedRecycleview krRecycle, @NonNull TextView userDepartment,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.adjustTargetSelectRl = adjustTargetSelectRl;
    this.headImg = headImg;
    this.krRecycle = krRecycle;
    this.userDepartment = userDepartment;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustTargetPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustTargetPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. A true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.adjust_target_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustTargetPopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup happens here, so this cast runs before any search. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      ConstraintLayout adjustTargetSelectRl = (ConstraintLayout) rootView;

      // Lookups run in the order head_img, kr_recycle, user_department, user_name. If two views
      // are missing, only the first in this order is reported.
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.kr_recycle;
      NestedRecycleview krRecycle = rootView.findViewById(id);
      if (krRecycle == null) {
        break missingId;
      }

      id = R.id.user_department;
      TextView userDepartment = rootView.findViewById(id);
      if (userDepartment == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new AdjustTargetPopupItemBinding((ConstraintLayout) rootView, adjustTargetSelectRl,
          headImg, krRecycle, userDepartment, userName);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
