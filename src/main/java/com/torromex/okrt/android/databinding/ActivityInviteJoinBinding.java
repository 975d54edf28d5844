/*
 * Binds the views of R.layout.activity_invite_join, whose root is a LinearLayout, to final typed
 * fields. The back text, the ViewSwitcher, the share_link_ and share_qr_ views and the two swith2
 * images are all looked up from that one root, so each must sit somewhere in its tree, at any
 * depth. inflate builds the tree and then calls bind. bind either returns a complete instance or
 * throws, and never returns one that is partly filled. After that the object only hands out the
 * stored references and the root.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityInviteJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ijaBack;

  /**
   * Only the reference is kept; a ViewSwitcher shows one child at a time, and nothing here chooses
   * which child is shown.
   */
  @NonNull
  public final ViewSwitcher ijaViewswitcher;

  @NonNull
  public final TextView shareLinkCompany;

  @NonNull
  public final TextView shareLinkCopy;

  /**
   * Declared as ImageFilterView, so the view with id share_link_headImg must be of that class;
   * findViewById casts to the declared local type, and any other class would fail in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView shareLinkHeadImg;

  @NonNull
  public final TextView shareLinkInfo;

  @NonNull
  public final TextView shareLinkShare;

  @NonNull
  public final TextView shareLinkUserPosition;

  @NonNull
  public final TextView shareLinkUsername;

  @NonNull
  public final TextView shareQrCompany;

  @NonNull
  public final ImageFilterView shareQrHeadIm;

  @NonNull
  public final ImageView shareQrQr;

  @NonNull
  public final TextView shareQrSave;

  @NonNull
  public final TextView shareQrShare;

  @NonNull
  public final TextView shareQrUserPosition;

  @NonNull
  public final TextView shareQrUsername;

  @NonNull
  public final ImageView swith2link;

  @NonNull
  public final ImageView swith2qr;

  /**
   * Reached only from bind after all nineteen lookups succeed, so no field is ever null.
   */
  private ActivityInviteJoinBinding(@NonNull LinearLayout rootView, @NonNull TextView ijaBack,
      @NonNull ViewSwitcher ijaViewswitcher, @NonNull TextView shareLinkCompany,
      @NonNull TextView shareLinkCopy, @NonNull ImageFilterView shareLinkHeadImg,
      @NonNull TextView shareLinkInfo, @NonNull TextView shareLinkShare,
      @NonNull TextView shareLinkUserPosition, @NonNull TextView shareLinkUsername,
      @NonNull TextView shareQrCompany, @NonNull ImageFilterView shareQrHeadIm,
      @NonNull ImageView shareQrQr, @NonNull TextView shareQrSave, @NonNull TextView shareQrShare,
      @NonNull TextView shareQrUserPosition, @NonNull TextView shareQrUsername,
      @NonNull ImageView swith2link, @NonNull ImageView swith2qr) {
    this.rootView = rootView;
    this.ijaBack = ijaBack;
    this.ijaViewswitcher = ijaViewswitcher;
    this.shareLinkCompany = shareLinkCompany;
    this.shareLinkCopy = shareLinkCopy;
    this.shareLinkHeadImg = shareLinkHeadImg;
    this.shareLinkInfo = shareLinkInfo;
    this.shareLinkShare = shareLinkShare;
    this.shareLinkUserPosition = shareLinkUserPosition;
    this.shareLinkUsername = shareLinkUsername;
    this.shareQrCompany = shareQrCompany;
    this.shareQrHeadIm = shareQrHeadIm;
    this.shareQrQr = shareQrQr;
    this.shareQrSave = shareQrSave;
    this.shareQrShare = shareQrShare;
    this.shareQrUserPosition = shareQrUserPosition;
    this.shareQrUsername = shareQrUsername;
    this.swith2link = swith2link;
    this.swith2qr = swith2qr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityInviteJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and uses parent only for layout params; the attach is
    // done by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteJoinBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and kept on a break, so after the block it holds the first
    // missing view's id; lookups run in the listed order, and a later missing view goes unreported
    // while an earlier one is absent.
    int id;
    missingId: {
      id = R.id.ija_back;
      // findViewById checks the root itself first and then walks its children depth first,
      // returning the first match, so a second view with the same id deeper in the tree is never
      // seen.
      TextView ijaBack = rootView.findViewById(id);
      if (ijaBack == null) {
        break missingId;
      }

      id = R.id.ija_viewswitcher;
      ViewSwitcher ijaViewswitcher = rootView.findViewById(id);
      if (ijaViewswitcher == null) {
        break missingId;
      }

      id = R.id.share_link_company;
      TextView shareLinkCompany = rootView.findViewById(id);
      if (shareLinkCompany == null) {
        break missingId;
      }

      id = R.id.share_link_copy;
      TextView shareLinkCopy = rootView.findViewById(id);
      if (shareLinkCopy == null) {
        break missingId;
      }

      // Written with mixed case as share_link_headImg, unlike the other ids here; the lookup only
      // succeeds if the layout uses exactly that spelling.
      id = R.id.share_link_headImg;
      ImageFilterView shareLinkHeadImg = rootView.findViewById(id);
      if (shareLinkHeadImg == null) {
        break missingId;
      }

      id = R.id.share_link_info;
      TextView shareLinkInfo = rootView.findViewById(id);
      if (shareLinkInfo == null) {
        break missingId;
      }

      id = R.id.share_link_share;
      TextView shareLinkShare = rootView.findViewById(id);
      if (shareLinkShare == null) {
        break missingId;
      }

      id = R.id.share_link_user_position;
      TextView shareLinkUserPosition = rootView.findViewById(id);
      if (shareLinkUserPosition == null) {
        break missingId;
      }

      id = R.id.share_link_username;
      TextView shareLinkUsername = rootView.findViewById(id);
      if (shareLinkUsername == null) {
        break missingId;
      }

      id = R.id.share_qr_company;
      TextView shareQrCompany = rootView.findViewById(id);
      if (shareQrCompany == null) {
        break missingId;
      }

      id = R.id.share_qr_head_im;
      ImageFilterView shareQrHeadIm = rootView.findViewById(id);
      if (shareQrHeadIm == null) {
        break missingId;
      }

      id = R.id.share_qr_qr;
      ImageView shareQrQr = rootView.findViewById(id);
      if (shareQrQr == null) {
        break missingId;
      }

      id = R.id.share_qr_save;
      TextView shareQrSave = rootView.findViewById(id);
      if (shareQrSave == null) {
        break missingId;
      }

      id = R.id.share_qr_share;
      TextView shareQrShare = rootView.findViewById(id);
      if (shareQrShare == null) {
        break missingId;
      }

      id = R.id.share_qr_user_position;
      TextView shareQrUserPosition = rootView.findViewById(id);
      if (shareQrUserPosition == null) {
        break missingId;
      }

      id = R.id.share_qr_username;
      TextView shareQrUsername = rootView.findViewById(id);
      if (shareQrUsername == null) {
        break missingId;
      }

      id = R.id.swith2link;
      ImageView swith2link = rootView.findViewById(id);
      if (swith2link == null) {
        break missingId;
      }

      id = R.id.swith2qr;
      ImageView swith2qr = rootView.findViewById(id);
      if (swith2qr == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all the lookups have already passed.
      return new ActivityInviteJoinBinding((LinearLayout) rootView, ijaBack, ijaViewswitcher,
          shareLinkCompany, shareLinkCopy, shareLinkHeadImg, shareLinkInfo, shareLinkShare,
          shareLinkUserPosition, shareLinkUsername, shareQrCompany, shareQrHeadIm, shareQrQr,
          shareQrSave, shareQrShare, shareQrUserPosition, shareQrUsername, swith2link, swith2qr);
    }
    // Gives the id's package:type/entry resource name, so if share_qr_save were absent the message
    // would end in id/share_qr_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
