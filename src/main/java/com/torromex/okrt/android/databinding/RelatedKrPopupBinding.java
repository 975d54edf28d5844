/*
 * Wraps the related_kr_popup layout, a LinearLayout root holding 27 children, so callers reach
 * them through final fields. The children mix TextViews, LinearLayouts, ImageViews,
 * ImageFilterViews, a ConstraintLayout, a RelativeLayout and three views of project or library
 * classes. Both inflate overloads inflate the layout and hand the root to bind. bind resolves
 * every id in a fixed order, stops at the first one that is absent and throws with its resource
 * name, so a holder exists only when all 27 children were found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedExpandaleListView;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RelatedKrPopupBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field may sit at any depth under the root, since findViewById searches the root and
   * all of its descendants.
   */
  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final LinearLayout isChoseKeyOrProject;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llKr;

  @NonNull
  public final LinearLayout llKrItem;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llRelatedProject;

  @NonNull
  public final LinearLayout llSelectedCycle;

  @NonNull
  public final LinearLayout llSelectedProject;

  /**
   * findViewById returns a generic type, so the cast to this class happens at the assignment in
   * bind; a view of an unrelated class under ok_related_kr_popup throws ClassCastException there
   * instead of the missing-view exception.
   */
  @NonNull
  public final NestedExpandaleListView okRelatedKrPopup;

  @NonNull
  public final TextView relatedKrSelectKrTitle;

  @NonNull
  public final TextView relatedKrSelectObjTitle;

  @NonNull
  public final ConstraintLayout relatedKrSelectRl;

  @NonNull
  public final ImageView relatedKrSelectTypeImg;

  @NonNull
  public final RelativeLayout relatedRlSelectCycle;

  @NonNull
  public final TextView relatedTvBigCycle;

  @NonNull
  public final TextView relatedTvSmallCycle;

  /**
   * Like okRelatedKrPopup and smartLayout, this field's declared class must match the class of the
   * view the layout declares under this id, or a subclass of it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NestedRecycleview rvProjects;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvKr;

  @NonNull
  public final TextView tvKrChooseIndex;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Private, and called only from bind once every lookup has succeeded; it only stores references
   * and checks nothing itself.
   */
  private RelatedKrPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull ImageFilterView ifvHeadImg,
      @NonNull LinearLayout isChoseKeyOrProject, @NonNull ImageFilterView ivLogo,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llKr, @NonNull LinearLayout llKrItem,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llRelatedProject,
      @NonNull LinearLayout llSelectedCycle, @NonNull LinearLayout llSelectedProject,
      @NonNull NestedExpandaleListView okRelatedKrPopup,
      @NonNull TextView relatedKrSelectKrTitle, @NonNull TextView relatedKrSelectObjTitle,
      @NonNull ConstraintLayout relatedKrSelectRl, @NonNull ImageView relatedKrSelectTypeImg,
      @NonNull RelativeLayout relatedRlSelectCycle, @NonNull TextView relatedTvBigCycle,
      @NonNull TextView relatedTvSmallCycle, @NonNull NestedRecycleview rvProjects,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvKr, @NonNull TextView tvKrChooseIndex, @NonNull TextView tvProject,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.ifvHeadImg = ifvHeadImg;
    this.isChoseKeyOrProject = isChoseKeyOrProject;
    this.ivLogo = ivLogo;
    this.ivSelected = ivSelected;
    this.llKr = llKr;
    this.llKrItem = llKrItem;
    this.llProject = llProject;
    this.llRelatedProject = llRelatedProject;
    this.llSelectedCycle = llSelectedCycle;
    this.llSelectedProject = llSelectedProject;
    this.okRelatedKrPopup = okRelatedKrPopup;
    this.relatedKrSelectKrTitle = relatedKrSelectKrTitle;
    this.relatedKrSelectObjTitle = relatedKrSelectObjTitle;
    this.relatedKrSelectRl = relatedKrSelectRl;
    this.relatedKrSelectTypeImg = relatedKrSelectTypeImg;
    this.relatedRlSelectCycle = relatedRlSelectCycle;
    this.relatedTvBigCycle = relatedTvBigCycle;
    this.relatedTvSmallCycle = relatedTvSmallCycle;
    this.rvProjects = rvProjects;
    this.smartLayout = smartLayout;
    this.tvDialogTitle = tvDialogTitle;
    this.tvKr = tvKr;
    this.tvKrChooseIndex = tvKrChooseIndex;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedKrPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root gets no parent-derived layout params, and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedKrPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater builds layout params from parent without attaching it;
    // attachToParent true then attaches via addView, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.related_kr_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedKrPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The break skips the return and falls through to the throw below, with id still holding the
    // last id assigned, which is the one that failed.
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

      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      // This id keeps its mixed case, so the R field has to be spelled exactly like this, while
      // the Java field name is camel-cased from it.
      id = R.id.is_chose_key_or_Project;
      LinearLayout isChoseKeyOrProject = rootView.findViewById(id);
      if (isChoseKeyOrProject == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_kr;
      LinearLayout llKr = rootView.findViewById(id);
      if (llKr == null) {
        break missingId;
      }

      id = R.id.ll_kr_item;
      LinearLayout llKrItem = rootView.findViewById(id);
      if (llKrItem == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_related_project;
      LinearLayout llRelatedProject = rootView.findViewById(id);
      if (llRelatedProject == null) {
        break missingId;
      }

      id = R.id.ll_selected_cycle;
      LinearLayout llSelectedCycle = rootView.findViewById(id);
      if (llSelectedCycle == null) {
        break missingId;
      }

      id = R.id.ll_selected_project;
      LinearLayout llSelectedProject = rootView.findViewById(id);
      if (llSelectedProject == null) {
        break missingId;
      }

      id = R.id.ok_related_kr_popup;
      NestedExpandaleListView okRelatedKrPopup = rootView.findViewById(id);
      if (okRelatedKrPopup == null) {
        break missingId;
      }

      id = R.id.related_kr_select_kr_title;
      TextView relatedKrSelectKrTitle = rootView.findViewById(id);
      if (relatedKrSelectKrTitle == null) {
        break missingId;
      }

      id = R.id.related_kr_select_obj_title;
      TextView relatedKrSelectObjTitle = rootView.findViewById(id);
      if (relatedKrSelectObjTitle == null) {
        break missingId;
      }

      id = R.id.related_kr_select_rl;
      ConstraintLayout relatedKrSelectRl = rootView.findViewById(id);
      if (relatedKrSelectRl == null) {
        break missingId;
      }

      id = R.id.related_kr_select_type_img;
      ImageView relatedKrSelectTypeImg = rootView.findViewById(id);
      if (relatedKrSelectTypeImg == null) {
        break missingId;
      }

      id = R.id.related_rl_select_cycle;
      RelativeLayout relatedRlSelectCycle = rootView.findViewById(id);
      if (relatedRlSelectCycle == null) {
        break missingId;
      }

      id = R.id.related_tv_big_cycle;
      TextView relatedTvBigCycle = rootView.findViewById(id);
      if (relatedTvBigCycle == null) {
        break missingId;
      }

      id = R.id.related_tv_small_cycle;
      TextView relatedTvSmallCycle = rootView.findViewById(id);
      if (relatedTvSmallCycle == null) {
        break missingId;
      }

      id = R.id.rv_projects;
      NestedRecycleview rvProjects = rootView.findViewById(id);
      if (rvProjects == null) {
        break missingId;
      }

      // Unlike its neighbours this id is already camel case, so the R field and the Java field
      // carry the same name.
      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_kr;
      TextView tvKr = rootView.findViewById(id);
      if (tvKr == null) {
        break missingId;
      }

      id = R.id.tv_kr_choose_index;
      TextView tvKrChooseIndex = rootView.findViewById(id);
      if (tvKrChooseIndex == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the TextView or
      // LinearLayout type, so swapping two of them still compiles and silently binds the wrong
      // view. The cast throws ClassCastException if the root is not a LinearLayout.
      return new RelatedKrPopupBinding((LinearLayout) rootView, caCancel, complete, ifvHeadImg,
          isChoseKeyOrProject, ivLogo, ivSelected, llKr, llKrItem, llProject, llRelatedProject,
          llSelectedCycle, llSelectedProject, okRelatedKrPopup, relatedKrSelectKrTitle,
          relatedKrSelectObjTitle, relatedKrSelectRl, relatedKrSelectTypeImg, relatedRlSelectCycle,
          relatedTvBigCycle, relatedTvSmallCycle, rvProjects, smartLayout, tvDialogTitle, tvKr,
          tvKrChooseIndex, tvProject, tvProjectName);
    }
    // Only the first absent id is named: if both complete and tv_kr are missing, the message names
    // complete, because the checks stop at its break before tv_kr is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
