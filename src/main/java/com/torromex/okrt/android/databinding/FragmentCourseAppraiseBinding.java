/*
 * Binds the fragment_course_appraise layout, a ConstraintLayout root holding a LinearLayout, two
 * NestedRecycleview lists and a SmartRefreshLayout. inflate builds the tree and bind resolves the
 * four required IDs in order, creating the holder only when all are present. The first ID not
 * found is named in a NullPointerException, so layout and holder must keep the same IDs.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPraiseDegree;

  @NonNull
  public final NestedRecycleview rvAppraiseList;

  @NonNull
  public final NestedRecycleview rvDictionaryList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Private; bind supplies every view after its null check, so no field is ever null.
   */
  private FragmentCourseAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPraiseDegree, @NonNull NestedRecycleview rvAppraiseList,
      @NonNull NestedRecycleview rvDictionaryList, @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.llPraiseDegree = llPraiseDegree;
    this.rvAppraiseList = rvAppraiseList;
    this.rvDictionaryList = rvDictionaryList;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attachToRoot is false; attaching happens
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAppraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup; the first null breaks out past the return, so
    // with both list IDs absent only rv_appraise_list is reported.
    missingId: {
      id = R.id.ll_praise_degree;
      LinearLayout llPraiseDegree = rootView.findViewById(id);
      if (llPraiseDegree == null) {
        break missingId;
      }

      id = R.id.rv_appraise_list;
      NestedRecycleview rvAppraiseList = rootView.findViewById(id);
      if (rvAppraiseList == null) {
        break missingId;
      }

      id = R.id.rv_dictionary_list;
      NestedRecycleview rvDictionaryList = rootView.findViewById(id);
      if (rvDictionaryList == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentCourseAppraiseBinding((ConstraintLayout) rootView, llPraiseDegree,
          rvAppraiseList, rvDictionaryList, smartLayout);
    }
    // Reached only by a break; the resource name, in package:type/entry form, identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
