/*
 * Binds the project-details layout to typed fields. The root is a ConstraintLayout holding eleven
 * required views, including a KDTabLayout and a FrameLayout container. inflate parses
 * R.layout.activity_project_details_v2 without attaching, optionally adds the root to a parent,
 * and hands it to bind. bind resolves each id in a fixed order and fails at the first miss with a
 * NullPointerException naming that id. When all ids resolve, it casts the root and calls the
 * private constructor.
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
import com.wellerel.kdtablayout.KDTabLayout;

public final class ActivityProjectDetailsV2Binding implements ViewBinding {
  /**
   * The root, typed as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvProject;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDynamic;

  /**
   * Despite its iv prefix, this field is a TextView, and bind looks it up as one.
   */
  @NonNull
  public final TextView ivFilterTask;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivSettle;

  @NonNull
  public final ImageView ivStar;

  /**
   * A FrameLayout found by id; the binding only holds it and adds no children.
   */
  @NonNull
  public final FrameLayout projectDetailContainer;

  /**
   * Here rlTitle is a LinearLayout, so code written against a RelativeLayout rlTitle in other
   * bindings will not compile against this field.
   */
  @NonNull
  public final LinearLayout rlTitle;

  /**
   * A KDTabLayout from the wellerel library; the binding only holds it and configures no tabs.
   */
  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, once all eleven views are found.
   */
  private ActivityProjectDetailsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvProject, @NonNull ImageView ivBack, @NonNull ImageView ivDynamic,
      @NonNull TextView ivFilterTask, @NonNull ImageView ivMember, @NonNull ImageView ivSettle,
      @NonNull ImageView ivStar, @NonNull FrameLayout projectDetailContainer,
      @NonNull LinearLayout rlTitle, @NonNull KDTabLayout rvTabs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ifvProject = ifvProject;
    this.ivBack = ivBack;
    this.ivDynamic = ivDynamic;
    this.ivFilterTask = ivFilterTask;
    this.ivMember = ivMember;
    this.ivSettle = ivSettle;
    this.ivStar = ivStar;
    this.projectDetailContainer = projectDetailContainer;
    this.rlTitle = rlTitle;
    this.rvTabs = rvTabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies LayoutParams of its type. Keeping attach false makes inflate
    // return the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_project_details_v2, parent, false);
    if (attachToParent) {
      // The root is added only when attachToParent is true, as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and every descendant. A view with the right id but a class
   * incompatible with the local's type throws ClassCastException on assignment.
   */
  @NonNull
  public static ActivityProjectDetailsV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ifv_project;
      ImageFilterView ifvProject = rootView.findViewById(id);
      if (ifvProject == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dynamic;
      ImageView ivDynamic = rootView.findViewById(id);
      if (ivDynamic == null) {
        break missingId;
      }

      // Assigned to a TextView, so whatever view sits at iv_filter_task must be a TextView or a
      // subclass of it.
      id = R.id.iv_filter_task;
      TextView ivFilterTask = rootView.findViewById(id);
      if (ivFilterTask == null) {
        break missingId;
      }

      id = R.id.iv_member;
      ImageView ivMember = rootView.findViewById(id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_settle;
      ImageView ivSettle = rootView.findViewById(id);
      if (ivSettle == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.project_detail_container;
      FrameLayout projectDetailContainer = rootView.findViewById(id);
      if (projectDetailContainer == null) {
        break missingId;
      }

      // The view at rl_title is read as a LinearLayout here. A layout that puts some other class
      // there throws on this assignment.
      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Assigned to KDTabLayout, so the view at rv_tabs must be that class or a subclass.
      id = R.id.rv_tabs;
      KDTabLayout rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityProjectDetailsV2Binding((ConstraintLayout) rootView, ifvProject, ivBack,
          ivDynamic, ivFilterTask, ivMember, ivSettle, ivStar, projectDetailContainer, rlTitle,
          rvTabs, tvTitle);
    }
    // Only reached via break, so id is the first id that did not resolve, and the exception names
    // it in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
