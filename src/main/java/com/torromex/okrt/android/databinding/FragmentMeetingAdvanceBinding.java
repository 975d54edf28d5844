/*
 * Holds typed references to the views of the fragment_meeting_advance layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass its root to bind. bind finds
 * each required child by id in a fixed order, throwing a NullPointerException that names the first
 * id it cannot find. One child, meeting_no_data, is the root of an included layout. Instead of
 * storing that view, bind wraps it in its own DataNullLayoutConclusionBinding and stores that
 * nested binding, so its inner views are reached through the nested object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.richeditor.RichEditor;

public final class FragmentMeetingAdvanceBinding implements ViewBinding {
  /**
   * Filled in bind by casting the given view to RelativeLayout, so binding a view whose root has
   * any other type throws a ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInitialChoose;

  @NonNull
  public final LinearLayout llMeetingComplete;

  @NonNull
  public final LinearLayout llMeetingContent;

  @NonNull
  public final LinearLayout llMeetingFinish;

  /**
   * The RichEditor type is used as found; bind checks only that a view with this id exists.
   */
  @NonNull
  public final RichEditor meetingConclusionDetails;

  /**
   * Holds a nested binding object built from the included view, not the view itself; code that
   * needs the included view's children goes through this object.
   */
  @NonNull
  public final DataNullLayoutConclusionBinding meetingNoData;

  @NonNull
  public final RecyclerView rvMeetingFields;

  @NonNull
  public final RecyclerView rvMeetingOkrFields;

  @NonNull
  public final TextView tvImportConclusion;

  @NonNull
  public final TextView tvImportConclusionOkr;

  @NonNull
  public final TextView tvImportOkr;

  @NonNull
  public final TextView tvMeetingComplete;

  @NonNull
  public final TextView tvMeetingDismiss;

  @NonNull
  public final TextView tvMeetingSave;

  @NonNull
  public final TextView tvMeetingSelfEdit;

  @NonNull
  public final TextView tvSwitchConclusionOkr;

  /**
   * Private so that only bind, after checking every argument for null, can create an instance.
   */
  private FragmentMeetingAdvanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInitialChoose, @NonNull LinearLayout llMeetingComplete,
      @NonNull LinearLayout llMeetingContent, @NonNull LinearLayout llMeetingFinish,
      @NonNull RichEditor meetingConclusionDetails,
      @NonNull DataNullLayoutConclusionBinding meetingNoData,
      @NonNull RecyclerView rvMeetingFields, @NonNull RecyclerView rvMeetingOkrFields,
      @NonNull TextView tvImportConclusion, @NonNull TextView tvImportConclusionOkr,
      @NonNull TextView tvImportOkr, @NonNull TextView tvMeetingComplete,
      @NonNull TextView tvMeetingDismiss, @NonNull TextView tvMeetingSave,
      @NonNull TextView tvMeetingSelfEdit, @NonNull TextView tvSwitchConclusionOkr) {
    this.rootView = rootView;
    this.llInitialChoose = llInitialChoose;
    this.llMeetingComplete = llMeetingComplete;
    this.llMeetingContent = llMeetingContent;
    this.llMeetingFinish = llMeetingFinish;
    this.meetingConclusionDetails = meetingConclusionDetails;
    this.meetingNoData = meetingNoData;
    this.rvMeetingFields = rvMeetingFields;
    this.rvMeetingOkrFields = rvMeetingOkrFields;
    this.tvImportConclusion = tvImportConclusion;
    this.tvImportConclusionOkr = tvImportConclusionOkr;
    this.tvImportOkr = tvImportOkr;
    this.tvMeetingComplete = tvMeetingComplete;
    this.tvMeetingDismiss = tvMeetingDismiss;
    this.tvMeetingSave = tvMeetingSave;
    this.tvMeetingSelfEdit = tvMeetingSelfEdit;
    this.tvSwitchConclusionOkr = tvSwitchConclusionOkr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to turn them into
    // LayoutParams until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root that bind
    // needs; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_meeting_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingAdvanceBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the error path after the block can name the view
    // that was missing.
    int id;
    // Each break leaves this block, skipping the return, and falls through to the code that
    // throws.
    missingId: {
      id = R.id.ll_initial_choose;
      LinearLayout llInitialChoose = rootView.findViewById(id);
      if (llInitialChoose == null) {
        break missingId;
      }

      id = R.id.ll_meeting_complete;
      LinearLayout llMeetingComplete = rootView.findViewById(id);
      if (llMeetingComplete == null) {
        break missingId;
      }

      id = R.id.ll_meeting_content;
      LinearLayout llMeetingContent = rootView.findViewById(id);
      if (llMeetingContent == null) {
        break missingId;
      }

      id = R.id.ll_meeting_finish;
      LinearLayout llMeetingFinish = rootView.findViewById(id);
      if (llMeetingFinish == null) {
        break missingId;
      }

      id = R.id.meeting_conclusion_details;
      RichEditor meetingConclusionDetails = rootView.findViewById(id);
      if (meetingConclusionDetails == null) {
        break missingId;
      }

      id = R.id.meeting_no_data;
      // Looked up as a plain View because only the include's root is checked here; the views
      // inside it are left to DataNullLayoutConclusionBinding.bind.
      View meetingNoData = rootView.findViewById(id);
      if (meetingNoData == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run, so if a later id is
      // missing it is simply dropped along with the rest.
      DataNullLayoutConclusionBinding binding_meetingNoData = DataNullLayoutConclusionBinding.bind(meetingNoData);

      id = R.id.rv_meeting_fields;
      RecyclerView rvMeetingFields = rootView.findViewById(id);
      if (rvMeetingFields == null) {
        break missingId;
      }

      id = R.id.rv_meeting_okr_fields;
      RecyclerView rvMeetingOkrFields = rootView.findViewById(id);
      if (rvMeetingOkrFields == null) {
        break missingId;
      }

      id = R.id.tv_import_conclusion;
      TextView tvImportConclusion = rootView.findViewById(id);
      if (tvImportConclusion == null) {
        break missingId;
      }

      id = R.id.tv_import_conclusion_okr;
      TextView tvImportConclusionOkr = rootView.findViewById(id);
      if (tvImportConclusionOkr == null) {
        break missingId;
      }

      id = R.id.tv_import_okr;
      TextView tvImportOkr = rootView.findViewById(id);
      if (tvImportOkr == null) {
        break missingId;
      }

      id = R.id.tv_meeting_complete;
      TextView tvMeetingComplete = rootView.findViewById(id);
      if (tvMeetingComplete == null) {
        break missingId;
      }

      id = R.id.tv_meeting_dismiss;
      TextView tvMeetingDismiss = rootView.findViewById(id);
      if (tvMeetingDismiss == null) {
        break missingId;
      }

      id = R.id.tv_meeting_save;
      TextView tvMeetingSave = rootView.findViewById(id);
      if (tvMeetingSave == null) {
        break missingId;
      }

      id = R.id.tv_meeting_self_edit;
      TextView tvMeetingSelfEdit = rootView.findViewById(id);
      if (tvMeetingSelfEdit == null) {
        break missingId;
      }

      id = R.id.tv_switch_conclusion_okr;
      TextView tvSwitchConclusionOkr = rootView.findViewById(id);
      if (tvSwitchConclusionOkr == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind have returned; the arguments must
      // follow the constructor's parameter order, since most of them share the TextView type.
      return new FragmentMeetingAdvanceBinding((RelativeLayout) rootView, llInitialChoose,
          llMeetingComplete, llMeetingContent, llMeetingFinish, meetingConclusionDetails,
          binding_meetingNoData, rvMeetingFields, rvMeetingOkrFields, tvImportConclusion,
          tvImportConclusionOkr, tvImportOkr, tvMeetingComplete, tvMeetingDismiss, tvMeetingSave,
          tvMeetingSelfEdit, tvSwitchConclusionOkr);
    }
    // Converts the recorded numeric id into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
