/*
 * Gives typed fields for the twelve required child views of the item_kr_score layout, whose root
 * is a LinearLayout. The inflate methods create the tree from R.layout.item_kr_score and pass the
 * root to bind. bind checks the ids one after another and calls the private constructor only when
 * all of them have returned views. The first null result ends binding with a NullPointerException
 * that carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;
import com.torromex.okrt.android.view.IdentityImageView;

public final class ItemKrScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsCheckPk1;

  @NonNull
  public final LinearLayout detailsConPk1;

  @NonNull
  public final TextView detailsKrContent;

  @NonNull
  public final TextView detailsKrIndex;

  @NonNull
  public final TextView detailsTvPk1;

  @NonNull
  public final IdentityImageView ivAutomationProgress;

  @NonNull
  public final ImageView ivKrBg;

  @NonNull
  public final ImageView krDetailsPrivate;

  @NonNull
  public final TextView krScore;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final LinearLayout rlOther;

  @NonNull
  public final TextView tvKrPowerUpdate;

  /**
   * Private and free of checks: bind is the only caller and has already rejected null views.
   */
  private ItemKrScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsCheckPk1,
      @NonNull LinearLayout detailsConPk1, @NonNull TextView detailsKrContent,
      @NonNull TextView detailsKrIndex, @NonNull TextView detailsTvPk1,
      @NonNull IdentityImageView ivAutomationProgress, @NonNull ImageView ivKrBg,
      @NonNull ImageView krDetailsPrivate, @NonNull TextView krScore,
      @NonNull CircleProgressView progressBar, @NonNull LinearLayout rlOther,
      @NonNull TextView tvKrPowerUpdate) {
    this.rootView = rootView;
    this.detailsCheckPk1 = detailsCheckPk1;
    this.detailsConPk1 = detailsConPk1;
    this.detailsKrContent = detailsKrContent;
    this.detailsKrIndex = detailsKrIndex;
    this.detailsTvPk1 = detailsTvPk1;
    this.ivAutomationProgress = ivAutomationProgress;
    this.ivKrBg = ivKrBg;
    this.krDetailsPrivate = krDetailsPrivate;
    this.krScore = krScore;
    this.progressBar = progressBar;
    this.rlOther = rlOther;
    this.tvKrPowerUpdate = tvKrPowerUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKrScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the single-argument form, plus attaching: attachToParent true with a null
   * parent throws at parent.addView.
   */
  @NonNull
  public static ItemKrScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create the root's layout params, and
    // returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_kr_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before the lookup, so when a check breaks out, id names the first
   * missing view in this order. A root that is not a LinearLayout throws ClassCastException at
   * construction.
   */
  @NonNull
  public static ItemKrScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.details_check_pk1;
      TextView detailsCheckPk1 = rootView.findViewById(id);
      if (detailsCheckPk1 == null) {
        break missingId;
      }

      id = R.id.details_con_pk1;
      LinearLayout detailsConPk1 = rootView.findViewById(id);
      if (detailsConPk1 == null) {
        break missingId;
      }

      id = R.id.details_kr_content;
      TextView detailsKrContent = rootView.findViewById(id);
      if (detailsKrContent == null) {
        break missingId;
      }

      id = R.id.details_kr_index;
      TextView detailsKrIndex = rootView.findViewById(id);
      if (detailsKrIndex == null) {
        break missingId;
      }

      id = R.id.details_tv_pk1;
      TextView detailsTvPk1 = rootView.findViewById(id);
      if (detailsTvPk1 == null) {
        break missingId;
      }

      // The found view is cast to IdentityImageView on assignment, so a view with this id but
      // another class throws ClassCastException here rather than the missing-id error.
      id = R.id.iv_automation_progress;
      IdentityImageView ivAutomationProgress = rootView.findViewById(id);
      if (ivAutomationProgress == null) {
        break missingId;
      }

      id = R.id.iv_kr_bg;
      ImageView ivKrBg = rootView.findViewById(id);
      if (ivKrBg == null) {
        break missingId;
      }

      id = R.id.kr_details_private;
      ImageView krDetailsPrivate = rootView.findViewById(id);
      if (krDetailsPrivate == null) {
        break missingId;
      }

      id = R.id.kr_score;
      TextView krScore = rootView.findViewById(id);
      if (krScore == null) {
        break missingId;
      }

      // Read as CircleProgressView, a different class from the progress widget in the follow-item
      // binding.
      id = R.id.progress_bar;
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_other;
      LinearLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.tv_kr_power_update;
      TextView tvKrPowerUpdate = rootView.findViewById(id);
      if (tvKrPowerUpdate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several are TextViews, so a swapped
      // pair would compile and bind the wrong views.
      return new ItemKrScoreBinding((LinearLayout) rootView, detailsCheckPk1, detailsConPk1,
          detailsKrContent, detailsKrIndex, detailsTvPk1, ivAutomationProgress, ivKrBg,
          krDetailsPrivate, krScore, progressBar, rlOther, tvKrPowerUpdate);
    }
    // Example: with details_kr_index missing, id still holds R.id.details_kr_index, and the
    // message names it even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
