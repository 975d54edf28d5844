/*
 * Caches the three child views of a department-user row, an avatar image view and two text views,
 * so an adapter can set them directly. inflate inflates the layout and passes the root to bind,
 * which looks each child up by id and throws NullPointerException naming the first absent one.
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

public final class AdapterDepartmentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private AdapterDepartmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDepartmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDepartmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the addView below decides; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_department_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDepartmentUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order head_img, tv_add, tv_name; the first null one breaks out with id
    // still holding its id.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new AdapterDepartmentUserBinding((ConstraintLayout) rootView, headImg, tvAdd, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
