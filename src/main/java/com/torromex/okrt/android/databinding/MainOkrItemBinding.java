/*
 * Binds the main_okr_item layout, a LinearLayout root with thirteen required children; the root
 * itself is exposed again as topicItem. The children include four ImageFilterView circles, a
 * ConstraintLayout, and two custom views from the app's view package, CircularArcProgressView and
 * CustomBadgeView. inflate creates the tree and calls bind, which resolves the children in order
 * and reuses the root for topicItem without a lookup. It then passes all fifteen references to the
 * private constructor, or throws naming the first id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.torromex.okrt.android.view.CustomBadgeView;

public final class MainOkrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * circle1 to circle4 are four separate required views; bind checks them in numeric order, so if
   * circle2 and circle4 are absent the message names circle2.
   */
  @NonNull
  public final ImageFilterView circle1;

  @NonNull
  public final ImageFilterView circle2;

  @NonNull
  public final ImageFilterView circle3;

  @NonNull
  public final ImageFilterView circle4;

  @NonNull
  public final ConstraintLayout clItemScore;

  @NonNull
  public final ImageView ivIntelligentProgress;

  /**
   * A child LinearLayout found under ll_okr_item, distinct from the root; contrast topicItem,
   * which is the root itself.
   */
  @NonNull
  public final LinearLayout llOkrItem;

  @NonNull
  public final TextView mainOkrItemGive;

  @NonNull
  public final TextView mainOkrItemNews;

  /**
   * A custom view from the app's view package; the layout must declare that class under
   * main_okr_item_progress for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CircularArcProgressView mainOkrItemProgress;

  @NonNull
  public final TextView mainOkrItemTask;

  @NonNull
  public final CustomBadgeView mainOkrKrCount;

  @NonNull
  public final TextView okrItemScore;

  /**
   * Same object as rootView, so topicItem and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout topicItem;

  /**
   * Private; reached only from bind, which has already checked each child for null.
   */
  private MainOkrItemBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView circle1,
      @NonNull ImageFilterView circle2, @NonNull ImageFilterView circle3,
      @NonNull ImageFilterView circle4, @NonNull ConstraintLayout clItemScore,
      @NonNull ImageView ivIntelligentProgress, @NonNull LinearLayout llOkrItem,
      @NonNull TextView mainOkrItemGive, @NonNull TextView mainOkrItemNews,
      @NonNull CircularArcProgressView mainOkrItemProgress, @NonNull TextView mainOkrItemTask,
      @NonNull CustomBadgeView mainOkrKrCount, @NonNull TextView okrItemScore,
      @NonNull LinearLayout topicItem) {
    this.rootView = rootView;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.clItemScore = clItemScore;
    this.ivIntelligentProgress = ivIntelligentProgress;
    this.llOkrItem = llOkrItem;
    this.mainOkrItemGive = mainOkrItemGive;
    this.mainOkrItemNews = mainOkrItemNews;
    this.mainOkrItemProgress = mainOkrItemProgress;
    this.mainOkrItemTask = mainOkrItemTask;
    this.mainOkrKrCount = mainOkrKrCount;
    this.okrItemScore = okrItemScore;
    this.topicItem = topicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOkrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOkrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; addView below attaches, and throws if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.main_okr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOkrItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing id for getResourceName.
    int id;
    missingId: {
      id = R.id.circle1;
      ImageFilterView circle1 = rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      ImageFilterView circle2 = rootView.findViewById(id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      ImageFilterView circle3 = rootView.findViewById(id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle4;
      ImageFilterView circle4 = rootView.findViewById(id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.cl_item_score;
      ConstraintLayout clItemScore = rootView.findViewById(id);
      if (clItemScore == null) {
        break missingId;
      }

      id = R.id.iv_intelligent_progress;
      ImageView ivIntelligentProgress = rootView.findViewById(id);
      if (ivIntelligentProgress == null) {
        break missingId;
      }

      id = R.id.ll_okr_item;
      LinearLayout llOkrItem = rootView.findViewById(id);
      if (llOkrItem == null) {
        break missingId;
      }

      id = R.id.main_okr_item_give;
      TextView mainOkrItemGive = rootView.findViewById(id);
      if (mainOkrItemGive == null) {
        break missingId;
      }

      id = R.id.main_okr_item_news;
      TextView mainOkrItemNews = rootView.findViewById(id);
      if (mainOkrItemNews == null) {
        break missingId;
      }

      id = R.id.main_okr_item_progress;
      CircularArcProgressView mainOkrItemProgress = rootView.findViewById(id);
      if (mainOkrItemProgress == null) {
        break missingId;
      }

      id = R.id.main_okr_item_task;
      TextView mainOkrItemTask = rootView.findViewById(id);
      if (mainOkrItemTask == null) {
        break missingId;
      }

      id = R.id.main_okr_kr_count;
      CustomBadgeView mainOkrKrCount = rootView.findViewById(id);
      if (mainOkrKrCount == null) {
        break missingId;
      }

      id = R.id.okr_item_score;
      TextView okrItemScore = rootView.findViewById(id);
      if (okrItemScore == null) {
        break missingId;
      }

      // The root is reused as topicItem with no lookup, and the cast sits after the thirteen
      // checks, so a missing child is reported before a wrong root type is.
      LinearLayout topicItem = (LinearLayout) rootView;

      return new MainOkrItemBinding((LinearLayout) rootView, circle1, circle2, circle3, circle4,
          clItemScore, ivIntelligentProgress, llOkrItem, mainOkrItemGive, mainOkrItemNews,
          mainOkrItemProgress, mainOkrItemTask, mainOkrKrCount, okrItemScore, topicItem);
    }
    // Reached only via a break; the message includes the resource name of the id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
