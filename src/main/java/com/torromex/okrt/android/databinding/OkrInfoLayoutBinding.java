/*
 * Gives typed access to the views of the okr_info_layout resource, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree from the layout and hands it to bind.
 * bind resolves twenty-three child views by id and passes them, with the root, into the private
 * constructor. The binding holds only final references, so it always points at the views of the
 * tree it was built from. A missing id makes bind throw a NullPointerException that names the
 * resource, and a view of another class at an id fails the typed assignment.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NoTouchRecyclerView;

public final class OkrInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same View object that was passed to
   * bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NoTouchRecyclerView, so the view at aligned_info_list must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView alignedInfoList;

  @NonNull
  public final FrameLayout flBgTarget;

  @NonNull
  public final ImageView ivBgTarget;

  @NonNull
  public final ImageView ivBgTargetAlign;

  @NonNull
  public final ImageView mainOkrItemXin;

  @NonNull
  public final LinearLayout okrDetailsAddLl;

  @NonNull
  public final TextView okrDetailsAddTv;

  @NonNull
  public final NoTouchRecyclerView okrDetailsItemAlignmentRecyc;

  @NonNull
  public final TextView okrDetailsItemContentTv;

  @NonNull
  public final ImageView okrDetailsItemLine1;

  /**
   * Declared as ImageFilterView, unlike the neighbouring line images, so the layout element at
   * okr_details_item_line2 must remain an ImageFilterView for bind to succeed.
   */
  @NonNull
  public final ImageFilterView okrDetailsItemLine2;

  @NonNull
  public final ImageView okrDetailsItemLine3;

  @NonNull
  public final ImageView okrDetailsItemLine4;

  @NonNull
  public final LinearLayout okrDetailsItemLineLl;

  @NonNull
  public final ImageFilterView okrDetailsItemTitleHeadImg;

  @NonNull
  public final TextView okrDetailsItemTitleTxtTv;

  @NonNull
  public final ImageView okrDetailsPrivate;

  @NonNull
  public final ImageView okrTargetPrivate;

  @NonNull
  public final TextView okrType;

  @NonNull
  public final LinearLayout rlAlignMe;

  @NonNull
  public final ConstraintLayout rlTarget;

  @NonNull
  public final ImageView toAlignMyImg;

  @NonNull
  public final TextView tvAlignObjKr;

  /**
   * Private, so instances come only from bind; every argument has already been checked non-null
   * there, and each is stored once in a final field.
   */
  private OkrInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoTouchRecyclerView alignedInfoList, @NonNull FrameLayout flBgTarget,
      @NonNull ImageView ivBgTarget, @NonNull ImageView ivBgTargetAlign,
      @NonNull ImageView mainOkrItemXin, @NonNull LinearLayout okrDetailsAddLl,
      @NonNull TextView okrDetailsAddTv,
      @NonNull NoTouchRecyclerView okrDetailsItemAlignmentRecyc,
      @NonNull TextView okrDetailsItemContentTv, @NonNull ImageView okrDetailsItemLine1,
      @NonNull ImageFilterView okrDetailsItemLine2, @NonNull ImageView okrDetailsItemLine3,
      @NonNull ImageView okrDetailsItemLine4, @NonNull LinearLayout okrDetailsItemLineLl,
      @NonNull ImageFilterView okrDetailsItemTitleHeadImg,
      @NonNull TextView okrDetailsItemTitleTxtTv, @NonNull ImageView okrDetailsPrivate,
      @NonNull ImageView okrTargetPrivate, @NonNull TextView okrType,
      @NonNull LinearLayout rlAlignMe, @NonNull ConstraintLayout rlTarget,
      @NonNull ImageView toAlignMyImg, @NonNull TextView tvAlignObjKr) {
    this.rootView = rootView;
    this.alignedInfoList = alignedInfoList;
    this.flBgTarget = flBgTarget;
    this.ivBgTarget = ivBgTarget;
    this.ivBgTargetAlign = ivBgTargetAlign;
    this.mainOkrItemXin = mainOkrItemXin;
    this.okrDetailsAddLl = okrDetailsAddLl;
    this.okrDetailsAddTv = okrDetailsAddTv;
    this.okrDetailsItemAlignmentRecyc = okrDetailsItemAlignmentRecyc;
    this.okrDetailsItemContentTv = okrDetailsItemContentTv;
    this.okrDetailsItemLine1 = okrDetailsItemLine1;
    this.okrDetailsItemLine2 = okrDetailsItemLine2;
    this.okrDetailsItemLine3 = okrDetailsItemLine3;
    this.okrDetailsItemLine4 = okrDetailsItemLine4;
    this.okrDetailsItemLineLl = okrDetailsItemLineLl;
    this.okrDetailsItemTitleHeadImg = okrDetailsItemTitleHeadImg;
    this.okrDetailsItemTitleTxtTv = okrDetailsItemTitleTxtTv;
    this.okrDetailsPrivate = okrDetailsPrivate;
    this.okrTargetPrivate = okrTargetPrivate;
    this.okrType = okrType;
    this.rlAlignMe = rlAlignMe;
    this.rlTarget = rlTarget;
    this.toAlignMyImg = toAlignMyImg;
    this.tvAlignObjKr = tvAlignObjKr;
  }

  /**
   * Returns the LinearLayout stored at construction, with the narrowed return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params, and the
   * view is not attached anywhere.
   */
  @NonNull
  public static OkrInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException before any binding is made.
   */
  @NonNull
  public static OkrInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent, with layout params from parent when one is given; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.okr_info_layout, parent, false);
    // Adding after inflation keeps root as the layout root, which bind then casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child from rootView by id, searching rootView and its descendants;
   * rootView must be the layout's LinearLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static OkrInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // skipping the constructor call and reaching the throw below.
    missingId: {
      // id is assigned before each lookup so that, after a break, it identifies exactly the view
      // that was not found.
      id = R.id.aligned_info_list;
      NoTouchRecyclerView alignedInfoList = rootView.findViewById(id);
      // Checks run in the order written, so only the first missing view is reported: if both
      // fl_bg_target and okr_type were absent, the message would name fl_bg_target.
      if (alignedInfoList == null) {
        break missingId;
      }

      id = R.id.fl_bg_target;
      FrameLayout flBgTarget = rootView.findViewById(id);
      if (flBgTarget == null) {
        break missingId;
      }

      id = R.id.iv_bg_target;
      ImageView ivBgTarget = rootView.findViewById(id);
      if (ivBgTarget == null) {
        break missingId;
      }

      id = R.id.iv_bg_target_align;
      ImageView ivBgTargetAlign = rootView.findViewById(id);
      if (ivBgTargetAlign == null) {
        break missingId;
      }

      id = R.id.main_okr_item_xin;
      ImageView mainOkrItemXin = rootView.findViewById(id);
      if (mainOkrItemXin == null) {
        break missingId;
      }

      id = R.id.okr_details_add_ll;
      LinearLayout okrDetailsAddLl = rootView.findViewById(id);
      if (okrDetailsAddLl == null) {
        break missingId;
      }

      id = R.id.okr_details_add_tv;
      TextView okrDetailsAddTv = rootView.findViewById(id);
      if (okrDetailsAddTv == null) {
        break missingId;
      }

      id = R.id.okr_details_item_alignment_recyc;
      NoTouchRecyclerView okrDetailsItemAlignmentRecyc = rootView.findViewById(id);
      if (okrDetailsItemAlignmentRecyc == null) {
        break missingId;
      }

      id = R.id.okr_details_item_content_tv;
      TextView okrDetailsItemContentTv = rootView.findViewById(id);
      if (okrDetailsItemContentTv == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line1;
      ImageView okrDetailsItemLine1 = rootView.findViewById(id);
      if (okrDetailsItemLine1 == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line2;
      ImageFilterView okrDetailsItemLine2 = rootView.findViewById(id);
      if (okrDetailsItemLine2 == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line3;
      ImageView okrDetailsItemLine3 = rootView.findViewById(id);
      if (okrDetailsItemLine3 == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line4;
      ImageView okrDetailsItemLine4 = rootView.findViewById(id);
      if (okrDetailsItemLine4 == null) {
        break missingId;
      }

      id = R.id.okr_details_item_line_ll;
      LinearLayout okrDetailsItemLineLl = rootView.findViewById(id);
      if (okrDetailsItemLineLl == null) {
        break missingId;
      }

      id = R.id.okr_details_item_title_head_img;
      ImageFilterView okrDetailsItemTitleHeadImg = rootView.findViewById(id);
      if (okrDetailsItemTitleHeadImg == null) {
        break missingId;
      }

      id = R.id.okr_details_item_title_txt_tv;
      TextView okrDetailsItemTitleTxtTv = rootView.findViewById(id);
      if (okrDetailsItemTitleTxtTv == null) {
        break missingId;
      }

      id = R.id.okr_details_private;
      ImageView okrDetailsPrivate = rootView.findViewById(id);
      if (okrDetailsPrivate == null) {
        break missingId;
      }

      id = R.id.okr_target_private;
      ImageView okrTargetPrivate = rootView.findViewById(id);
      if (okrTargetPrivate == null) {
        break missingId;
      }

      id = R.id.okr_type;
      TextView okrType = rootView.findViewById(id);
      if (okrType == null) {
        break missingId;
      }

      id = R.id.rl_align_me;
      LinearLayout rlAlignMe = rootView.findViewById(id);
      if (rlAlignMe == null) {
        break missingId;
      }

      id = R.id.rl_target;
      ConstraintLayout rlTarget = rootView.findViewById(id);
      if (rlTarget == null) {
        break missingId;
      }

      id = R.id.to_align_my_img;
      ImageView toAlignMyImg = rootView.findViewById(id);
      if (toAlignMyImg == null) {
        break missingId;
      }

      id = R.id.tv_align_obj_kr;
      TextView tvAlignObjKr = rootView.findViewById(id);
      if (tvAlignObjKr == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new OkrInfoLayoutBinding((LinearLayout) rootView, alignedInfoList, flBgTarget,
          ivBgTarget, ivBgTargetAlign, mainOkrItemXin, okrDetailsAddLl, okrDetailsAddTv,
          okrDetailsItemAlignmentRecyc, okrDetailsItemContentTv, okrDetailsItemLine1,
          okrDetailsItemLine2, okrDetailsItemLine3, okrDetailsItemLine4, okrDetailsItemLineLl,
          okrDetailsItemTitleHeadImg, okrDetailsItemTitleTxtTv, okrDetailsPrivate,
          okrTargetPrivate, okrType, rlAlignMe, rlTarget, toAlignMyImg, tvAlignObjKr);
    }
    // Turns the numeric id into its full resource name, including package, type and entry, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
