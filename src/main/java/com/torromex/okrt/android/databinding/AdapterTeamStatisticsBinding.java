/*
 * Holds typed references to the views of a statistics row: one ImageFilterView, two icons and
 * seven text views. inflate creates the row layout and delegates to bind. bind resolves the ten
 * child ids in a fixed order and builds the holder only if every one is present; otherwise it
 * throws, naming the first absent id. The holder's fields are final, so the references stay fixed
 * for as long as the row view is used.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterTeamStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDelayNum;

  @NonNull
  public final TextView tvPunctualityNum;

  @NonNull
  public final TextView tvSubmitNum;

  @NonNull
  public final TextView tvSubmitStatue;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitType;

  @NonNull
  public final TextView tvUnCommitNum;

  private AdapterTeamStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull TextView tvDelayNum, @NonNull TextView tvPunctualityNum,
      @NonNull TextView tvSubmitNum, @NonNull TextView tvSubmitStatue,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitType,
      @NonNull TextView tvUnCommitNum) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.tvDelayNum = tvDelayNum;
    this.tvPunctualityNum = tvPunctualityNum;
    this.tvSubmitNum = tvSubmitNum;
    this.tvSubmitStatue = tvSubmitStatue;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitType = tvSubmitType;
    this.tvUnCommitNum = tvUnCommitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand afterwards, so the method always returns the row view and not the parent.
    View root = inflater.inflate(R.layout.adapter_team_statistics, parent, false);
    if (attachToParent) {
      // Precondition: parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamStatisticsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in declaration order, from head_img through tv_unCommit_num. For example, if
    // iv_delete and tv_submit_num are both absent, only iv_delete is reported because it is
    // checked first.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_delay_num;
      TextView tvDelayNum = rootView.findViewById(id);
      if (tvDelayNum == null) {
        break missingId;
      }

      id = R.id.tv_punctuality_num;
      TextView tvPunctualityNum = rootView.findViewById(id);
      if (tvPunctualityNum == null) {
        break missingId;
      }

      id = R.id.tv_submit_num;
      TextView tvSubmitNum = rootView.findViewById(id);
      if (tvSubmitNum == null) {
        break missingId;
      }

      id = R.id.tv_submit_statue;
      TextView tvSubmitStatue = rootView.findViewById(id);
      if (tvSubmitStatue == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_type;
      TextView tvSubmitType = rootView.findViewById(id);
      if (tvSubmitType == null) {
        break missingId;
      }

      id = R.id.tv_unCommit_num;
      TextView tvUnCommitNum = rootView.findViewById(id);
      if (tvUnCommitNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. Casting the root to LinearLayout ties this
      // binding to a layout whose top-level element is a LinearLayout.
      return new AdapterTeamStatisticsBinding((LinearLayout) rootView, headImg, ivCopy, ivDelete,
          tvDelayNum, tvPunctualityNum, tvSubmitNum, tvSubmitStatue, tvSubmitTime, tvSubmitType,
          tvUnCommitNum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
