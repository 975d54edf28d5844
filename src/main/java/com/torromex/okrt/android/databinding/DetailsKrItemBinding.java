/*
 * Binds the details_kr_item layout: a LinearLayout root plus fourteen child views, including
 * TextViews, ImageViews, a CircleProgressView and an IdentityImageView. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all fourteen are found. The first absent id ends the lookups
 * and is turned into a resource name for the thrown NullPointerException.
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

public final class DetailsKrItemBinding implements ViewBinding {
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
  public final TextView detailsTvPk2;

  @NonNull
  public final TextView detailsTvPk3;

  @NonNull
  public final TextView detailsTvPk4;

  @NonNull
  public final IdentityImageView ivAutomationProgress;

  @NonNull
  public final ImageView ivKrBg;

  @NonNull
  public final ImageView krDetailsPrivate;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final LinearLayout rlOther;

  @NonNull
  public final TextView tvKrPowerUpdate;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Every field is therefore non-null for the life of the binding.
   */
  private DetailsKrItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsCheckPk1, @NonNull LinearLayout detailsConPk1,
      @NonNull TextView detailsKrContent, @NonNull TextView detailsKrIndex,
      @NonNull TextView detailsTvPk1, @NonNull TextView detailsTvPk2,
      @NonNull TextView detailsTvPk3, @NonNull TextView detailsTvPk4,
      @NonNull IdentityImageView ivAutomationProgress, @NonNull ImageView ivKrBg,
      @NonNull ImageView krDetailsPrivate, @NonNull CircleProgressView progressBar,
      @NonNull LinearLayout rlOther, @NonNull TextView tvKrPowerUpdate) {
    this.rootView = rootView;
    this.detailsCheckPk1 = detailsCheckPk1;
    this.detailsConPk1 = detailsConPk1;
    this.detailsKrContent = detailsKrContent;
    this.detailsKrIndex = detailsKrIndex;
    this.detailsTvPk1 = detailsTvPk1;
    this.detailsTvPk2 = detailsTvPk2;
    this.detailsTvPk3 = detailsTvPk3;
    this.detailsTvPk4 = detailsTvPk4;
    this.ivAutomationProgress = ivAutomationProgress;
    this.ivKrBg = ivKrBg;
    this.krDetailsPrivate = krDetailsPrivate;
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
  public static DetailsKrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root has no parent to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsKrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below handles attaching, so bind
    // receives the same root object either way. Passing true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.details_kr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsKrItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    // There is no explicit null check here. A null rootView throws at the first findViewById call.
    missingId: {
      id = R.id.details_check_pk1;
      // findViewById searches rootView and its descendants. The cast assumes the layout declares
      // this id on a TextView; a view of another type throws ClassCastException rather than the
      // missing-view error.
      TextView detailsCheckPk1 = (TextView) rootView.findViewById(id);
      if (detailsCheckPk1 == null) {
        break missingId;
      }

      id = R.id.details_con_pk1;
      LinearLayout detailsConPk1 = (LinearLayout) rootView.findViewById(id);
      if (detailsConPk1 == null) {
        break missingId;
      }

      id = R.id.details_kr_content;
      TextView detailsKrContent = (TextView) rootView.findViewById(id);
      if (detailsKrContent == null) {
        break missingId;
      }

      id = R.id.details_kr_index;
      TextView detailsKrIndex = (TextView) rootView.findViewById(id);
      if (detailsKrIndex == null) {
        break missingId;
      }

      id = R.id.details_tv_pk1;
      TextView detailsTvPk1 = (TextView) rootView.findViewById(id);
      if (detailsTvPk1 == null) {
        break missingId;
      }

      id = R.id.details_tv_pk2;
      TextView detailsTvPk2 = (TextView) rootView.findViewById(id);
      if (detailsTvPk2 == null) {
        break missingId;
      }

      id = R.id.details_tv_pk3;
      TextView detailsTvPk3 = (TextView) rootView.findViewById(id);
      if (detailsTvPk3 == null) {
        break missingId;
      }

      id = R.id.details_tv_pk4;
      TextView detailsTvPk4 = (TextView) rootView.findViewById(id);
      if (detailsTvPk4 == null) {
        break missingId;
      }

      id = R.id.iv_automation_progress;
      // The lookup only checks that the id exists and casts the view to the app's own view type;
      // it does not configure the view.
      IdentityImageView ivAutomationProgress = (IdentityImageView) rootView.findViewById(id);
      if (ivAutomationProgress == null) {
        break missingId;
      }

      id = R.id.iv_kr_bg;
      ImageView ivKrBg = (ImageView) rootView.findViewById(id);
      if (ivKrBg == null) {
        break missingId;
      }

      id = R.id.kr_details_private;
      ImageView krDetailsPrivate = (ImageView) rootView.findViewById(id);
      if (krDetailsPrivate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = (CircleProgressView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_other;
      LinearLayout rlOther = (LinearLayout) rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.tv_kr_power_update;
      TextView tvKrPowerUpdate = (TextView) rootView.findViewById(id);
      if (tvKrPowerUpdate == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeed. The root is cast to LinearLayout,
      // so a layout with a different root type fails here.
      return new DetailsKrItemBinding((LinearLayout) rootView, detailsCheckPk1, detailsConPk1,
          detailsKrContent, detailsKrIndex, detailsTvPk1, detailsTvPk2, detailsTvPk3,
          detailsTvPk4, ivAutomationProgress, ivKrBg, krDetailsPrivate, progressBar, rlOther,
          tvKrPowerUpdate);
    }
    // id still holds the value from the step that failed. For example, if iv_kr_bg is absent, the
    // nine lookups before it have passed and id equals R.id.iv_kr_bg. getResourceName then turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
