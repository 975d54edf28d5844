/*
 * Inflates the task cluster layout, or binds one already inflated, and keeps its twelve views as
 * typed fields beside the root. bind checks them in alphabetical order of id and breaks out at the
 * first one not found, so the thrown message names that id. The private constructor runs only
 * after all twelve are found.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torromex.okrt.android.R;

/**
 * Views of activity_project_task_cluster, the task cluster of a key result or a project: the title
 * bar with its filter and create buttons, the kind tabs, the refreshable groups of tasks and the
 * shortcut panel over them. Every field is non-null; bind throws naming the first view missing.
 */
public final class ActivityProjectTaskClusterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * ctvKrTask and ctvProjectTask are CheckedTextViews, so the layout must declare these ids on
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckedTextView ctvKrTask;

  @NonNull
  public final CheckedTextView ctvProjectTask;

  @NonNull
  public final ImageView ivFilterSort;

  @NonNull
  public final ImageView ivTaskCreate;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayout llShortCut;

  @NonNull
  public final SmartRefreshLayout mainWorkingSrlcontrol;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvShortCut;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike the other fields it is declared as plain View, so bind accepts a view of any class
   * under view_close_shortcut.
   */
  @NonNull
  public final View viewCloseShortcut;

  /**
   * Private so that only bind builds an instance; arguments follow field order, and swapping two
   * of the same type, such as ctvKrTask and ctvProjectTask, would compile yet bind the wrong
   * views.
   */
  private ActivityProjectTaskClusterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull CheckedTextView ctvKrTask,
      @NonNull CheckedTextView ctvProjectTask,
      @NonNull ImageView ivFilterSort,
      @NonNull ImageView ivTaskCreate,
      @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayout llShortCut,
      @NonNull SmartRefreshLayout mainWorkingSrlcontrol,
      @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvShortCut,
      @NonNull TextView tvTitle,
      @NonNull View viewCloseShortcut) {
    this.rootView = rootView;
    this.back = back;
    this.ctvKrTask = ctvKrTask;
    this.ctvProjectTask = ctvProjectTask;
    this.ivFilterSort = ivFilterSort;
    this.ivTaskCreate = ivTaskCreate;
    this.llContent = llContent;
    this.llShortCut = llShortCut;
    this.mainWorkingSrlcontrol = mainWorkingSrlcontrol;
    this.rlTitle = rlTitle;
    this.rvShortCut = rvShortCut;
    this.tvTitle = tvTitle;
    this.viewCloseShortcut = viewCloseShortcut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectTaskClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters from the layout are dropped until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectTaskClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it;
    // it is added by hand only when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.activity_project_task_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectTaskClusterBinding bind(@NonNull View rootView) {
    // The first view not found, or of another type, is named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id holding the failed lookup, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and all its descendants, so a view nested at any depth
      // satisfies the lookup.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ctv_kr_task;
      CheckedTextView ctvKrTask = rootView.findViewById(id);
      if (ctvKrTask == null) {
        break missingId;
      }

      id = R.id.ctv_project_task;
      CheckedTextView ctvProjectTask = rootView.findViewById(id);
      if (ctvProjectTask == null) {
        break missingId;
      }

      id = R.id.iv_filter_sort;
      ImageView ivFilterSort = rootView.findViewById(id);
      if (ivFilterSort == null) {
        break missingId;
      }

      id = R.id.iv_task_create;
      ImageView ivTaskCreate = rootView.findViewById(id);
      if (ivTaskCreate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_short_cut;
      LinearLayout llShortCut = rootView.findViewById(id);
      if (llShortCut == null) {
        break missingId;
      }

      id = R.id.main_working_srlcontrol;
      SmartRefreshLayout mainWorkingSrlcontrol = rootView.findViewById(id);
      if (mainWorkingSrlcontrol == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_short_cut;
      RecyclerView rvShortCut = rootView.findViewById(id);
      if (rvShortCut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; if both rl_title and view_close_shortcut are absent, rl_title is reported
      // because it is checked first.
      id = R.id.view_close_shortcut;
      View viewCloseShortcut = rootView.findViewById(id);
      if (viewCloseShortcut == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast of rootView is the last check.
      return new ActivityProjectTaskClusterBinding((LinearLayout) rootView, back, ctvKrTask, ctvProjectTask, ivFilterSort, ivTaskCreate, llContent, llShortCut, mainWorkingSrlcontrol, rlTitle, rvShortCut, tvTitle, viewCloseShortcut);
    }
    // getResourceName turns the failed id into its package:type/name form, so the message names
    // the view, for example one ending in id/rv_short_cut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
