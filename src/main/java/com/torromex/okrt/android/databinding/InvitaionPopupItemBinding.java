/*
 * Gives typed access to the views of the invitaion_popup_item layout under a ConstraintLayout
 * root. Either inflate method, or a direct call to bind with an existing view, produces an
 * instance. bind finds nine child views by id, stops at the first one absent, and takes the root
 * itself as invitaionPopupRl. The private constructor then stores all ten references once in final
 * fields, and getRoot returns the root.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class InvitaionPopupItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is also the object held in
   * invitaionPopupRl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView gouImg;

  @NonNull
  public final TextView invitaionPopupAlignNow;

  @NonNull
  public final TextView invitaionPopupDateTv;

  @NonNull
  public final TextView invitaionPopupIngore;

  /**
   * The same object as rootView, exposed publicly under the layout's own id for the root.
   */
  @NonNull
  public final ConstraintLayout invitaionPopupRl;

  @NonNull
  public final ImageFilterView invitaionPopupUserHeadImg;

  @NonNull
  public final TextView invitaionPopupUserNameTv;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after nine lookups succeeded and the root was cast.
   */
  private InvitaionPopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView gouImg,
      @NonNull TextView invitaionPopupAlignNow, @NonNull TextView invitaionPopupDateTv,
      @NonNull TextView invitaionPopupIngore, @NonNull ConstraintLayout invitaionPopupRl,
      @NonNull ImageFilterView invitaionPopupUserHeadImg,
      @NonNull TextView invitaionPopupUserNameTv, @NonNull ImageView ivTitleBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.gouImg = gouImg;
    this.invitaionPopupAlignNow = invitaionPopupAlignNow;
    this.invitaionPopupDateTv = invitaionPopupDateTv;
    this.invitaionPopupIngore = invitaionPopupIngore;
    this.invitaionPopupRl = invitaionPopupRl;
    this.invitaionPopupUserHeadImg = invitaionPopupUserHeadImg;
    this.invitaionPopupUserNameTv = invitaionPopupUserNameTv;
    this.ivTitleBg = ivTitleBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitaionPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitaionPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind. A requested attach happens
    // on the next lines, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.invitaion_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitaionPopupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id naming that view, so the exception after the block
    // reports the first absent view in this order. A view of the wrong class throws
    // ClassCastException on assignment instead.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.gou_img;
      ImageView gouImg = rootView.findViewById(id);
      if (gouImg == null) {
        break missingId;
      }

      id = R.id.invitaion_popup_align_now;
      TextView invitaionPopupAlignNow = rootView.findViewById(id);
      if (invitaionPopupAlignNow == null) {
        break missingId;
      }

      id = R.id.invitaion_popup_date_tv;
      TextView invitaionPopupDateTv = rootView.findViewById(id);
      if (invitaionPopupDateTv == null) {
        break missingId;
      }

      id = R.id.invitaion_popup_ingore;
      TextView invitaionPopupIngore = rootView.findViewById(id);
      if (invitaionPopupIngore == null) {
        break missingId;
      }

      // The root layout itself is the invitaion_popup_rl view.
      ConstraintLayout invitaionPopupRl = (ConstraintLayout) rootView;

      // The root needs no lookup or null check, so id still holds invitaion_popup_ingore until
      // this line updates it.
      id = R.id.invitaion_popup_user_head_img;
      ImageFilterView invitaionPopupUserHeadImg = rootView.findViewById(id);
      if (invitaionPopupUserHeadImg == null) {
        break missingId;
      }

      id = R.id.invitaion_popup_user_name_tv;
      TextView invitaionPopupUserNameTv = rootView.findViewById(id);
      if (invitaionPopupUserNameTv == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = rootView.findViewById(id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all nine lookups found their views. The root is passed twice, once as
      // rootView and once as invitaionPopupRl.
      return new InvitaionPopupItemBinding((ConstraintLayout) rootView, flTitle, gouImg,
          invitaionPopupAlignNow, invitaionPopupDateTv, invitaionPopupIngore, invitaionPopupRl,
          invitaionPopupUserHeadImg, invitaionPopupUserNameTv, ivTitleBg, tvTitle);
    }
    // Turns the failing id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
