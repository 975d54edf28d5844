/*
 * Binds the views of the dialog_create_quickly_task layout into one object whose public final
 * fields give typed access to each view by id. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both inflate methods end in
 * bind, which looks up every id under the root before calling the private constructor. The lookups
 * run in a fixed order and stop at the first absent view, which becomes a NullPointerException
 * naming that id, so a returned binding has every field set. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.DiscussionAvatarView;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.NoTouchRecyclerView;
import com.torromex.okrt.android.view.richeditor.RichEditor;

/**
 * Holds one reference per bound view plus the root. Every field is final and set once in the
 * constructor, so a binding never changes which views it points to. Because the references are
 * strong, a binding kept alive longer than its view hierarchy also keeps that whole hierarchy
 * reachable.
 */
public final class DialogCreateQuicklyTaskBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; it is the same object bind received, already cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the id whose snake_case name matches it, here
   * R.id.ata_end_time. The declared field type is the type the found view is cast to in bind.
   */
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
   * One of two EditText fields; etTaskTitle is bound to a different id, and a view carries a
   * single id, so these are two separate views and each keeps its own text.
   */
  @NonNull
  public final EditText ataTaskTitle;

  @NonNull
  public final TextView caCancel;

  /**
   * Typed LinearLayout despite the cl prefix, while clItem below is a ConstraintLayout; go by the
   * declared type. Changing an element's class in the layout means changing the field, the
   * constructor parameter and the local in bind together, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clAll;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LinearLayout clMember;

  @NonNull
  public final ConstraintLayout clQuickly;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText etTaskTitle;

  @NonNull
  public final ImageView iconField;

  /**
   * Typed as the project's DiscussionAvatarView, so the element with id iv_collaborator_heads must
   * be that class or a subclass, otherwise bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final DiscussionAvatarView ivCollaboratorHeads;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final DiscussionAvatarView ivTempCollaboratorHeads;

  /**
   * line1 to line4 are plain View references, so only the base View API is available on them
   * without a further cast.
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
  public final View lineTempDivider;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAtaCollaboratorNum;

  @NonNull
  public final LinearLayout llAtaPrincipalName;

  @NonNull
  public final LinearLayout llButtons;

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
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayout llTempCollaboratorNum;

  /**
   * A ConstraintLayout, not a LinearLayout like most ll fields; code that casts its layout params
   * must expect ConstraintLayout.LayoutParams for its children.
   */
  @NonNull
  public final ConstraintLayout llTempLabel;

  @NonNull
  public final LinearLayout llTempPrincipal;

  @NonNull
  public final LinearLayout llTempPriority;

  @NonNull
  public final LinearLayout llTempRemindWay;

  @NonNull
  public final LinearLayout llTempRepeatWay;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Bound to the project's NestedRecycleview type; rvFields below uses a different custom type,
   * NoTouchRecyclerView, so the two are not interchangeable in code that takes one exact class.
   */
  @NonNull
  public final NestedRecycleview rvDefineFields;

  @NonNull
  public final NoTouchRecyclerView rvFields;

  @NonNull
  public final ImageFilterView tdaTempPrincipalHeadImg;

  @NonNull
  public final TextView tdaTempPrincipalName;

  @NonNull
  public final TextView tdaTempRemindWay;

  @NonNull
  public final TextView tdaTempRepeatWay;

  /**
   * Typed ImageView even though its name starts with tv, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final ImageView tvAddRemind;

  @NonNull
  public final TextView tvCollaborator;

  /**
   * Typed as the project's RichEditor; its element in the layout must be that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final RichEditor tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFieldValue;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTempCollaborator;

  @NonNull
  public final TextView tvTempLabel;

  @NonNull
  public final TextView tvTempPriority;

  @NonNull
  public final TextView tvTitle;

  /**
   * An ImageView despite the view prefix; treat it as an image, not as a plain View like line1 to
   * line4.
   */
  @NonNull
  public final ImageView viewDivider;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup returned a
   * non-null view. Many parameters share a type, such as the many TextView arguments, so swapping
   * two of them in bind's call still compiles but silently binds the wrong view to a field; keep
   * the argument order in bind matched to this list.
   */
  private DialogCreateQuicklyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ataEndTime, @NonNull ImageFilterView ataPrincipalHeadImg,
      @NonNull TextView ataPrincipalName, @NonNull TextView ataPrivateName,
      @NonNull TextView ataProcessName, @NonNull TextView ataRelatedTitle,
      @NonNull TextView ataRemindType, @NonNull TextView ataRepeatType,
      @NonNull TextView ataStartTime, @NonNull EditText ataTaskTitle, @NonNull TextView caCancel,
      @NonNull LinearLayout clAll, @NonNull ConstraintLayout clItem, @NonNull LinearLayout clMember,
      @NonNull ConstraintLayout clQuickly, @NonNull ConstraintLayout clTime, @NonNull TextView done,
      @NonNull EditText etTaskTitle, @NonNull ImageView iconField,
      @NonNull DiscussionAvatarView ivCollaboratorHeads, @NonNull ImageView ivCreate,
      @NonNull ImageView ivLabel, @NonNull ImageView ivShowAll,
      @NonNull DiscussionAvatarView ivTempCollaboratorHeads, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View lineDivider,
      @NonNull View lineTempDivider, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llAtaCollaboratorNum, @NonNull LinearLayout llAtaPrincipalName,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llPrivateInfo,
      @NonNull LinearLayout llProcessInfo, @NonNull LinearLayout llRelatedInfo,
      @NonNull LinearLayout llRemindInfo, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llShowMore, @NonNull LinearLayout llTemp,
      @NonNull LinearLayout llTempCollaboratorNum, @NonNull ConstraintLayout llTempLabel,
      @NonNull LinearLayout llTempPrincipal, @NonNull LinearLayout llTempPriority,
      @NonNull LinearLayout llTempRemindWay, @NonNull LinearLayout llTempRepeatWay,
      @NonNull RelativeLayout rlTitle, @NonNull NestedRecycleview rvDefineFields,
      @NonNull NoTouchRecyclerView rvFields, @NonNull ImageFilterView tdaTempPrincipalHeadImg,
      @NonNull TextView tdaTempPrincipalName, @NonNull TextView tdaTempRemindWay,
      @NonNull TextView tdaTempRepeatWay, @NonNull ImageView tvAddRemind,
      @NonNull TextView tvCollaborator, @NonNull RichEditor tvContent, @NonNull TextView tvEndTime,
      @NonNull TextView tvFieldName, @NonNull TextView tvFieldValue,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvStartTime,
      @NonNull TextView tvTempCollaborator, @NonNull TextView tvTempLabel,
      @NonNull TextView tvTempPriority, @NonNull TextView tvTitle, @NonNull ImageView viewDivider) {
    // Each assignment only stores a reference; no view is created, copied or modified here.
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
    this.caCancel = caCancel;
    this.clAll = clAll;
    this.clItem = clItem;
    this.clMember = clMember;
    this.clQuickly = clQuickly;
    this.clTime = clTime;
    this.done = done;
    this.etTaskTitle = etTaskTitle;
    this.iconField = iconField;
    this.ivCollaboratorHeads = ivCollaboratorHeads;
    this.ivCreate = ivCreate;
    this.ivLabel = ivLabel;
    this.ivShowAll = ivShowAll;
    this.ivTempCollaboratorHeads = ivTempCollaboratorHeads;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineDivider = lineDivider;
    this.lineTempDivider = lineTempDivider;
    this.llAll = llAll;
    this.llAtaCollaboratorNum = llAtaCollaboratorNum;
    this.llAtaPrincipalName = llAtaPrincipalName;
    this.llButtons = llButtons;
    this.llPrivateInfo = llPrivateInfo;
    this.llProcessInfo = llProcessInfo;
    this.llRelatedInfo = llRelatedInfo;
    this.llRemindInfo = llRemindInfo;
    this.llRepeat = llRepeat;
    this.llShowMore = llShowMore;
    this.llTemp = llTemp;
    this.llTempCollaboratorNum = llTempCollaboratorNum;
    this.llTempLabel = llTempLabel;
    this.llTempPrincipal = llTempPrincipal;
    this.llTempPriority = llTempPriority;
    this.llTempRemindWay = llTempRemindWay;
    this.llTempRepeatWay = llTempRepeatWay;
    this.rlTitle = rlTitle;
    this.rvDefineFields = rvDefineFields;
    this.rvFields = rvFields;
    this.tdaTempPrincipalHeadImg = tdaTempPrincipalHeadImg;
    this.tdaTempPrincipalName = tdaTempPrincipalName;
    this.tdaTempRemindWay = tdaTempRemindWay;
    this.tdaTempRepeatWay = tdaTempRepeatWay;
    this.tvAddRemind = tvAddRemind;
    this.tvCollaborator = tvCollaborator;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvFieldName = tvFieldName;
    this.tvFieldValue = tvFieldValue;
    this.tvLabelTitle = tvLabelTitle;
    this.tvStartTime = tvStartTime;
    this.tvTempCollaborator = tvTempCollaborator;
    this.tvTempLabel = tvTempLabel;
    this.tvTempPriority = tvTempPriority;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same root on every call, with the return type narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateQuicklyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes from the XML get no LayoutParams
    // from a parent; the caller must supply params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static DialogCreateQuicklyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its layout_
    // attributes. Attachment stays false here because LayoutInflater returns the parent, not the
    // inflated view, when attaching; bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_create_quickly_task, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating with attach set to
    // true, while keeping root pointing at the inflated view.
    if (attachToParent) {
      // The root joins the parent with the LayoutParams the inflater built from parent in the call
      // above.
      parent.addView(root);
    }
    // Both inflate variants finish here, so a layout missing any required id fails at inflation
    // time rather than later at first use.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by a dialog or adapter, and binds
   * every required view under it. It returns a fully populated binding or throws; it never returns
   * a partly filled one.
   */
  @NonNull
  public static DialogCreateQuicklyTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Every lookup sits inside this labeled block, so a single break reaches the error path below,
    // and the final return inside the block is reached only when all lookups succeed.
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the id that was just
      // missing.
      id = R.id.ata_end_time;
      // findViewById checks rootView itself and then its descendants and returns the first match;
      // the result is cast to the local's type on assignment, so a view of another class throws
      // ClassCastException here instead of producing null.
      TextView ataEndTime = rootView.findViewById(id);
      if (ataEndTime == null) {
        // Breaking here skips every later lookup; if several views are missing, only the first in
        // this order is reported.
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

      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.cl_all;
      LinearLayout clAll = rootView.findViewById(id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_member;
      LinearLayout clMember = rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.cl_quickly;
      ConstraintLayout clQuickly = rootView.findViewById(id);
      if (clQuickly == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      // Some ids, like this one, have no prefix; the local and field still take the id's name
      // unchanged.
      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et_task_title;
      EditText etTaskTitle = rootView.findViewById(id);
      if (etTaskTitle == null) {
        break missingId;
      }

      id = R.id.icon_field;
      ImageView iconField = rootView.findViewById(id);
      if (iconField == null) {
        break missingId;
      }

      id = R.id.iv_collaborator_heads;
      DiscussionAvatarView ivCollaboratorHeads = rootView.findViewById(id);
      if (ivCollaboratorHeads == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      ImageView ivShowAll = rootView.findViewById(id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.iv_temp_collaborator_heads;
      DiscussionAvatarView ivTempCollaboratorHeads = rootView.findViewById(id);
      if (ivTempCollaboratorHeads == null) {
        break missingId;
      }

      // The id is line_1 with an underscore before the digit, while the field and local are line1;
      // the id must keep this exact name.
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

      id = R.id.line_temp_divider;
      View lineTempDivider = rootView.findViewById(id);
      if (lineTempDivider == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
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

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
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

      id = R.id.ll_temp;
      LinearLayout llTemp = rootView.findViewById(id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.ll_temp_collaborator_num;
      LinearLayout llTempCollaboratorNum = rootView.findViewById(id);
      if (llTempCollaboratorNum == null) {
        break missingId;
      }

      id = R.id.ll_temp_label;
      ConstraintLayout llTempLabel = rootView.findViewById(id);
      if (llTempLabel == null) {
        break missingId;
      }

      id = R.id.ll_temp_principal;
      LinearLayout llTempPrincipal = rootView.findViewById(id);
      if (llTempPrincipal == null) {
        break missingId;
      }

      id = R.id.ll_temp_priority;
      LinearLayout llTempPriority = rootView.findViewById(id);
      if (llTempPriority == null) {
        break missingId;
      }

      id = R.id.ll_temp_remind_way;
      LinearLayout llTempRemindWay = rootView.findViewById(id);
      if (llTempRemindWay == null) {
        break missingId;
      }

      id = R.id.ll_temp_repeat_way;
      LinearLayout llTempRepeatWay = rootView.findViewById(id);
      if (llTempRepeatWay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // A custom view type is looked up the same way as platform widgets; only the cast target
      // differs.
      id = R.id.rv_define_fields;
      NestedRecycleview rvDefineFields = rootView.findViewById(id);
      if (rvDefineFields == null) {
        break missingId;
      }

      id = R.id.rv_fields;
      NoTouchRecyclerView rvFields = rootView.findViewById(id);
      if (rvFields == null) {
        break missingId;
      }

      id = R.id.tda_temp_principal_headImg;
      ImageFilterView tdaTempPrincipalHeadImg = rootView.findViewById(id);
      if (tdaTempPrincipalHeadImg == null) {
        break missingId;
      }

      id = R.id.tda_temp_principal_name;
      TextView tdaTempPrincipalName = rootView.findViewById(id);
      if (tdaTempPrincipalName == null) {
        break missingId;
      }

      id = R.id.tda_temp_remind_way;
      TextView tdaTempRemindWay = rootView.findViewById(id);
      if (tdaTempRemindWay == null) {
        break missingId;
      }

      id = R.id.tda_temp_repeat_way;
      TextView tdaTempRepeatWay = rootView.findViewById(id);
      if (tdaTempRepeatWay == null) {
        break missingId;
      }

      id = R.id.tv_add_remind;
      ImageView tvAddRemind = rootView.findViewById(id);
      if (tvAddRemind == null) {
        break missingId;
      }

      id = R.id.tv_collaborator;
      TextView tvCollaborator = rootView.findViewById(id);
      if (tvCollaborator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichEditor tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = rootView.findViewById(id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tv_field_value;
      TextView tvFieldValue = rootView.findViewById(id);
      if (tvFieldValue == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = rootView.findViewById(id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_temp_collaborator;
      TextView tvTempCollaborator = rootView.findViewById(id);
      if (tvTempCollaborator == null) {
        break missingId;
      }

      id = R.id.tv_temp_label;
      TextView tvTempLabel = rootView.findViewById(id);
      if (tvTempLabel == null) {
        break missingId;
      }

      id = R.id.tv_temp_priority;
      TextView tvTempPriority = rootView.findViewById(id);
      if (tvTempPriority == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check in the sequence; passing it means every required view was found.
      id = R.id.view_divider;
      ImageView viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other class throws
      // ClassCastException even when every child view was found.
      return new DialogCreateQuicklyTaskBinding((ConstraintLayout) rootView, ataEndTime,
          ataPrincipalHeadImg, ataPrincipalName, ataPrivateName, ataProcessName, ataRelatedTitle,
          ataRemindType, ataRepeatType, ataStartTime, ataTaskTitle, caCancel, clAll, clItem,
          clMember, clQuickly, clTime, done, etTaskTitle, iconField, ivCollaboratorHeads,
          ivCreate, ivLabel, ivShowAll, ivTempCollaboratorHeads, line1, line2, line3, line4,
          lineDivider, lineTempDivider, llAll, llAtaCollaboratorNum, llAtaPrincipalName, llButtons,
          llPrivateInfo, llProcessInfo, llRelatedInfo, llRemindInfo, llRepeat, llShowMore, llTemp,
          llTempCollaboratorNum, llTempLabel, llTempPrincipal, llTempPriority, llTempRemindWay,
          llTempRepeatWay, rlTitle, rvDefineFields, rvFields, tdaTempPrincipalHeadImg,
          tdaTempPrincipalName, tdaTempRemindWay, tdaTempRepeatWay, tvAddRemind, tvCollaborator,
          tvContent, tvEndTime, tvFieldName, tvFieldValue, tvLabelTitle, tvStartTime,
          tvTempCollaborator, tvTempLabel, tvTempPriority, tvTitle, viewDivider);
    }
    // Reached only through a break, so id names the missing view. For example, if ata_end_time is
    // found but ata_principal_headImg is not, id holds R.id.ata_principal_headImg and
    // getResourceName yields a name of the form package:id/ata_principal_headImg.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended to a fixed prefix, so the exception message identifies
    // the missing id without a lookup of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
