/*
 * Binds the views of the activity_add_task layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both routes end in bind, which looks up all 36
 * child views by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. A missing view stops the lookups at that point and raises a NullPointerException
 * naming its resource, so a built instance never holds a null field. The root itself must be a
 * NestedScrollView, and getRoot returns it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.DiscussionAvatarView;
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * Every field is final and assigned once in the private constructor, so a binding keeps pointing
 * at the same view objects for its whole life.
 */
public final class ActivityAddTaskBinding implements ViewBinding {
  /**
   * This is the same object bind received, only cast. It is kept private and exposed through
   * getRoot with the narrower NestedScrollView type instead of ViewBinding's plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView ataEndTime;

  @NonNull
  public final ImageFilterView ataPrincipalHeadImg;

  @NonNull
  public final TextView ataPrincipalName;

  @NonNull
  public final TextView ataPrivateName;

  @NonNull
  public final TextView ataProcessName;

  @NonNull
  public final TextView ataRelatedTitle;

  @NonNull
  public final TextView ataRemindType;

  @NonNull
  public final TextView ataRepeatType;

  @NonNull
  public final TextView ataStartTime;

  /**
   * ataTaskTitle is the only EditText among the fields, so it is the one view here whose text the
   * user can edit rather than only code setting it.
   */
  @NonNull
  public final EditText ataTaskTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageFilterView ifvTaskType;

  /**
   * ivCollaboratorHeads and rvDefineFields use the app's own view classes. The layout must declare
   * those classes, or subclasses of them, under these ids, or the typed assignment in bind fails.
   */
  @NonNull
  public final DiscussionAvatarView ivCollaboratorHeads;

  /**
   * line1 to line4 and lineDivider are held as plain View, so any view type under those ids
   * satisfies their lookups.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llAtaCollaboratorNum;

  @NonNull
  public final LinearLayout llAtaPrincipalName;

  @NonNull
  public final LinearLayout llPrivateInfo;

  @NonNull
  public final LinearLayout llProcessInfo;

  @NonNull
  public final LinearLayout llRelatedInfo;

  @NonNull
  public final LinearLayout llRemindInfo;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final NestedRecycleview rvDefineFields;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView tvCollaborator;

  @NonNull
  public final TextView tvParent;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final ImageView viewDivider;

  /**
   * Only bind calls this, after checking every argument for null. Many parameters share the type
   * TextView or LinearLayout, so the argument order in bind must match this list exactly. A
   * swapped pair would still compile but would wire fields to the wrong views.
   */
  private ActivityAddTaskBinding(@NonNull NestedScrollView rootView, @NonNull TextView ataEndTime,
      @NonNull ImageFilterView ataPrincipalHeadImg, @NonNull TextView ataPrincipalName,
      @NonNull TextView ataPrivateName, @NonNull TextView ataProcessName,
      @NonNull TextView ataRelatedTitle, @NonNull TextView ataRemindType,
      @NonNull TextView ataRepeatType, @NonNull TextView ataStartTime,
      @NonNull EditText ataTaskTitle, @NonNull ImageView back, @NonNull ConstraintLayout clMember,
      @NonNull ConstraintLayout clTime, @NonNull TextView done, @NonNull ImageFilterView ifvTaskType,
      @NonNull DiscussionAvatarView ivCollaboratorHeads, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View lineDivider,
      @NonNull LinearLayout llAtaCollaboratorNum, @NonNull LinearLayout llAtaPrincipalName,
      @NonNull LinearLayout llPrivateInfo, @NonNull LinearLayout llProcessInfo,
      @NonNull LinearLayout llRelatedInfo, @NonNull LinearLayout llRemindInfo,
      @NonNull LinearLayout llRepeat, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout rlTitle, @NonNull NestedRecycleview rvDefineFields,
      @NonNull TextView showMore, @NonNull TextView tvCollaborator, @NonNull TextView tvParent,
      @NonNull TextView tvTaskType, @NonNull ImageView viewDivider) {
    this.rootView = rootView;
    this.ataEndTime = ataEndTime;
    this.ataPrincipalHeadImg = ataPrincipalHeadImg;
    this.ataPrincipalName = ataPrincipalName;
    this.ataPrivateName = ataPrivateName;
    this.ataProcessName = ataProcessName;
    this.ataRelatedTitle = ataRelatedTitle;
    this.ataRemindType = ataRemindType;
    this.ataRepeatType = ataRepeatType;
    this.ataStartTime = ataStartTime;
    this.ataTaskTitle = ataTaskTitle;
    this.back = back;
    this.clMember = clMember;
    this.clTime = clTime;
    this.done = done;
    this.ifvTaskType = ifvTaskType;
    this.ivCollaboratorHeads = ivCollaboratorHeads;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineDivider = lineDivider;
    this.llAtaCollaboratorNum = llAtaCollaboratorNum;
    this.llAtaPrincipalName = llAtaPrincipalName;
    this.llPrivateInfo = llPrivateInfo;
    this.llProcessInfo = llProcessInfo;
    this.llRelatedInfo = llRelatedInfo;
    this.llRemindInfo = llRemindInfo;
    this.llRepeat = llRepeat;
    this.llShowMore = llShowMore;
    this.rlTitle = rlTitle;
    this.rvDefineFields = rvDefineFields;
    this.showMore = showMore;
    this.tvCollaborator = tvCollaborator;
    this.tvParent = tvParent;
    this.tvTaskType = tvTaskType;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root without any new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // unattached. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, so the parent is only
    // used to build layout params for the root. Inflating with true would make inflate return the
    // parent rather than the layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated tree has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, whether it was inflated here or elsewhere.
   * findViewById also checks rootView itself, not only its descendants. For example, if the layout
   * lacks view_divider, all 35 earlier lookups succeed, id still holds R.id.view_divider at the
   * break, and the thrown message ends with that resource's name.
   */
  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned right before each lookup, so at any break it holds exactly the id whose
    // lookup just returned null. The code after the block relies on that.
    missingId: {
      // The lookups run in this fixed order and stop at the first failure, so when several views
      // are absent only the earliest in this sequence is reported.
      id = R.id.ata_end_time;
      // Assigning the generic result of findViewById to a typed local inserts a cast. A view of
      // another class under this id therefore throws ClassCastException here instead of the
      // NullPointerException below.
      TextView ataEndTime = rootView.findViewById(id);
      if (ataEndTime == null) {
        break missingId;
      }

      id = R.id.ata_principal_headImg;
      ImageFilterView ataPrincipalHeadImg = rootView.findViewById(id);
      if (ataPrincipalHeadImg == null) {
        break missingId;
      }

      id = R.id.ata_principal_name;
      TextView ataPrincipalName = rootView.findViewById(id);
      if (ataPrincipalName == null) {
        break missingId;
      }

      id = R.id.ata_private_name;
      TextView ataPrivateName = rootView.findViewById(id);
      if (ataPrivateName == null) {
        break missingId;
      }

      id = R.id.ata_process_name;
      TextView ataProcessName = rootView.findViewById(id);
      if (ataProcessName == null) {
        break missingId;
      }

      id = R.id.ata_related_title;
      TextView ataRelatedTitle = rootView.findViewById(id);
      if (ataRelatedTitle == null) {
        break missingId;
      }

      id = R.id.ata_remind_type;
      TextView ataRemindType = rootView.findViewById(id);
      if (ataRemindType == null) {
        break missingId;
      }

      id = R.id.ata_repeat_type;
      TextView ataRepeatType = rootView.findViewById(id);
      if (ataRepeatType == null) {
        break missingId;
      }

      id = R.id.ata_start_time;
      TextView ataStartTime = rootView.findViewById(id);
      if (ataStartTime == null) {
        break missingId;
      }

      id = R.id.ata_task_title;
      EditText ataTaskTitle = rootView.findViewById(id);
      if (ataTaskTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.ifv_task_type;
      ImageFilterView ifvTaskType = rootView.findViewById(id);
      if (ifvTaskType == null) {
        break missingId;
      }

      id = R.id.iv_collaborator_heads;
      DiscussionAvatarView ivCollaboratorHeads = rootView.findViewById(id);
      if (ivCollaboratorHeads == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.ll_ata_collaborator_num;
      LinearLayout llAtaCollaboratorNum = rootView.findViewById(id);
      if (llAtaCollaboratorNum == null) {
        break missingId;
      }

      id = R.id.ll_ata_principal_name;
      LinearLayout llAtaPrincipalName = rootView.findViewById(id);
      if (llAtaPrincipalName == null) {
        break missingId;
      }

      id = R.id.ll_private_info;
      LinearLayout llPrivateInfo = rootView.findViewById(id);
      if (llPrivateInfo == null) {
        break missingId;
      }

      id = R.id.ll_process_info;
      LinearLayout llProcessInfo = rootView.findViewById(id);
      if (llProcessInfo == null) {
        break missingId;
      }

      id = R.id.ll_related_info;
      LinearLayout llRelatedInfo = rootView.findViewById(id);
      if (llRelatedInfo == null) {
        break missingId;
      }

      id = R.id.ll_remind_info;
      LinearLayout llRemindInfo = rootView.findViewById(id);
      if (llRemindInfo == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = rootView.findViewById(id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_define_fields;
      NestedRecycleview rvDefineFields = rootView.findViewById(id);
      if (rvDefineFields == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.tv_collaborator;
      TextView tvCollaborator = rootView.findViewById(id);
      if (tvCollaborator == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = rootView.findViewById(id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.view_divider;
      ImageView viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast still
      // requires the root itself to be a NestedScrollView; any other root type throws
      // ClassCastException even when all 36 children were found.
      return new ActivityAddTaskBinding((NestedScrollView) rootView, ataEndTime, ataPrincipalHeadImg,
          ataPrincipalName, ataPrivateName, ataProcessName, ataRelatedTitle, ataRemindType,
          ataRepeatType, ataStartTime, ataTaskTitle, back, clMember, clTime, done, ifvTaskType,
          ivCollaboratorHeads, line1, line2, line3, line4, lineDivider, llAtaCollaboratorNum,
          llAtaPrincipalName, llPrivateInfo, llProcessInfo, llRelatedInfo, llRemindInfo, llRepeat,
          llShowMore, rlTitle, rvDefineFields, showMore, tvCollaborator, tvParent, tvTaskType,
          viewDivider);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message
    // identifies the view by name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
