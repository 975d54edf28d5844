/*
 * Binds the item_project_list layout to typed, final references for its progress bars, icons,
 * counter rows and text views, so callers reach each child without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every child by id and
 * passes them all to the private constructor. A view inflated elsewhere can also be passed to bind
 * directly. The instance holds no other state, and none of its fields change after construction.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemProjectListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to ConstraintLayout, so
   * a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar completeProgress;

  @NonNull
  public final ImageView ivFixed;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivStarMark;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final ProgressBar overdueProgress;

  /**
   * Same object as rootView: bind stores the root itself here instead of looking up a child, so
   * any change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout projectItem;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvProjectArchiveDate;

  @NonNull
  public final TextView tvProjectCreator;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once and is never null.
   */
  private ItemProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar completeProgress, @NonNull ImageView ivFixed,
      @NonNull ImageFilterView ivLogo, @NonNull ImageView ivStarMark,
      @NonNull LinearLayout llComplete, @NonNull LinearLayout llOverdue,
      @NonNull ProgressBar overdueProgress, @NonNull ConstraintLayout projectItem,
      @NonNull TextView tvComplete, @NonNull TextView tvOverdue,
      @NonNull TextView tvProjectArchiveDate, @NonNull TextView tvProjectCreator,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.completeProgress = completeProgress;
    this.ivFixed = ivFixed;
    this.ivLogo = ivLogo;
    this.ivStarMark = ivStarMark;
    this.llComplete = llComplete;
    this.llOverdue = llOverdue;
    this.overdueProgress = overdueProgress;
    this.projectItem = projectItem;
    this.tvComplete = tvComplete;
    this.tvOverdue = tvOverdue;
    this.tvProjectArchiveDate = tvProjectArchiveDate;
    this.tvProjectCreator = tvProjectCreator;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to any container.
   */
  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build layout parameters; attaching is done here with
   * addView, so the value passed to bind is always the item root. Passing attachToParent as true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, such as a recycled item view;
   * findViewById searches the root and its descendants and returns the first match.
   */
  @NonNull
  public static ItemProjectListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for. Only a full pass reaches the return, so falling past the block always means a view was
    // missing.
    missingId: {
      id = R.id.complete_progress;
      ProgressBar completeProgress = (ProgressBar) rootView.findViewById(id);
      if (completeProgress == null) {
        break missingId;
      }

      id = R.id.iv_fixed;
      ImageView ivFixed = (ImageView) rootView.findViewById(id);
      if (ivFixed == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = (ImageFilterView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_star_mark;
      ImageView ivStarMark = (ImageView) rootView.findViewById(id);
      if (ivStarMark == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = (LinearLayout) rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = (LinearLayout) rootView.findViewById(id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.overdue_progress;
      ProgressBar overdueProgress = (ProgressBar) rootView.findViewById(id);
      if (overdueProgress == null) {
        break missingId;
      }

      // The root needs no lookup. This cast runs only after the seven lookups above succeed, so a
      // missing child is reported before a wrong root type.
      ConstraintLayout projectItem = (ConstraintLayout) rootView;

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = (TextView) rootView.findViewById(id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_project_archive_date;
      TextView tvProjectArchiveDate = (TextView) rootView.findViewById(id);
      if (tvProjectArchiveDate == null) {
        break missingId;
      }

      id = R.id.tv_project_creator;
      TextView tvProjectCreator = (TextView) rootView.findViewById(id);
      if (tvProjectCreator == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemProjectListBinding((ConstraintLayout) rootView, completeProgress, ivFixed,
          ivLogo, ivStarMark, llComplete, llOverdue, overdueProgress, projectItem, tvComplete,
          tvOverdue, tvProjectArchiveDate, tvProjectCreator, tvProjectName);
    }
    // Example: if every view before tv_overdue is found but tv_overdue is not, id equals
    // R.id.tv_overdue here, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
