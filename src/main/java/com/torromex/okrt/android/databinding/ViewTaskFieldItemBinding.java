/*
 * Gives typed access to a task field row rooted at a ConstraintLayout, covering an icon, two
 * custom RecyclerView subclasses, a RichEditor and two text views. bind casts the root first and
 * reuses it as clItem, then finds the other six children by ID before constructing the binding.
 * inflate only creates the view tree and hands its root to bind.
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

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.NoTouchRecyclerView;
import com.torromex.okrt.android.view.richeditor.RichEditor;

public final class ViewTaskFieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through clItem, such as visibility or
   * padding, apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView iconField;

  @NonNull
  public final NestedRecycleview rvAnnex;

  @NonNull
  public final NoTouchRecyclerView rvFields;

  @NonNull
  public final RichEditor tvContent;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFieldValue;

  private ViewTaskFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView iconField,
      @NonNull NestedRecycleview rvAnnex, @NonNull NoTouchRecyclerView rvFields,
      @NonNull RichEditor tvContent, @NonNull TextView tvFieldName,
      @NonNull TextView tvFieldValue) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.iconField = iconField;
    this.rvAnnex = rvAnnex;
    this.rvFields = rvFields;
    this.tvContent = tvContent;
    this.tvFieldName = tvFieldName;
    this.tvFieldValue = tvFieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because clItem is cast before any lookup, a root that is not a ConstraintLayout throws
   * ClassCastException even when every child ID is present. Otherwise a missing child ends in the
   * NullPointerException below.
   */
  @NonNull
  public static ViewTaskFieldItemBinding bind(@NonNull View rootView) {
    // The root layout doubles as the clItem view
    ConstraintLayout clItem = (ConstraintLayout)rootView;

    int id;
    missingId: {
      // Lookups stop at the first null and leave id on the missing view. A found view of an
      // incompatible class throws ClassCastException at its assignment instead.
      id = R.id.icon_field;
      ImageView iconField = rootView.findViewById(id);
      if (iconField == null) {
        break missingId;
      }

      id = R.id.rv_annex;
      NestedRecycleview rvAnnex = rootView.findViewById(id);
      if (rvAnnex == null) {
        break missingId;
      }

      id = R.id.rv_fields;
      NoTouchRecyclerView rvFields = rootView.findViewById(id);
      if (rvFields == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The view under tv_content must be a RichEditor or a subclass of it.
      RichEditor tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = rootView.findViewById(id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tv_field_value;
      TextView tvFieldValue = rootView.findViewById(id);
      if (tvFieldValue == null) {
        break missingId;
      }

      // rootView is cast a second time and is the same object as clItem, so two constructor
      // arguments share one view.
      return new ViewTaskFieldItemBinding((ConstraintLayout) rootView, clItem, iconField, rvAnnex,
          rvFields, tvContent, tvFieldName, tvFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
