/*
 * Binds the activity_occupation_guide layout to typed references for a hint text, a toolbar
 * ConstraintLayout, a finish Button, a RecyclerView and a content text. inflate creates the view
 * tree and feeds its root to bind. bind checks the five ids in order and returns an instance only
 * if all of them resolve. Otherwise it throws a NullPointerException naming the first unresolved
 * id. The root view is cast to ConstraintLayout, so the tree's top view must be one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityOccupationGuideBinding implements ViewBinding {
  /**
   * 跟视图
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TextView at R.id.la_login_hint. The same id name appears in the new-name binding, but
   * findViewById only searches within this root.
   */
  @NonNull
  public final TextView laLoginHint;

  /**
   * 标题栏
   */
  @NonNull
  public final ConstraintLayout laRlToolbar;

  /**
   * 完成按钮
   */
  @NonNull
  public final Button lafinish;

  /**
   * RecyclerView at R.id.recycler_occupation. bind only checks that it exists; it sets no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerOccupation;

  /**
   * 内容
   */
  @NonNull
  public final TextView tvContent;

  private ActivityOccupationGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView laLoginHint, @NonNull ConstraintLayout laRlToolbar,
      @NonNull Button lafinish, @NonNull RecyclerView recyclerOccupation,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.lafinish = lafinish;
    this.recyclerOccupation = recyclerOccupation;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOccupationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccupationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_occupation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so inflating and binding share one failure path for
    // missing views.
    return bind(root);
  }

  @NonNull
  public static ActivityOccupationGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.la_login_hint;
      TextView laLoginHint = rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      // Stored as a Button, so the view at this id must be a Button or a subclass. Otherwise the
      // assignment from findViewById throws a ClassCastException.
      id = R.id.lafinish;
      Button lafinish = rootView.findViewById(id);
      if (lafinish == null) {
        break missingId;
      }

      id = R.id.recycler_occupation;
      RecyclerView recyclerOccupation = rootView.findViewById(id);
      if (recyclerOccupation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityOccupationGuideBinding((ConstraintLayout) rootView, laLoginHint,
          laRlToolbar, lafinish, recyclerOccupation, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
