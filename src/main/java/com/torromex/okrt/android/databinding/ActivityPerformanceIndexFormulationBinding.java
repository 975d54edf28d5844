/*
 * Gives typed access to every required view of the activity_performance_index_formulation layout,
 * including seven included sub-layouts, each wrapped in its own binding class. inflate builds the
 * tree and hands its root to bind. bind walks thirty-three IDs in a fixed order, casting plain
 * views and passing included ones to the nested binding's bind. Only when every lookup succeeds
 * does bind call the private constructor; the first missing ID ends the walk and is reported by
 * resource name. The resulting object just holds final references into that one view tree.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.CommonTitleView;
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews;
import com.torromex.okrt.android.ui.performance.view.PerformanceOperateView;
import com.lihang.ShadowLayout;

// CHECKSTYLE.OFF: RedundantModifier
/** ViewBinding for R.layout.activity_performance_index_formulation. */
public final class ActivityPerformanceIndexFormulationBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the view it receives to LinearLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view but the binding of an included layout, built by bind from the view found under
   * cl_bottom_sign.
   */
  @NonNull
  public final LayoutPerformanceBottomSignBinding clBottomSign;

  @NonNull
  public final ImageFilterView ifvHead;

  @NonNull
  public final LayoutPerformanceUserScoreBinding includeUserScore;

  /**
   * App-specific view type; any view under index_views that is not a PerformanceIndexViews makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final PerformanceIndexViews indexViews;

  @NonNull
  public final PerformanceCompletedLayoutBinding layoutCompleted;

  @NonNull
  public final ShadowLayout layoutShadow;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * This field and llTopCommunication use the same binding class but are bound from two different
   * views, so each one refers to its own copy of the included layout.
   */
  @NonNull
  public final LayoutPerformanceCommunicationBinding llBottomCommunication;

  @NonNull
  public final LinearLayout llDefaultInfo;

  @NonNull
  public final LinearLayout llDimensionScoreContainer;

  /**
   * Holds a RelativeLayout, as the cast in bind requires; the layout's element under
   * ll_process_info must be of that type.
   */
  @NonNull
  public final RelativeLayout llProcessInfo;

  @NonNull
  public final LayoutPerformanceCommunicationBinding llTopCommunication;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding for the included layout found under rl_top_calibration, not the view itself.
   */
  @NonNull
  public final LayoutPerformanceTopCalibrationBinding rlTopCalibration;

  @NonNull
  public final LayoutPerformanceTopScorePreviewBinding rlTopScorePreview;

  @NonNull
  public final SuperTextView stvEnd;

  @NonNull
  public final SuperTextView stvMorePower;

  @NonNull
  public final SuperTextView stvSave;

  @NonNull
  public final SuperTextView stvSinglePower;

  @NonNull
  public final SuperTextView stvSubmit;

  @NonNull
  public final SuperTextView stvTopScoreTip;

  /**
   * App-specific title view; the cast in bind ties this ID to the CommonTitleView class.
   */
  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvAssessmentTitle;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as SuperTextView, not TextView; bind casts the view under tv_next_process to that class.
   */
  @NonNull
  public final SuperTextView tvNextProcess;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final SuperTextView tvPreProcess;

  @NonNull
  public final TextView tvSuperior;

  @NonNull
  public final SuperTextView tvTopNotice;

  @NonNull
  public final SuperTextView tvTotalWeight;

  /**
   * This field and vTotalScore share the PerformanceOperateView type but come from separate IDs.
   */
  @NonNull
  public final PerformanceOperateView vBottomTemplateScore;

  @NonNull
  public final PerformanceOperateView vTotalScore;

  /**
   * Private so that only bind creates instances, after every argument has been checked non-null;
   * parameters follow the field order.
   */
  private ActivityPerformanceIndexFormulationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPerformanceBottomSignBinding clBottomSign, @NonNull ImageFilterView ifvHead,
      @NonNull LayoutPerformanceUserScoreBinding includeUserScore,
      @NonNull PerformanceIndexViews indexViews,
      @NonNull PerformanceCompletedLayoutBinding layoutCompleted,
      @NonNull ShadowLayout layoutShadow, @NonNull LinearLayoutCompat llBottom,
      @NonNull LayoutPerformanceCommunicationBinding llBottomCommunication,
      @NonNull LinearLayout llDefaultInfo, @NonNull LinearLayout llDimensionScoreContainer,
      @NonNull RelativeLayout llProcessInfo,
      @NonNull LayoutPerformanceCommunicationBinding llTopCommunication,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LayoutPerformanceTopCalibrationBinding rlTopCalibration,
      @NonNull LayoutPerformanceTopScorePreviewBinding rlTopScorePreview,
      @NonNull SuperTextView stvEnd, @NonNull SuperTextView stvMorePower,
      @NonNull SuperTextView stvSave, @NonNull SuperTextView stvSinglePower,
      @NonNull SuperTextView stvSubmit, @NonNull SuperTextView stvTopScoreTip,
      @NonNull CommonTitleView titleView, @NonNull TextView tvAssessmentTitle,
      @NonNull TextView tvDepartment, @NonNull TextView tvName,
      @NonNull SuperTextView tvNextProcess, @NonNull TextView tvPosition,
      @NonNull SuperTextView tvPreProcess, @NonNull TextView tvSuperior,
      @NonNull SuperTextView tvTopNotice, @NonNull SuperTextView tvTotalWeight,
      @NonNull PerformanceOperateView vBottomTemplateScore,
      @NonNull PerformanceOperateView vTotalScore) {
    this.rootView = rootView;
    this.clBottomSign = clBottomSign;
    this.ifvHead = ifvHead;
    this.includeUserScore = includeUserScore;
    this.indexViews = indexViews;
    this.layoutCompleted = layoutCompleted;
    this.layoutShadow = layoutShadow;
    this.llBottom = llBottom;
    this.llBottomCommunication = llBottomCommunication;
    this.llDefaultInfo = llDefaultInfo;
    this.llDimensionScoreContainer = llDimensionScoreContainer;
    this.llProcessInfo = llProcessInfo;
    this.llTopCommunication = llTopCommunication;
    this.nestedScrollView = nestedScrollView;
    this.rlTopCalibration = rlTopCalibration;
    this.rlTopScorePreview = rlTopScorePreview;
    this.stvEnd = stvEnd;
    this.stvMorePower = stvMorePower;
    this.stvSave = stvSave;
    this.stvSinglePower = stvSinglePower;
    this.stvSubmit = stvSubmit;
    this.stvTopScoreTip = stvTopScoreTip;
    this.titleView = titleView;
    this.tvAssessmentTitle = tvAssessmentTitle;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvNextProcess = tvNextProcess;
    this.tvPosition = tvPosition;
    this.tvPreProcess = tvPreProcess;
    this.tvSuperior = tvSuperior;
    this.tvTopNotice = tvTopNotice;
    this.tvTotalWeight = tvTotalWeight;
    this.vBottomTemplateScore = vBottomTemplateScore;
    this.vTotalScore = vTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceIndexFormulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceIndexFormulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout's root, which bind casts to
    // LinearLayout; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_performance_index_formulation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceIndexFormulationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first null; id keeps the ID being tried, so
    // the error path names exactly that view.
    missingId: {
      id = R.id.cl_bottom_sign;
      // Left as a plain View because it is the root of an included layout, which is bound as a
      // whole below rather than cast.
      View clBottomSign = rootView.findViewById(id);
      if (clBottomSign == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before the next lookup, and
      // becomes the clBottomSign field.
      LayoutPerformanceBottomSignBinding clBottomSignBinding = LayoutPerformanceBottomSignBinding.bind(clBottomSign);

      id = R.id.ifv_head;
      ImageFilterView ifvHead = (ImageFilterView) rootView.findViewById(id);
      if (ifvHead == null) {
        break missingId;
      }

      id = R.id.include_user_score;
      // Another included layout: its root is found here and handed to
      // LayoutPerformanceUserScoreBinding.bind below.
      View includeUserScore = rootView.findViewById(id);
      if (includeUserScore == null) {
        break missingId;
      }
      LayoutPerformanceUserScoreBinding includeUserScoreBinding = LayoutPerformanceUserScoreBinding.bind(includeUserScore);

      id = R.id.index_views;
      PerformanceIndexViews indexViews = (PerformanceIndexViews) rootView.findViewById(id);
      if (indexViews == null) {
        break missingId;
      }

      id = R.id.layout_completed;
      // Included-layout root, bound next into a PerformanceCompletedLayoutBinding.
      View layoutCompleted = rootView.findViewById(id);
      if (layoutCompleted == null) {
        break missingId;
      }
      PerformanceCompletedLayoutBinding layoutCompletedBinding = PerformanceCompletedLayoutBinding.bind(layoutCompleted);

      // The ID name layout_Shadow is mixed-case and must match the layout's android:id exactly, or
      // the lookup returns null.
      id = R.id.layout_Shadow;
      ShadowLayout layoutShadow = (ShadowLayout) rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Cast to LinearLayoutCompat, so the element under ll_bottom must be that class or a
      // subclass of it.
      LinearLayoutCompat llBottom = (LinearLayoutCompat) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_communication;
      // Root of the bottom communication include; the top one under ll_top_communication goes
      // through the same binding class.
      View llBottomCommunication = rootView.findViewById(id);
      if (llBottomCommunication == null) {
        break missingId;
      }
      LayoutPerformanceCommunicationBinding llBottomCommunicationBinding = LayoutPerformanceCommunicationBinding.bind(llBottomCommunication);

      id = R.id.ll_default_info;
      LinearLayout llDefaultInfo = (LinearLayout) rootView.findViewById(id);
      if (llDefaultInfo == null) {
        break missingId;
      }

      id = R.id.ll_dimension_score_container;
      LinearLayout llDimensionScoreContainer = (LinearLayout) rootView.findViewById(id);
      if (llDimensionScoreContainer == null) {
        break missingId;
      }

      id = R.id.ll_process_info;
      RelativeLayout llProcessInfo = (RelativeLayout) rootView.findViewById(id);
      if (llProcessInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_communication;
      // Found separately from ll_bottom_communication, so the two
      // LayoutPerformanceCommunicationBinding objects hold different view references.
      View llTopCommunication = rootView.findViewById(id);
      if (llTopCommunication == null) {
        break missingId;
      }
      LayoutPerformanceCommunicationBinding llTopCommunicationBinding = LayoutPerformanceCommunicationBinding.bind(llTopCommunication);

      id = R.id.nested_scroll_view;
      // Cast to NestedScrollView, so the element under nested_scroll_view must be of that type.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_top_calibration;
      // The remaining two includes follow the same find-then-bind pattern before the lookups of
      // the plain SuperTextView items.
      View rlTopCalibration = rootView.findViewById(id);
      if (rlTopCalibration == null) {
        break missingId;
      }
      LayoutPerformanceTopCalibrationBinding rlTopCalibrationBinding = LayoutPerformanceTopCalibrationBinding.bind(rlTopCalibration);

      id = R.id.rl_top_score_preview;
      View rlTopScorePreview = rootView.findViewById(id);
      if (rlTopScorePreview == null) {
        break missingId;
      }
      LayoutPerformanceTopScorePreviewBinding rlTopScorePreviewBinding = LayoutPerformanceTopScorePreviewBinding.bind(rlTopScorePreview);

      id = R.id.stv_end;
      // From here on, six consecutive lookups all cast to SuperTextView, one per stv_ ID in
      // alphabetical order.
      SuperTextView stvEnd = (SuperTextView) rootView.findViewById(id);
      if (stvEnd == null) {
        break missingId;
      }

      id = R.id.stv_more_power;
      SuperTextView stvMorePower = (SuperTextView) rootView.findViewById(id);
      if (stvMorePower == null) {
        break missingId;
      }

      id = R.id.stv_save;
      SuperTextView stvSave = (SuperTextView) rootView.findViewById(id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.stv_single_power;
      SuperTextView stvSinglePower = (SuperTextView) rootView.findViewById(id);
      if (stvSinglePower == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperTextView stvSubmit = (SuperTextView) rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.stv_top_score_tip;
      SuperTextView stvTopScoreTip = (SuperTextView) rootView.findViewById(id);
      if (stvTopScoreTip == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Cast to the app-specific CommonTitleView type.
      CommonTitleView titleView = (CommonTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_assessment_title;
      TextView tvAssessmentTitle = (TextView) rootView.findViewById(id);
      if (tvAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = (TextView) rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Plain TextView lookups such as this one differ from the tv_ IDs cast to SuperTextView, so
      // changing a view's class in the layout means changing its cast here too.
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_process;
      SuperTextView tvNextProcess = (SuperTextView) rootView.findViewById(id);
      if (tvNextProcess == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_pre_process;
      SuperTextView tvPreProcess = (SuperTextView) rootView.findViewById(id);
      if (tvPreProcess == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = (TextView) rootView.findViewById(id);
      if (tvSuperior == null) {
        break missingId;
      }

      id = R.id.tv_top_notice;
      SuperTextView tvTopNotice = (SuperTextView) rootView.findViewById(id);
      if (tvTopNotice == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      // tv_total_weight is cast to SuperTextView even though its name starts with tv.
      SuperTextView tvTotalWeight = (SuperTextView) rootView.findViewById(id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.v_bottom_template_score;
      PerformanceOperateView vBottomTemplateScore = (PerformanceOperateView) rootView.findViewById(id);
      if (vBottomTemplateScore == null) {
        break missingId;
      }

      id = R.id.v_total_score;
      // The last lookup; passing it means every one of the thirty-three required views exists.
      PerformanceOperateView vTotalScore = (PerformanceOperateView) rootView.findViewById(id);
      if (vTotalScore == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type,
      // such as the SuperTextView run, so swapping two of them would still compile but fill the
      // wrong fields.
      return new ActivityPerformanceIndexFormulationBinding((LinearLayout) rootView,
          clBottomSignBinding, ifvHead, includeUserScoreBinding, indexViews, layoutCompletedBinding,
          layoutShadow, llBottom, llBottomCommunicationBinding, llDefaultInfo,
          llDimensionScoreContainer, llProcessInfo, llTopCommunicationBinding, nestedScrollView,
          rlTopCalibrationBinding, rlTopScorePreviewBinding, stvEnd, stvMorePower, stvSave,
          stvSinglePower, stvSubmit, stvTopScoreTip, titleView, tvAssessmentTitle, tvDepartment,
          tvName, tvNextProcess, tvPosition, tvPreProcess, tvSuperior, tvTopNotice, tvTotalWeight,
          vBottomTemplateScore, vTotalScore);
    }
    // getResourceName yields a full name, for example "com.torromex.okrt.android:id/tv_name", so the
    // message points at a single ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch IllegalStateException or a
    // resource exception will not catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE.ON: RedundantModifier
