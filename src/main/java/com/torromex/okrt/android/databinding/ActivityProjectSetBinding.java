/*
 * Inflates the project settings layout, or binds one already inflated, and holds its nineteen
 * views as typed public fields beside the root. bind looks them up in alphabetical order of id,
 * stops at the first one missing and throws with its resource name. Only a complete set reaches
 * the private constructor, so callers can use every field without null checks.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import com.torromex.okrt.android.R;

/**
 * Views of activity_project_set, the settings of a project: logo, name and its editor, who sees it,
 * the default view (list or board), the star switch and the archive, restore, transfer and delete
 * or quit actions. Every field is non-null; bind throws naming the first view missing.
 */
public final class ActivityProjectSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the view it is given, and a root of
   * another type fails with ClassCastException only after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbStarSwitch;

  @NonNull
  public final EditText etProjectName;

  @NonNull
  public final ImageView ivKanban;

  @NonNull
  public final ImageView ivList;

  /**
   * An ImageFilterView rather than a plain ImageView, so bind fails with ClassCastException if the
   * view under iv_logo is not of that type.
   */
  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final LinearLayout llGuidangDelete;

  @NonNull
  public final LinearLayout llKanban;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvArchivedProject;

  @NonNull
  public final TextView tvDeleteProject;

  @NonNull
  public final TextView tvMemberSee;

  @NonNull
  public final TextView tvProjectKanban;

  @NonNull
  public final TextView tvProjectList;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRecoveryProject;

  @NonNull
  public final TextView tvSetDone;

  @NonNull
  public final TextView tvTransferProject;

  /**
   * Private so that bind is the only way to build an instance. Arguments follow the field order,
   * so a reordered call would silently swap views of the same type, such as ivKanban and ivList.
   */
  private ActivityProjectSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull CheckBox cbStarSwitch,
      @NonNull EditText etProjectName,
      @NonNull ImageView ivKanban,
      @NonNull ImageView ivList,
      @NonNull ImageFilterView ivLogo,
      @NonNull LinearLayout llGuidangDelete,
      @NonNull LinearLayout llKanban,
      @NonNull LinearLayout llList,
      @NonNull LinearLayout llOperate,
      @NonNull TextView tvArchivedProject,
      @NonNull TextView tvDeleteProject,
      @NonNull TextView tvMemberSee,
      @NonNull TextView tvProjectKanban,
      @NonNull TextView tvProjectList,
      @NonNull TextView tvProjectName,
      @NonNull TextView tvRecoveryProject,
      @NonNull TextView tvSetDone,
      @NonNull TextView tvTransferProject) {
    this.rootView = rootView;
    this.back = back;
    this.cbStarSwitch = cbStarSwitch;
    this.etProjectName = etProjectName;
    this.ivKanban = ivKanban;
    this.ivList = ivList;
    this.ivLogo = ivLogo;
    this.llGuidangDelete = llGuidangDelete;
    this.llKanban = llKanban;
    this.llList = llList;
    this.llOperate = llOperate;
    this.tvArchivedProject = tvArchivedProject;
    this.tvDeleteProject = tvDeleteProject;
    this.tvMemberSee = tvMemberSee;
    this.tvProjectKanban = tvProjectKanban;
    this.tvProjectList = tvProjectList;
    this.tvProjectName = tvProjectName;
    this.tvRecoveryProject = tvRecoveryProject;
    this.tvSetDone = tvSetDone;
    this.tvTransferProject = tvTransferProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters from the layout are dropped until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build layout parameters
    // from the parent for the root; attaching is then done by hand only when asked, and bind runs
    // either way.
    View root = inflater.inflate(R.layout.activity_project_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectSetBinding bind(@NonNull View rootView) {
    // The first view not found, or of another type, is named in the exception.
    int id;
    // Lookups run in a fixed order and each failure breaks out with id naming it; if both iv_list
    // and tv_set_done are absent, iv_list is reported because it is checked first.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and all its descendants; if an id is used twice, the first
      // match in a depth-first walk is taken.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cb_star_switch;
      CheckBox cbStarSwitch = rootView.findViewById(id);
      if (cbStarSwitch == null) {
        break missingId;
      }

      id = R.id.et_project_name;
      EditText etProjectName = rootView.findViewById(id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.iv_kanban;
      ImageView ivKanban = rootView.findViewById(id);
      if (ivKanban == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_guidang_delete;
      // Assigning the lookup to a LinearLayout casts it, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view message.
      LinearLayout llGuidangDelete = rootView.findViewById(id);
      if (llGuidangDelete == null) {
        break missingId;
      }

      id = R.id.ll_kanban;
      LinearLayout llKanban = rootView.findViewById(id);
      if (llKanban == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tv_archived_project;
      TextView tvArchivedProject = rootView.findViewById(id);
      if (tvArchivedProject == null) {
        break missingId;
      }

      id = R.id.tv_delete_project;
      TextView tvDeleteProject = rootView.findViewById(id);
      if (tvDeleteProject == null) {
        break missingId;
      }

      id = R.id.tv_member_see;
      TextView tvMemberSee = rootView.findViewById(id);
      if (tvMemberSee == null) {
        break missingId;
      }

      id = R.id.tv_project_kanban;
      TextView tvProjectKanban = rootView.findViewById(id);
      if (tvProjectKanban == null) {
        break missingId;
      }

      id = R.id.tv_project_list;
      TextView tvProjectList = rootView.findViewById(id);
      if (tvProjectList == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_recovery_project;
      TextView tvRecoveryProject = rootView.findViewById(id);
      if (tvRecoveryProject == null) {
        break missingId;
      }

      id = R.id.tv_set_done;
      TextView tvSetDone = rootView.findViewById(id);
      if (tvSetDone == null) {
        break missingId;
      }

      id = R.id.tv_transfer_project;
      TextView tvTransferProject = rootView.findViewById(id);
      if (tvTransferProject == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast of rootView is the last
      // check.
      return new ActivityProjectSetBinding((LinearLayout) rootView, back, cbStarSwitch, etProjectName, ivKanban, ivList, ivLogo, llGuidangDelete, llKanban, llList, llOperate, tvArchivedProject, tvDeleteProject, tvMemberSee, tvProjectKanban, tvProjectList, tvProjectName, tvRecoveryProject, tvSetDone, tvTransferProject);
    }
    // The id still in place is the one that failed; getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
