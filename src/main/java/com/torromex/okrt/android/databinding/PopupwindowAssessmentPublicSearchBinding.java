/*
 * Holds the views of the popupwindow_assessment_public_search layout: two NestedListView lists
 * with their title texts, plus reset and commit text views and a button row. inflate creates the
 * tree and delegates to bind, which checks all seven children in a fixed order. bind builds the
 * holder only when each child is present. The class keeps references only and holds no listeners
 * or data of its own.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedListView;

public final class PopupwindowAssessmentPublicSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final NestedListView recyclerProcess;

  @NonNull
  public final NestedListView recyclerScore;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScoreName;

  private PopupwindowAssessmentPublicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llButtons, @NonNull NestedListView recyclerProcess,
      @NonNull NestedListView recyclerScore, @NonNull TextView tvCommit,
      @NonNull TextView tvProcessName, @NonNull TextView tvReset, @NonNull TextView tvScoreName) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.recyclerProcess = recyclerProcess;
    this.recyclerScore = recyclerScore;
    this.tvCommit = tvCommit;
    this.tvProcessName = tvProcessName;
    this.tvReset = tvReset;
    this.tvScoreName = tvScoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAssessmentPublicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAssessmentPublicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params to the inflated root. Attaching
    // happens below, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.popupwindow_assessment_public_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAssessmentPublicSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order: ll_buttons, recycler_process, recycler_score, tv_commit,
    // tv_process_name, tv_reset, tv_score_name. id is updated before each lookup, so the break
    // carries the failing one.
    missingId: {
      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.recycler_process;
      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root.
      NestedListView recyclerProcess = rootView.findViewById(id);
      if (recyclerProcess == null) {
        break missingId;
      }

      id = R.id.recycler_score;
      NestedListView recyclerScore = rootView.findViewById(id);
      if (recyclerScore == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = rootView.findViewById(id);
      if (tvProcessName == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView tvScoreName = rootView.findViewById(id);
      if (tvScoreName == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed. The root cast throws ClassCastException when
      // the layout root is not a ConstraintLayout.
      return new PopupwindowAssessmentPublicSearchBinding((ConstraintLayout) rootView, llButtons,
          recyclerProcess, recyclerScore, tvCommit, tvProcessName, tvReset, tvScoreName);
    }
    // Example: if only tv_reset is absent, the five lookups before it succeed and the message ends
    // in id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
