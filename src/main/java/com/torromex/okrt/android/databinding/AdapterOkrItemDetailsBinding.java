/*
 * Binds the views of the adapter_okr_item_details layout to typed fields: three ConstraintLayout
 * sections, a Group, two ImageFilterViews, two ImageViews, a RecyclerView, an EditText and eleven
 * TextViews. The inflate methods produce the root and hand it to bind, which resolves all
 * twenty-one views in a fixed order. Instances come only from bind, so a binding either holds
 * every one of those views or is never made. getRoot returns the same root object bind received.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * Each field is final and set once, so a holder such as a list item can keep this binding and
 * reuse its views without repeating lookups.
 */
public final class AdapterOkrItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final ConstraintLayout con4;

  /**
   * A ConstraintLayout Group is a helper that refers to other views of the layout by id. Here it
   * is bound like any other view and bind treats it as required.
   */
  @NonNull
  public final Group groupOkrDetails;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView imagevRubblish;

  @NonNull
  public final ImageView imagevShink;

  @NonNull
  public final ImageFilterView ivCommonHeadImg;

  /**
   * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerKr;

  @NonNull
  public final TextView tvAddEvaluation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOkrCommonName;

  @NonNull
  public final TextView tvOkrCommone;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreContent;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * This field is typed EditText, so callers can use EditText methods on it. bind casts to
   * EditText, so the layout must declare an EditText or a subclass at tv_weight_content.
   */
  @NonNull
  public final EditText tvWeightContent;

  private AdapterOkrItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull ConstraintLayout con3, @NonNull ConstraintLayout con4,
      @NonNull Group groupOkrDetails, @NonNull ImageFilterView headImg,
      @NonNull ImageView imagevRubblish, @NonNull ImageView imagevShink,
      @NonNull ImageFilterView ivCommonHeadImg, @NonNull RecyclerView recyclerKr,
      @NonNull TextView tvAddEvaluation, @NonNull TextView tvName, @NonNull TextView tvOkrCommonName,
      @NonNull TextView tvOkrCommone, @NonNull TextView tvScore, @NonNull TextView tvScoreContent,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvStatus, @NonNull TextView tvTarget,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight, @NonNull EditText tvWeightContent) {
    this.rootView = rootView;
    this.con1 = con1;
    this.con3 = con3;
    this.con4 = con4;
    this.groupOkrDetails = groupOkrDetails;
    this.headImg = headImg;
    this.imagevRubblish = imagevRubblish;
    this.imagevShink = imagevShink;
    this.ivCommonHeadImg = ivCommonHeadImg;
    this.recyclerKr = recyclerKr;
    this.tvAddEvaluation = tvAddEvaluation;
    this.tvName = tvName;
    this.tvOkrCommonName = tvOkrCommonName;
    this.tvOkrCommone = tvOkrCommone;
    this.tvScore = tvScore;
    this.tvScoreContent = tvScoreContent;
    this.tvScoreTitle = tvScoreTitle;
    this.tvStatus = tvStatus;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightContent = tvWeightContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOkrItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflate(inflater, null, false), so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOkrItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. attachToRoot is false so the
    // returned view is the inflated root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.adapter_okr_item_details, parent, false);
    // Attaching happens here instead, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOkrItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error after the block name the right view.
      // If con1 is absent, the block exits at once with id equal to R.id.con1, and no later lookup
      // runs.
      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con3;
      ConstraintLayout con3 = rootView.findViewById(id);
      if (con3 == null) {
        break missingId;
      }

      id = R.id.con4;
      ConstraintLayout con4 = rootView.findViewById(id);
      if (con4 == null) {
        break missingId;
      }

      id = R.id.group_okr_details;
      // The generic findViewById result is cast to Group on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      Group groupOkrDetails = rootView.findViewById(id);
      if (groupOkrDetails == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.imagev_rubblish;
      ImageView imagevRubblish = rootView.findViewById(id);
      if (imagevRubblish == null) {
        break missingId;
      }

      id = R.id.imagev_shink;
      ImageView imagevShink = rootView.findViewById(id);
      if (imagevShink == null) {
        break missingId;
      }

      id = R.id.iv_common_head_img;
      ImageFilterView ivCommonHeadImg = rootView.findViewById(id);
      if (ivCommonHeadImg == null) {
        break missingId;
      }

      id = R.id.recycler_kr;
      // Only the view itself is required here; whether it holds any items at bind time does not
      // matter.
      RecyclerView recyclerKr = rootView.findViewById(id);
      if (recyclerKr == null) {
        break missingId;
      }

      id = R.id.tv_add_evaluation;
      TextView tvAddEvaluation = rootView.findViewById(id);
      if (tvAddEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_okr_common_name;
      TextView tvOkrCommonName = rootView.findViewById(id);
      if (tvOkrCommonName == null) {
        break missingId;
      }

      id = R.id.tv_okr_commone;
      TextView tvOkrCommone = rootView.findViewById(id);
      if (tvOkrCommone == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_content;
      TextView tvScoreContent = rootView.findViewById(id);
      if (tvScoreContent == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_content;
      // If the layout declares a plain TextView here, the cast to EditText throws
      // ClassCastException instead of reaching the missing-view path.
      EditText tvWeightContent = rootView.findViewById(id);
      if (tvWeightContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new AdapterOkrItemDetailsBinding((ConstraintLayout) rootView, con1, con3, con4,
          groupOkrDetails, headImg, imagevRubblish, imagevShink, ivCommonHeadImg, recyclerKr,
          tvAddEvaluation, tvName, tvOkrCommonName, tvOkrCommone, tvScore, tvScoreContent,
          tvScoreTitle, tvStatus, tvTarget, tvTitle, tvWeight, tvWeightContent);
    }
    // If every view up to recycler_kr is present but tv_add_evaluation is absent, id holds
    // R.id.tv_add_evaluation. getResourceName then gives that entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
