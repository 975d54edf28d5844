/*
 * Gives typed, non-null access to the twelve child views of the okr_update_target_title_popup
 * layout, whose root must be a LinearLayout. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by id, and only when all are present does it call the
 * private constructor, which fills the final fields once. Callers then read the public fields
 * directly and use getRoot to place or show the tree.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class OkrUpdateTargetTitlePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivClearBg;

  @NonNull
  public final ImageView ivOrange;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayoutCompat llEtTitle;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText updateTitleContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it stores the references and checks nothing itself.
   */
  private OkrUpdateTargetTitlePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull ImageView ivAt, @NonNull ImageView ivBlue,
      @NonNull ImageView ivClearBg, @NonNull ImageView ivOrange, @NonNull ImageView ivRed,
      @NonNull LinearLayoutCompat llEtTitle, @NonNull LinearLayout llMenus,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvTitle,
      @NonNull EditText updateTitleContent) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.ivAt = ivAt;
    this.ivBlue = ivBlue;
    this.ivClearBg = ivClearBg;
    this.ivOrange = ivOrange;
    this.ivRed = ivRed;
    this.llEtTitle = llEtTitle;
    this.llMenus = llMenus;
    this.textInputLayout = textInputLayout;
    this.tvTitle = tvTitle;
    this.updateTitleContent = updateTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrUpdateTargetTitlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrUpdateTargetTitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attaching is left false and
    // done by hand below, so the returned view is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.okr_update_target_title_popup, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrUpdateTargetTitlePopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after any break it still names the view that failed;
    // lookups run in field order, so if both ca_cancel and complete are absent, only ca_cancel is
    // reported.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = rootView.findViewById(id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = rootView.findViewById(id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_clear_bg;
      ImageView ivClearBg = rootView.findViewById(id);
      if (ivClearBg == null) {
        break missingId;
      }

      id = R.id.iv_orange;
      ImageView ivOrange = rootView.findViewById(id);
      if (ivOrange == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.ll_et_title;
      LinearLayoutCompat llEtTitle = rootView.findViewById(id);
      if (llEtTitle == null) {
        break missingId;
      }

      id = R.id.ll_menus;
      LinearLayout llMenus = rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_title_content;
      EditText updateTitleContent = rootView.findViewById(id);
      if (updateTitleContent == null) {
        break missingId;
      }

      return new OkrUpdateTargetTitlePopupBinding((LinearLayout) rootView, caCancel, complete,
          ivAt, ivBlue, ivClearBg, ivOrange, ivRed, llEtTitle, llMenus, textInputLayout, tvTitle,
          updateTitleContent);
    }
    // The failing id is turned into its full resource name for the message, and the error surfaces
    // as a NullPointerException rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
