/*
 * Holds typed references to the nine views of the item_add_okr_kr layout under its
 * ConstraintLayout root, so callers reach them through fields instead of repeated lookups. A
 * caller can call inflate, which builds the layout from R.layout.item_add_okr_kr and hands the
 * root to bind. A caller can also call bind directly on a view it has already inflated. bind
 * resolves each id in a fixed order and builds the object only once every lookup succeeds. The
 * first id that finds nothing ends the process with a NullPointerException that names that id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemAddOkrKrBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsCheckPk1;

  @NonNull
  public final ConstraintLayout detailsConPk1;

  @NonNull
  public final EditText detailsKrContent;

  @NonNull
  public final TextView detailsTvPk1;

  @NonNull
  public final TextView detailsTvPk2;

  @NonNull
  public final ImageView ivDeleteKr;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView krIndex;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemAddOkrKrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsCheckPk1, @NonNull ConstraintLayout detailsConPk1,
      @NonNull EditText detailsKrContent, @NonNull TextView detailsTvPk1,
      @NonNull TextView detailsTvPk2, @NonNull ImageView ivDeleteKr, @NonNull ImageView ivDrag,
      @NonNull TextView krIndex, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.detailsCheckPk1 = detailsCheckPk1;
    this.detailsConPk1 = detailsConPk1;
    this.detailsKrContent = detailsKrContent;
    this.detailsTvPk1 = detailsTvPk1;
    this.detailsTvPk2 = detailsTvPk2;
    this.ivDeleteKr = ivDeleteKr;
    this.ivDrag = ivDrag;
    this.krIndex = krIndex;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddOkrKrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams, so they
    // stay unresolved until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOkrKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself rather
    // than the parent, while the parent still supplies LayoutParams. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_add_okr_kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddOkrKrBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below. id always holds
    // the last id tried, so the message names the missing view. When several views are missing,
    // the first one in this order is the one reported.
    missingId: {
      id = R.id.details_check_pk1;
      TextView detailsCheckPk1 = rootView.findViewById(id);
      if (detailsCheckPk1 == null) {
        break missingId;
      }

      id = R.id.details_con_pk1;
      ConstraintLayout detailsConPk1 = rootView.findViewById(id);
      if (detailsConPk1 == null) {
        break missingId;
      }

      id = R.id.details_kr_content;
      EditText detailsKrContent = rootView.findViewById(id);
      if (detailsKrContent == null) {
        break missingId;
      }

      id = R.id.details_tv_pk1;
      TextView detailsTvPk1 = rootView.findViewById(id);
      if (detailsTvPk1 == null) {
        break missingId;
      }

      id = R.id.details_tv_pk2;
      TextView detailsTvPk2 = rootView.findViewById(id);
      if (detailsTvPk2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_kr;
      ImageView ivDeleteKr = rootView.findViewById(id);
      if (ivDeleteKr == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.kr_index;
      TextView krIndex = rootView.findViewById(id);
      if (krIndex == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemAddOkrKrBinding((ConstraintLayout) rootView, detailsCheckPk1, detailsConPk1,
          detailsKrContent, detailsTvPk1, detailsTvPk2, ivDeleteKr, ivDrag, krIndex, textInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // details_kr_content is reported by that name rather than as an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
