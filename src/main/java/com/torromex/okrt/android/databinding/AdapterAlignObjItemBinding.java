/*
 * Gives typed access to the views of the adapter_align_obj_item layout, rooted at a
 * ConstraintLayout. bind resolves six children by id in field order and also exposes the root
 * itself as objItem, so objItem and getRoot return the same view. Inflation goes through bind as
 * well, and a missing child aborts with a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdapterAlignObjItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTarget;

  @NonNull
  public final NestedRecycleview krRecycle;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout objItem;

  @NonNull
  public final TextView okrName;

  @NonNull
  public final ImageView okrShow;

  @NonNull
  public final TextView okrType;

  /**
   * Private; reached only from bind, with every argument already null-checked or cast.
   */
  private AdapterAlignObjItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgTarget, @NonNull NestedRecycleview krRecycle,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout objItem, @NonNull TextView okrName,
      @NonNull ImageView okrShow, @NonNull TextView okrType) {
    this.rootView = rootView;
    this.ivBgTarget = ivBgTarget;
    this.krRecycle = krRecycle;
    this.llTitle = llTitle;
    this.objItem = objItem;
    this.okrName = okrName;
    this.okrShow = okrShow;
    this.okrType = okrType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlignObjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlignObjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the return value as the inflated root,
    // which bind needs.
    View root = inflater.inflate(R.layout.adapter_align_obj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlignObjItemBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the view that
    // failed. For example, a missing okr_show is reported by name even though okr_name was found.
    missingId: {
      id = R.id.iv_bg_target;
      ImageView ivBgTarget = rootView.findViewById(id);
      if (ivBgTarget == null) {
        break missingId;
      }

      id = R.id.kr_recycle;
      NestedRecycleview krRecycle = rootView.findViewById(id);
      if (krRecycle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is the objItem view. If the root is
      // not a ConstraintLayout, the cast throws ClassCastException before okr_name and the later
      // ids are searched.
      ConstraintLayout objItem = (ConstraintLayout) rootView;

      id = R.id.okr_name;
      TextView okrName = rootView.findViewById(id);
      if (okrName == null) {
        break missingId;
      }

      id = R.id.okr_show;
      ImageView okrShow = rootView.findViewById(id);
      if (okrShow == null) {
        break missingId;
      }

      id = R.id.okr_type;
      TextView okrType = rootView.findViewById(id);
      if (okrType == null) {
        break missingId;
      }

      return new AdapterAlignObjItemBinding((ConstraintLayout) rootView, ivBgTarget, krRecycle,
          llTitle, objItem, okrName, okrShow, okrType);
    }
    // Reached only through a break, with id still set to the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
