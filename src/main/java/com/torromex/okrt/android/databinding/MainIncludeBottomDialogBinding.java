/*
 * Binds the main_include_bottom_dialog layout: a ConstraintLayout root holding six required
 * children, among them a RecyclerView and a plain View. inflate creates the tree and delegates to
 * bind. bind resolves the children in order and builds the binding, or throws naming the first
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class MainIncludeBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDialogContent;

  @NonNull
  public final ImageView ivLa;

  /**
   * Held as found; the binding sets no adapter or layout manager on it, so the caller must do so
   * before it can show items.
   */
  @NonNull
  public final RecyclerView recyclermore;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvEditTabs;

  /**
   * Typed as plain View, so bind accepts any widget under the view1 id without a narrower type
   * check.
   */
  @NonNull
  public final View view1;

  private MainIncludeBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDialogContent, @NonNull ImageView ivLa,
      @NonNull RecyclerView recyclermore, @NonNull RelativeLayout rlButton,
      @NonNull TextView tvEditTabs, @NonNull View view1) {
    this.rootView = rootView;
    this.conDialogContent = conDialogContent;
    this.ivLa = ivLa;
    this.recyclermore = recyclermore;
    this.rlButton = rlButton;
    this.tvEditTabs = tvEditTabs;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIncludeBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_include_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so whichever break fires leaves the matching id for
    // the message. For example, if only rl_button is absent, the first three lookups pass and the
    // message names rl_button.
    int id;
    missingId: {
      id = R.id.con_dialog_content;
      ConstraintLayout conDialogContent = rootView.findViewById(id);
      if (conDialogContent == null) {
        break missingId;
      }

      id = R.id.iv_la;
      ImageView ivLa = rootView.findViewById(id);
      if (ivLa == null) {
        break missingId;
      }

      id = R.id.recyclermore;
      RecyclerView recyclermore = rootView.findViewById(id);
      if (recyclermore == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.tv_edit_tabs;
      TextView tvEditTabs = rootView.findViewById(id);
      if (tvEditTabs == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after every child was found.
      return new MainIncludeBottomDialogBinding((ConstraintLayout) rootView, conDialogContent, ivLa,
          recyclermore, rlButton, tvEditTabs, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
