/*
 * Gives typed access to the views of the item_meeting_conclusion_kr_type layout. It declares the
 * same fields and runs the same lookups, in the same order, as the binding for
 * item_meeting_conclusion_kr; only the inflated layout and the class name differ. Inflation feeds
 * bind, and bind stops at the first required child it cannot find and throws. A successful bind
 * yields an object whose final fields are all non-null views.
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

public final class ItemMeetingConclusionKrTypeBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated item; getRoot returns this same reference each
   * time.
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

  @NonNull
  public final LinearLayout llMeetingKrExplainAddOrDelete;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final LinearLayout rlOther;

  @NonNull
  public final TextView tvMeetingAddKrExplain;

  @NonNull
  public final TextView tvMeetingDeleteKrExplain;

  /**
   * Reachable only from bind, so every argument has already passed a null check; it just copies
   * the references into the final fields.
   */
  private ItemMeetingConclusionKrTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsCheckPk1, @NonNull LinearLayout detailsConPk1,
      @NonNull TextView detailsKrContent, @NonNull TextView detailsKrIndex,
      @NonNull TextView detailsTvPk1, @NonNull TextView detailsTvPk3, @NonNull TextView detailsTvPk4,
      @NonNull IdentityImageView ivAutomationProgress, @NonNull ImageView ivKrBg,
      @NonNull ImageView krDetailsPrivate, @NonNull LinearLayout llMeetingKrExplainAddOrDelete,
      @NonNull CircleProgressView progressBar, @NonNull LinearLayout rlOther,
      @NonNull TextView tvMeetingAddKrExplain, @NonNull TextView tvMeetingDeleteKrExplain) {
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
    this.llMeetingKrExplainAddOrDelete = llMeetingKrExplainAddOrDelete;
    this.progressBar = progressBar;
    this.rlOther = rlOther;
    this.tvMeetingAddKrExplain = tvMeetingAddKrExplain;
    this.tvMeetingDeleteKrExplain = tvMeetingDeleteKrExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingConclusionKrTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the new root is returned detached and has no layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingConclusionKrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only informs the root's
    // layout parameters. The explicit addView that follows does the attaching, and calling with
    // attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.item_meeting_conclusion_kr_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingConclusionKrTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Example: when every ID down to kr_details_private is present but
    // ll_meeting_kr_explain_add_or_delete is not, ten lookups succeed and the eleventh returns
    // null. The break then skips the constructor call, and the exception names
    // ll_meeting_kr_explain_add_or_delete.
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
      // Custom view classes are checked the same way as platform ones: the value is cast at this
      // assignment, so a view of another class under this ID throws ClassCastException rather than
      // being reported as missing.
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

      id = R.id.ll_meeting_kr_explain_add_or_delete;
      LinearLayout llMeetingKrExplainAddOrDelete = rootView.findViewById(id);
      if (llMeetingKrExplainAddOrDelete == null) {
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

      id = R.id.tv_meeting_add_kr_explain;
      TextView tvMeetingAddKrExplain = rootView.findViewById(id);
      if (tvMeetingAddKrExplain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_delete_kr_explain;
      TextView tvMeetingDeleteKrExplain = rootView.findViewById(id);
      if (tvMeetingDeleteKrExplain == null) {
        break missingId;
      }

      // The root's cast to LinearLayout happens only after all fifteen lookups, so a wrong root
      // type surfaces last and as a ClassCastException.
      return new ItemMeetingConclusionKrTypeBinding((LinearLayout) rootView, detailsCheckPk1,
          detailsConPk1, detailsKrContent, detailsKrIndex, detailsTvPk1, detailsTvPk3, detailsTvPk4,
          ivAutomationProgress, ivKrBg, krDetailsPrivate, llMeetingKrExplainAddOrDelete,
          progressBar, rlOther, tvMeetingAddKrExplain, tvMeetingDeleteKrExplain);
    }
    // Runs only after a break; id still names the failed lookup, which getResourceName turns into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails here at bind time, not later when the field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
