/*
 * Holds typed references to the views of the item_conclusion_kr layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each of the twelve child views by id and
 * hands them all to the private constructor. bind can also be called directly on a tree already
 * inflated from this layout. Once built, the object only hands out these references and keeps no
 * other state.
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

public final class ItemConclusionKrBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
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
  public final TextView detailsTvPk3;

  @NonNull
  public final TextView detailsTvPk4;

  @NonNull
  public final IdentityImageView ivAutomationProgress;

  @NonNull
  public final ImageView ivKrBg;

  @NonNull
  public final ImageView krDetailsPrivate;

  /**
   * findViewById searches only inside the given root, so the same progress_bar id used by other
   * item layouts cannot clash with this one.
   */
  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final LinearLayout rlOther;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every field stays
   * non-null for the life of the binding.
   */
  private ItemConclusionKrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsCheckPk1, @NonNull LinearLayout detailsConPk1,
      @NonNull TextView detailsKrContent, @NonNull TextView detailsKrIndex,
      @NonNull TextView detailsTvPk1, @NonNull TextView detailsTvPk3, @NonNull TextView detailsTvPk4,
      @NonNull IdentityImageView ivAutomationProgress, @NonNull ImageView ivKrBg,
      @NonNull ImageView krDetailsPrivate, @NonNull CircleProgressView progressBar,
      @NonNull LinearLayout rlOther) {
    this.rootView = rootView;
    this.detailsCheckPk1 = detailsCheckPk1;
    this.detailsConPk1 = detailsConPk1;
    this.detailsKrContent = detailsKrContent;
    this.detailsKrIndex = detailsKrIndex;
    this.detailsTvPk1 = detailsTvPk1;
    this.detailsTvPk3 = detailsTvPk3;
    this.detailsTvPk4 = detailsTvPk4;
    this.ivAutomationProgress = ivAutomationProgress;
    this.ivKrBg = ivKrBg;
    this.krDetailsPrivate = krDetailsPrivate;
    this.progressBar = progressBar;
    this.rlOther = rlOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemConclusionKrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved against a container, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root and
    // not the parent; the parent, when given, still supplies the root's layout params. Attaching
    // is done by hand afterwards, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_conclusion_kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required id is absent from the freshly inflated tree.
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one that is absent; rootView must
   * be the LinearLayout root of this layout.
   */
  @NonNull
  public static ItemConclusionKrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Example: if details_kr_content were absent, id would still hold R.id.details_kr_content
      // when the block is left, the nine later lookups would be skipped, and the message would
      // name that entry.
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

      id = R.id.details_tv_pk3;
      TextView detailsTvPk3 = rootView.findViewById(id);
      if (detailsTvPk3 == null) {
        break missingId;
      }

      id = R.id.details_tv_pk4;
      TextView detailsTvPk4 = rootView.findViewById(id);
      if (detailsTvPk4 == null) {
        break missingId;
      }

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

      // The root is cast only after all lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemConclusionKrBinding((LinearLayout) rootView, detailsCheckPk1, detailsConPk1,
          detailsKrContent, detailsKrIndex, detailsTvPk1, detailsTvPk3, detailsTvPk4,
          ivAutomationProgress, ivKrBg, krDetailsPrivate, progressBar, rlOther);
    }
    // Reached only by a break, so id always names the lookup that failed; getResourceName turns
    // the number into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
