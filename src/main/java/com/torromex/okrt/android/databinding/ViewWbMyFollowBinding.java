/*
 * Holds typed references to the views of layout view_wb_my_follow, found once and kept in public
 * final fields. Either inflate overload builds the view tree and passes its root to bind, which
 * looks up each required child by ID in a fixed order and throws on the first one absent. The
 * private constructor runs only after every lookup has succeeded, so every public field is
 * non-null, and getRoot returns the FrameLayout root for the caller to place on screen.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ViewWbMyFollowBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the root to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final LinearLayoutCompat llData;

  @NonNull
  public final LinearLayout llMyFollowNull;

  @NonNull
  public final LinearLayout llOkr;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final TextView tvFollowOkr;

  @NonNull
  public final TextView tvFollowProject;

  @NonNull
  public final TextView tvFollowTask;

  @NonNull
  public final TextView tvName;

  private ViewWbMyFollowBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageFilterView ifvView, @NonNull LinearLayoutCompat llData,
      @NonNull LinearLayout llMyFollowNull, @NonNull LinearLayout llOkr,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llTask, @NonNull TextView tvFollowOkr,
      @NonNull TextView tvFollowProject, @NonNull TextView tvFollowTask, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ifvView = ifvView;
    this.llData = llData;
    this.llMyFollowNull = llMyFollowNull;
    this.llOkr = llOkr;
    this.llProject = llProject;
    this.llTask = llTask;
    this.tvFollowOkr = tvFollowOkr;
    this.tvFollowProject = tvFollowProject;
    this.tvFollowTask = tvFollowTask;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWbMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the layout's own root; parent only supplies
    // layout parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_wb_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbMyFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // for the message built after it.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayoutCompat llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_my_follow_null;
      LinearLayout llMyFollowNull = rootView.findViewById(id);
      if (llMyFollowNull == null) {
        break missingId;
      }

      id = R.id.ll_okr;
      LinearLayout llOkr = rootView.findViewById(id);
      if (llOkr == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.tv_follow_okr;
      TextView tvFollowOkr = rootView.findViewById(id);
      if (tvFollowOkr == null) {
        break missingId;
      }

      id = R.id.tv_follow_project;
      TextView tvFollowProject = rootView.findViewById(id);
      if (tvFollowProject == null) {
        break missingId;
      }

      id = R.id.tv_follow_task;
      TextView tvFollowTask = rootView.findViewById(id);
      if (tvFollowTask == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the FrameLayout cast comes last, so a wrong
      // root type shows as ClassCastException only when every child exists.
      return new ViewWbMyFollowBinding((FrameLayout) rootView, clItem, ifvView, llData,
          llMyFollowNull, llOkr, llProject, llTask, tvFollowOkr, tvFollowProject, tvFollowTask,
          tvName);
    }
    // Example: if ll_okr is absent, the four lookups before it succeed, id equals R.id.ll_okr, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
