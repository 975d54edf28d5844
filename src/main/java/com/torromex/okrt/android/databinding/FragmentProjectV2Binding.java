/*
 * Holds typed references to twenty-two child views of the fragment_project_v2 layout plus its
 * RelativeLayout root. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and passes the full set to the private constructor. A missing id
 * ends bind with a NullPointerException that names that id, so no instance exists with a null
 * field. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentProjectV2Binding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three CheckedTextView fields are found and cast like every other field. Their checked
   * state is not read or set here.
   */
  @NonNull
  public final CheckedTextView ctvClosedTask;

  @NonNull
  public final CheckedTextView ctvCompanyTask;

  @NonNull
  public final CheckedTextView ctvMyProject;

  @NonNull
  public final ImageView ivSortJoin;

  @NonNull
  public final ImageView ivSortStar;

  @NonNull
  public final ImageView ivTaskCollation;

  @NonNull
  public final LinearLayout llShortCut;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package. A view with this id must be
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView projectImg;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final ImageView projectZt;

  /**
   * Both SwipeRecyclerView fields need views of that library type. rvProjectFollowed, by contrast,
   * is typed as a plain RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView recyclerInvolvedProject;

  @NonNull
  public final SwipeRecyclerView recyclerStarMarkProject;

  /**
   * The field type, not the prefix of its name, decides the cast in bind. This one, like
   * tvAddCategoriesProject, must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlAllProject;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvProjectFollowed;

  /**
   * smartLayout is looked up by an id spelled smartLayout, unlike the snake_case ids of the other
   * fields. Renaming either the field or the id means editing bind to match.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final ImageView switchViewType;

  @NonNull
  public final LinearLayout tvAddCategoriesProject;

  @NonNull
  public final TextView tvAddFollowed;

  @NonNull
  public final TextView tvInvolvedProject;

  @NonNull
  public final TextView tvStarMarkProject;

  /**
   * Typed as a plain View, so any view type carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewCloseShortcut;

  /**
   * The constructor stores its arguments as given, with no checks. Its parameter order must match
   * the call at the end of bind.
   */
  private FragmentProjectV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctvClosedTask, @NonNull CheckedTextView ctvCompanyTask,
      @NonNull CheckedTextView ctvMyProject, @NonNull ImageView ivSortJoin,
      @NonNull ImageView ivSortStar, @NonNull ImageView ivTaskCollation,
      @NonNull LinearLayout llShortCut, @NonNull ImageFilterView projectImg,
      @NonNull TextView projectName, @NonNull ImageView projectZt,
      @NonNull SwipeRecyclerView recyclerInvolvedProject,
      @NonNull SwipeRecyclerView recyclerStarMarkProject, @NonNull LinearLayout rlAllProject,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvProjectFollowed,
      @NonNull SmartRefreshLayout smartLayout, @NonNull ImageView switchViewType,
      @NonNull LinearLayout tvAddCategoriesProject, @NonNull TextView tvAddFollowed,
      @NonNull TextView tvInvolvedProject, @NonNull TextView tvStarMarkProject,
      @NonNull View viewCloseShortcut) {
    this.rootView = rootView;
    this.ctvClosedTask = ctvClosedTask;
    this.ctvCompanyTask = ctvCompanyTask;
    this.ctvMyProject = ctvMyProject;
    this.ivSortJoin = ivSortJoin;
    this.ivSortStar = ivSortStar;
    this.ivTaskCollation = ivTaskCollation;
    this.llShortCut = llShortCut;
    this.projectImg = projectImg;
    this.projectName = projectName;
    this.projectZt = projectZt;
    this.recyclerInvolvedProject = recyclerInvolvedProject;
    this.recyclerStarMarkProject = recyclerStarMarkProject;
    this.rlAllProject = rlAllProject;
    this.rlTitle = rlTitle;
    this.rvProjectFollowed = rvProjectFollowed;
    this.smartLayout = smartLayout;
    this.switchViewType = switchViewType;
    this.tvAddCategoriesProject = tvAddCategoriesProject;
    this.tvAddFollowed = tvAddFollowed;
    this.tvInvolvedProject = tvInvolvedProject;
    this.tvStarMarkProject = tvStarMarkProject;
    this.viewCloseShortcut = viewCloseShortcut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentProjectV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which is what bind
    // needs. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_project_v2, parent, false);
    // Attaching happens by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed check breaks out of this labeled block, skipping the return, and id keeps the id
    // just searched. Example: if ctv_closed_task, ctv_company_task and ctv_my_project are found
    // but iv_sort_join is not, id is iv_sort_join when the throw runs.
    missingId: {
      id = R.id.ctv_closed_task;
      // findViewById returns null when no view in rootView's subtree has this id. The assignment
      // casts its generic result, so a view of the wrong type throws ClassCastException instead of
      // taking the break.
      CheckedTextView ctvClosedTask = rootView.findViewById(id);
      if (ctvClosedTask == null) {
        break missingId;
      }

      id = R.id.ctv_company_task;
      CheckedTextView ctvCompanyTask = rootView.findViewById(id);
      if (ctvCompanyTask == null) {
        break missingId;
      }

      id = R.id.ctv_my_project;
      CheckedTextView ctvMyProject = rootView.findViewById(id);
      if (ctvMyProject == null) {
        break missingId;
      }

      id = R.id.iv_sort_join;
      ImageView ivSortJoin = rootView.findViewById(id);
      if (ivSortJoin == null) {
        break missingId;
      }

      id = R.id.iv_sort_star;
      ImageView ivSortStar = rootView.findViewById(id);
      if (ivSortStar == null) {
        break missingId;
      }

      id = R.id.iv_task_collation;
      ImageView ivTaskCollation = rootView.findViewById(id);
      if (ivTaskCollation == null) {
        break missingId;
      }

      id = R.id.ll_short_cut;
      LinearLayout llShortCut = rootView.findViewById(id);
      if (llShortCut == null) {
        break missingId;
      }

      id = R.id.project_img;
      ImageFilterView projectImg = rootView.findViewById(id);
      if (projectImg == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.project_zt;
      ImageView projectZt = rootView.findViewById(id);
      if (projectZt == null) {
        break missingId;
      }

      id = R.id.recycler_involved_project;
      SwipeRecyclerView recyclerInvolvedProject = rootView.findViewById(id);
      if (recyclerInvolvedProject == null) {
        break missingId;
      }

      id = R.id.recycler_star_mark_project;
      SwipeRecyclerView recyclerStarMarkProject = rootView.findViewById(id);
      if (recyclerStarMarkProject == null) {
        break missingId;
      }

      id = R.id.rl_all_project;
      LinearLayout rlAllProject = rootView.findViewById(id);
      if (rlAllProject == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_project_followed;
      RecyclerView rvProjectFollowed = rootView.findViewById(id);
      if (rvProjectFollowed == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.switch_view_type;
      ImageView switchViewType = rootView.findViewById(id);
      if (switchViewType == null) {
        break missingId;
      }

      id = R.id.tv_add_categories_project;
      LinearLayout tvAddCategoriesProject = rootView.findViewById(id);
      if (tvAddCategoriesProject == null) {
        break missingId;
      }

      id = R.id.tv_add_followed;
      TextView tvAddFollowed = rootView.findViewById(id);
      if (tvAddFollowed == null) {
        break missingId;
      }

      id = R.id.tv_involved_project;
      TextView tvInvolvedProject = rootView.findViewById(id);
      if (tvInvolvedProject == null) {
        break missingId;
      }

      id = R.id.tv_star_mark_project;
      TextView tvStarMarkProject = rootView.findViewById(id);
      if (tvStarMarkProject == null) {
        break missingId;
      }

      id = R.id.view_close_shortcut;
      View viewCloseShortcut = rootView.findViewById(id);
      if (viewCloseShortcut == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return a view. The cast requires rootView itself
      // to be a RelativeLayout.
      return new FragmentProjectV2Binding((RelativeLayout) rootView, ctvClosedTask, ctvCompanyTask,
          ctvMyProject, ivSortJoin, ivSortStar, ivTaskCollation, llShortCut, projectImg,
          projectName, projectZt, recyclerInvolvedProject, recyclerStarMarkProject, rlAllProject,
          rlTitle, rvProjectFollowed, smartLayout, switchViewType, tvAddCategoriesProject,
          tvAddFollowed, tvInvolvedProject, tvStarMarkProject, viewCloseShortcut);
    }
    // getResourceName turns the numeric id into a readable name for the message, and throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull promise on bind and on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
