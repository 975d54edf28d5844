/*
 * Binds the views of the dialog_visible_permission layout to typed final fields so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up twenty-five views by id in a fixed order and passes them, with the
 * root cast to LinearLayout, to the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource, so an instance exists only with
 * every field filled. The object keeps no other state and does nothing after construction.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogVisiblePermissionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout, so a root of any other type
   * ends in a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from the bind lookup with the
   * matching R.id. None is ever null, because bind throws before constructing when any lookup
   * fails.
   */
  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView caDone;

  @NonNull
  public final TextView caTitle;

  @NonNull
  public final CheckedTextView ctvPart;

  @NonNull
  public final CheckedTextView ctvPrivate;

  @NonNull
  public final CheckedTextView ctvPublic;

  @NonNull
  public final TextView defineSelected;

  @NonNull
  public final ImageView ivDepartHeadCheck;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivSelfCheck;

  /**
   * Declared as Switch, as is ivTopChildCheck, while the neighbouring iv fields are ImageView. The
   * view under this id in the layout must therefore be a Switch, or the assignment of the
   * findViewById result in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch ivSelfChildCheck;

  @NonNull
  public final ImageView ivTopCheck;

  @NonNull
  public final Switch ivTopChildCheck;

  /**
   * line1 to line3 are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llCustomRange;

  @NonNull
  public final LinearLayout llPartlyVisible;

  @NonNull
  public final RelativeLayout rlDepartHead;

  @NonNull
  public final RelativeLayout rlSelfCheck;

  @NonNull
  public final RelativeLayout rlSelfChildSee;

  @NonNull
  public final RelativeLayout rlTopChildSee;

  @NonNull
  public final RelativeLayout rlTopSee;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores the references.
   */
  private DialogVisiblePermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView caDone, @NonNull TextView caTitle, @NonNull CheckedTextView ctvPart,
      @NonNull CheckedTextView ctvPrivate, @NonNull CheckedTextView ctvPublic,
      @NonNull TextView defineSelected, @NonNull ImageView ivDepartHeadCheck,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull ImageView ivSelfCheck, @NonNull Switch ivSelfChildCheck,
      @NonNull ImageView ivTopCheck, @NonNull Switch ivTopChildCheck, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llCustomRange,
      @NonNull LinearLayout llPartlyVisible, @NonNull RelativeLayout rlDepartHead,
      @NonNull RelativeLayout rlSelfCheck, @NonNull RelativeLayout rlSelfChildSee,
      @NonNull RelativeLayout rlTopChildSee, @NonNull RelativeLayout rlTopSee) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.caDone = caDone;
    this.caTitle = caTitle;
    this.ctvPart = ctvPart;
    this.ctvPrivate = ctvPrivate;
    this.ctvPublic = ctvPublic;
    this.defineSelected = defineSelected;
    this.ivDepartHeadCheck = ivDepartHeadCheck;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivSelfCheck = ivSelfCheck;
    this.ivSelfChildCheck = ivSelfChildCheck;
    this.ivTopCheck = ivTopCheck;
    this.ivTopChildCheck = ivTopChildCheck;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llCustomRange = llCustomRange;
    this.llPartlyVisible = llPartlyVisible;
    this.rlDepartHead = rlDepartHead;
    this.rlSelfCheck = rlSelfCheck;
    this.rlSelfChildSee = rlSelfChildSee;
    this.rlTopChildSee = rlTopChildSee;
    this.rlTopSee = rlTopSee;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * the caller places getRoot in a hierarchy or dialog itself.
   */
  @NonNull
  public static DialogVisiblePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false so that it returns the layout root
   * rather than the parent. When attachment is asked for, addView does it afterwards; otherwise
   * parent only supplies layout params. With attachToParent true, parent has to be non-null, since
   * it is dereferenced.
   */
  @NonNull
  public static DialogVisiblePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_visible_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in declaration order. id always holds the id of the lookup
   * in progress, so when one fails, the labelled block is left with id pointing at that view.
   * Example: if ca_done is absent, caCancel is found, the second lookup returns null, and the
   * exception names the ca_done resource; later ids are never checked.
   */
  @NonNull
  public static DialogVisiblePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.ca_done;
      TextView caDone = rootView.findViewById(id);
      if (caDone == null) {
        break missingId;
      }

      id = R.id.ca_title;
      TextView caTitle = rootView.findViewById(id);
      if (caTitle == null) {
        break missingId;
      }

      id = R.id.ctv_part;
      CheckedTextView ctvPart = rootView.findViewById(id);
      if (ctvPart == null) {
        break missingId;
      }

      id = R.id.ctv_private;
      CheckedTextView ctvPrivate = rootView.findViewById(id);
      if (ctvPrivate == null) {
        break missingId;
      }

      id = R.id.ctv_public;
      CheckedTextView ctvPublic = rootView.findViewById(id);
      if (ctvPublic == null) {
        break missingId;
      }

      id = R.id.define_selected;
      TextView defineSelected = rootView.findViewById(id);
      if (defineSelected == null) {
        break missingId;
      }

      id = R.id.iv_depart_head_check;
      ImageView ivDepartHeadCheck = rootView.findViewById(id);
      if (ivDepartHeadCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_self_check;
      ImageView ivSelfCheck = rootView.findViewById(id);
      if (ivSelfCheck == null) {
        break missingId;
      }

      id = R.id.iv_self_child_check;
      Switch ivSelfChildCheck = rootView.findViewById(id);
      if (ivSelfChildCheck == null) {
        break missingId;
      }

      id = R.id.iv_top_check;
      ImageView ivTopCheck = rootView.findViewById(id);
      if (ivTopCheck == null) {
        break missingId;
      }

      id = R.id.iv_top_child_check;
      Switch ivTopChildCheck = rootView.findViewById(id);
      if (ivTopChildCheck == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_custom_range;
      LinearLayout llCustomRange = rootView.findViewById(id);
      if (llCustomRange == null) {
        break missingId;
      }

      id = R.id.ll_partly_visible;
      LinearLayout llPartlyVisible = rootView.findViewById(id);
      if (llPartlyVisible == null) {
        break missingId;
      }

      id = R.id.rl_depart_head;
      RelativeLayout rlDepartHead = rootView.findViewById(id);
      if (rlDepartHead == null) {
        break missingId;
      }

      id = R.id.rl_self_check;
      RelativeLayout rlSelfCheck = rootView.findViewById(id);
      if (rlSelfCheck == null) {
        break missingId;
      }

      id = R.id.rl_self_child_see;
      RelativeLayout rlSelfChildSee = rootView.findViewById(id);
      if (rlSelfChildSee == null) {
        break missingId;
      }

      id = R.id.rl_top_child_see;
      RelativeLayout rlTopChildSee = rootView.findViewById(id);
      if (rlTopChildSee == null) {
        break missingId;
      }

      id = R.id.rl_top_see;
      RelativeLayout rlTopSee = rootView.findViewById(id);
      if (rlTopSee == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new DialogVisiblePermissionBinding((LinearLayout) rootView, caCancel, caDone, caTitle,
          ctvPart, ctvPrivate, ctvPublic, defineSelected, ivDepartHeadCheck, ivIcon1, ivIcon2,
          ivIcon3, ivSelfCheck, ivSelfChildCheck, ivTopCheck, ivTopChildCheck, line1, line2, line3,
          llCustomRange, llPartlyVisible, rlDepartHead, rlSelfCheck, rlSelfChildSee, rlTopChildSee,
          rlTopSee);
    }
    // getResourceName turns the failing int id into its full resource name for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
