/*
 * Binds the six required views of the activity_others_conclusion_list layout, whose root is a
 * ConstraintLayout, to final fields. Among them are a refresh layout, a RecyclerView, an
 * ImageFilterView and a LinearLayoutCompat title bar. inflate builds the layout and passes its
 * root to bind. bind resolves each id in order under that root and calls the private constructor
 * only if none is null; otherwise it stops at the first missing id and throws a
 * NullPointerException. The stored references are final, so a binding always points at the views
 * found when bind ran.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOthersConclusionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SmartRefreshLayout conclusionSmartLayout;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final LinearLayoutCompat rlTitle;

  @NonNull
  public final RecyclerView rvConclusion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after its checks, so none of the six view arguments is null.
   */
  private ActivityOthersConclusionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull SmartRefreshLayout conclusionSmartLayout,
      @NonNull ImageFilterView headImg, @NonNull LinearLayoutCompat rlTitle,
      @NonNull RecyclerView rvConclusion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.conclusionSmartLayout = conclusionSmartLayout;
    this.headImg = headImg;
    this.rlTitle = rlTitle;
    this.rvConclusion = rvConclusion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersConclusionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthersConclusionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation; attaching is left
    // to the addView below, so attachToParent alone controls it.
    View root = inflater.inflate(R.layout.activity_others_conclusion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthersConclusionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.conclusion_smartLayout;
      SmartRefreshLayout conclusionSmartLayout = rootView.findViewById(id);
      if (conclusionSmartLayout == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      // R.id.rl_title is bound as a RelativeLayout in ActivityOkrSharerBinding but as a
      // LinearLayoutCompat here; ids are shared across layouts, so each binding casts to the type
      // its own layout uses, and a mismatch throws ClassCastException on assignment.
      id = R.id.rl_title;
      LinearLayoutCompat rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_conclusion;
      RecyclerView rvConclusion = rootView.findViewById(id);
      if (rvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; if the layout's root were another type, this would
      // throw ClassCastException after all lookups had succeeded.
      return new ActivityOthersConclusionListBinding((ConstraintLayout) rootView, back,
          conclusionSmartLayout, headImg, rlTitle, rvConclusion, tvTitle);
    }
    // id was last set to the lookup that failed, so getResourceName yields its full name, such as
    // com.torromex.okrt.android:id/head_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
