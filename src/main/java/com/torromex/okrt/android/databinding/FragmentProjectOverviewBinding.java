/*
 * Binds the nineteen views of the fragment_project_overview layout under a ConstraintLayout root.
 * They include two ProgressBars, paired TextViews for the complete, overdue and file counts, a
 * NestedScrollView, a NestedRecycleview for files and a RichEditor. Callers either inflate the
 * layout or pass an existing root to bind. Bind looks up every id in a fixed order, and a single
 * missing view aborts construction with a NullPointerException naming that id. As a result, every
 * public field of a returned instance refers to a view that exists in the tree, and getRoot
 * exposes the root the views were found under.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;

public final class FragmentProjectOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ProgressBar completeProgress;

  @NonNull
  public final ImageView ivAddFile;

  /**
   * Bound as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llComplete;

  /**
   * Despite its ll prefix, this field is typed as a NestedScrollView, and bind expects that type
   * for ll_over_view.
   */
  @NonNull
  public final NestedScrollView llOverView;

  @NonNull
  public final ConstraintLayout llOverdue;

  @NonNull
  public final ProgressBar overdueProgress;

  /**
   * Uses the app's own NestedRecycleview type; bind throws a ClassCastException if the view with
   * rv_files is of another class.
   */
  @NonNull
  public final NestedRecycleview rvFiles;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileNum;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvOverdueNum;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvProjectStatus;

  @NonNull
  public final TextView tvProjectTime;

  /**
   * Typed as the app's RichEditor; the wv prefix does not change the type that bind requires.
   */
  @NonNull
  public final RichEditor wvOverview;

  /**
   * Private, with nineteen view arguments in the same order bind collects them; bind is the only
   * caller.
   */
  private FragmentProjectOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMember, @NonNull ProgressBar completeProgress,
      @NonNull ImageView ivAddFile, @NonNull View line1, @NonNull ConstraintLayout llComplete,
      @NonNull NestedScrollView llOverView, @NonNull ConstraintLayout llOverdue,
      @NonNull ProgressBar overdueProgress, @NonNull NestedRecycleview rvFiles,
      @NonNull TextView tvComplete, @NonNull TextView tvCompleteNum, @NonNull TextView tvFile,
      @NonNull TextView tvFileNum, @NonNull TextView tvOverdue, @NonNull TextView tvOverdueNum,
      @NonNull TextView tvOverview, @NonNull TextView tvProjectStatus,
      @NonNull TextView tvProjectTime, @NonNull RichEditor wvOverview) {
    this.rootView = rootView;
    this.clMember = clMember;
    this.completeProgress = completeProgress;
    this.ivAddFile = ivAddFile;
    this.line1 = line1;
    this.llComplete = llComplete;
    this.llOverView = llOverView;
    this.llOverdue = llOverdue;
    this.overdueProgress = overdueProgress;
    this.rvFiles = rvFiles;
    this.tvComplete = tvComplete;
    this.tvCompleteNum = tvCompleteNum;
    this.tvFile = tvFile;
    this.tvFileNum = tvFileNum;
    this.tvOverdue = tvOverdue;
    this.tvOverdueNum = tvOverdueNum;
    this.tvOverview = tvOverview;
    this.tvProjectStatus = tvProjectStatus;
    this.tvProjectTime = tvProjectTime;
    this.wvOverview = wvOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the returned view is always the layout root passed to bind.
    View root = inflater.inflate(R.layout.fragment_project_overview, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectOverviewBinding bind(@NonNull View rootView) {
    // Holds the latest id tried, so after a break it identifies the absent view.
    int id;
    // Lookups run in declaration order and stop at the first absent view. For example, if both
    // tv_file and wv_overview are missing, the loop breaks at tv_file after thirteen successful
    // lookups, and wv_overview is never searched.
    missingId: {
      id = R.id.cl_member;
      ConstraintLayout clMember = rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.complete_progress;
      ProgressBar completeProgress = rootView.findViewById(id);
      if (completeProgress == null) {
        break missingId;
      }

      id = R.id.iv_add_file;
      ImageView ivAddFile = rootView.findViewById(id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.line1;
      // Any view type is accepted here, since the variable is a plain View.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      ConstraintLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_over_view;
      // The result type comes from this variable, so a view with this id that is not a
      // NestedScrollView throws a ClassCastException rather than returning null.
      NestedScrollView llOverView = rootView.findViewById(id);
      if (llOverView == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      ConstraintLayout llOverdue = rootView.findViewById(id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.overdue_progress;
      ProgressBar overdueProgress = rootView.findViewById(id);
      if (overdueProgress == null) {
        break missingId;
      }

      id = R.id.rv_files;
      NestedRecycleview rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = rootView.findViewById(id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_num;
      TextView tvFileNum = rootView.findViewById(id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = rootView.findViewById(id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_overdue_num;
      TextView tvOverdueNum = rootView.findViewById(id);
      if (tvOverdueNum == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = rootView.findViewById(id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_project_status;
      TextView tvProjectStatus = rootView.findViewById(id);
      if (tvProjectStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = rootView.findViewById(id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.wv_overview;
      // The last lookup; only when this also succeeds is the binding constructed.
      RichEditor wvOverview = rootView.findViewById(id);
      if (wvOverview == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // parameters share a type, such as the many TextViews, so a swap would still compile but
      // bind the wrong views. The root must also be a ConstraintLayout, or the cast throws.
      return new FragmentProjectOverviewBinding((ConstraintLayout) rootView, clMember,
          completeProgress, ivAddFile, line1, llComplete, llOverView, llOverdue, overdueProgress,
          rvFiles, tvComplete, tvCompleteNum, tvFile, tvFileNum, tvOverdue, tvOverdueNum, tvOverview,
          tvProjectStatus, tvProjectTime, wvOverview);
    }
    // Reached only through a break; it turns the failed id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
