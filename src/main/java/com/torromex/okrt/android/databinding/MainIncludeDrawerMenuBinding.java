/*
 * Binds the main_include_drawer_menu layout, a RelativeLayout root with seventeen required
 * children: twelve TextViews, three ImageViews, an ImageFilterView and a RecyclerView. Both
 * inflate overloads end in bind, which searches the tree for each id in alphabetical order of the
 * id names. bind then either passes every found view to the private constructor or throws, naming
 * the first id it could not find. The binding keeps only these references and sets no text, image,
 * listener or adapter on any of them.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class MainIncludeDrawerMenuBinding implements ViewBinding {
  /**
   * The root as passed to bind; getRoot returns it, and it is not one of the seventeen looked-up
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoFreePlan;

  @NonNull
  public final TextView menuApplyHistory;

  @NonNull
  public final TextView menuClassroomTv;

  @NonNull
  public final TextView menuCompanySettle;

  @NonNull
  public final TextView menuContactTv;

  @NonNull
  public final TextView menuGrowTv;

  @NonNull
  public final TextView menuHelpTv;

  @NonNull
  public final TextView menuInvitationTv;

  @NonNull
  public final TextView menuNoticeTv;

  @NonNull
  public final ImageView menuScanningImg;

  @NonNull
  public final ImageView menuSetImg;

  @NonNull
  public final TextView menuUserCompanyTv;

  /**
   * An ImageFilterView from the ConstraintLayout utils package, not a plain ImageView; the layout
   * must declare that type or a subclass under menu_user_head_img, or the typed lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView menuUserHeadImg;

  @NonNull
  public final TextView menuUserNameTv;

  /**
   * Distinct from tvVersion: both are required, under the separate ids menu_version_tv and
   * tv_version.
   */
  @NonNull
  public final TextView menuVersionTv;

  /**
   * Found but left unconfigured here; adapter and layout manager setup falls to the caller.
   */
  @NonNull
  public final RecyclerView recycCompany;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the seventeen children plus the root, in the same order bind resolves them; called only
   * from bind after each has been found non-null.
   */
  private MainIncludeDrawerMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoFreePlan, @NonNull TextView menuApplyHistory,
      @NonNull TextView menuClassroomTv, @NonNull TextView menuCompanySettle,
      @NonNull TextView menuContactTv, @NonNull TextView menuGrowTv, @NonNull TextView menuHelpTv,
      @NonNull TextView menuInvitationTv, @NonNull TextView menuNoticeTv,
      @NonNull ImageView menuScanningImg, @NonNull ImageView menuSetImg,
      @NonNull TextView menuUserCompanyTv, @NonNull ImageFilterView menuUserHeadImg,
      @NonNull TextView menuUserNameTv, @NonNull TextView menuVersionTv,
      @NonNull RecyclerView recycCompany, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivGoFreePlan = ivGoFreePlan;
    this.menuApplyHistory = menuApplyHistory;
    this.menuClassroomTv = menuClassroomTv;
    this.menuCompanySettle = menuCompanySettle;
    this.menuContactTv = menuContactTv;
    this.menuGrowTv = menuGrowTv;
    this.menuHelpTv = menuHelpTv;
    this.menuInvitationTv = menuInvitationTv;
    this.menuNoticeTv = menuNoticeTv;
    this.menuScanningImg = menuScanningImg;
    this.menuSetImg = menuSetImg;
    this.menuUserCompanyTv = menuUserCompanyTv;
    this.menuUserHeadImg = menuUserHeadImg;
    this.menuUserNameTv = menuUserNameTv;
    this.menuVersionTv = menuVersionTv;
    this.recycCompany = recycCompany;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are made for the root; the caller must give them when adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIncludeDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; the manual addView below does it
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_include_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeDrawerMenuBinding bind(@NonNull View rootView) {
    // Updated before every findViewById so that, after a break, it names the failed lookup. With
    // seventeen lookups, a missing tv_version is reported only after the other sixteen succeed.
    int id;
    missingId: {
      id = R.id.iv_go_free_plan;
      ImageView ivGoFreePlan = rootView.findViewById(id);
      if (ivGoFreePlan == null) {
        break missingId;
      }

      id = R.id.menu_apply_history;
      TextView menuApplyHistory = rootView.findViewById(id);
      if (menuApplyHistory == null) {
        break missingId;
      }

      id = R.id.menu_classroom_tv;
      TextView menuClassroomTv = rootView.findViewById(id);
      if (menuClassroomTv == null) {
        break missingId;
      }

      id = R.id.menu_company_settle;
      TextView menuCompanySettle = rootView.findViewById(id);
      if (menuCompanySettle == null) {
        break missingId;
      }

      id = R.id.menu_contact_tv;
      TextView menuContactTv = rootView.findViewById(id);
      if (menuContactTv == null) {
        break missingId;
      }

      id = R.id.menu_grow_tv;
      TextView menuGrowTv = rootView.findViewById(id);
      if (menuGrowTv == null) {
        break missingId;
      }

      id = R.id.menu_help_tv;
      TextView menuHelpTv = rootView.findViewById(id);
      if (menuHelpTv == null) {
        break missingId;
      }

      id = R.id.menu_invitation_tv;
      TextView menuInvitationTv = rootView.findViewById(id);
      if (menuInvitationTv == null) {
        break missingId;
      }

      id = R.id.menu_notice_tv;
      TextView menuNoticeTv = rootView.findViewById(id);
      if (menuNoticeTv == null) {
        break missingId;
      }

      id = R.id.menu_scanning_img;
      ImageView menuScanningImg = rootView.findViewById(id);
      if (menuScanningImg == null) {
        break missingId;
      }

      id = R.id.menu_set_img;
      ImageView menuSetImg = rootView.findViewById(id);
      if (menuSetImg == null) {
        break missingId;
      }

      id = R.id.menu_user_company_tv;
      TextView menuUserCompanyTv = rootView.findViewById(id);
      if (menuUserCompanyTv == null) {
        break missingId;
      }

      id = R.id.menu_user_head_img;
      ImageFilterView menuUserHeadImg = rootView.findViewById(id);
      if (menuUserHeadImg == null) {
        break missingId;
      }

      id = R.id.menu_user_name_tv;
      TextView menuUserNameTv = rootView.findViewById(id);
      if (menuUserNameTv == null) {
        break missingId;
      }

      id = R.id.menu_version_tv;
      TextView menuVersionTv = rootView.findViewById(id);
      if (menuVersionTv == null) {
        break missingId;
      }

      id = R.id.recyc_company;
      RecyclerView recycCompany = rootView.findViewById(id);
      if (recycCompany == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of the wrong
      // type that also lacks a child reports the missing id rather than a ClassCastException.
      return new MainIncludeDrawerMenuBinding((RelativeLayout) rootView, ivGoFreePlan,
          menuApplyHistory, menuClassroomTv, menuCompanySettle, menuContactTv, menuGrowTv,
          menuHelpTv, menuInvitationTv, menuNoticeTv, menuScanningImg, menuSetImg, menuUserCompanyTv,
          menuUserHeadImg, menuUserNameTv, menuVersionTv, recycCompany, tvVersion);
    }
    // getResourceName yields the full resource name of the failed id, and the error is a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
