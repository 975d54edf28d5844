/*
 * Binds the activity_details_task layout to a set of typed, final view references, so callers
 * reach each widget without doing their own lookups. Construction runs one way: inflate asks
 * LayoutInflater for the layout, optionally adds the result to a parent, then hands the root to
 * bind. bind resolves every listed id under that root in a fixed order, and only when all are
 * found does it call the private constructor, which stores them. A missing id ends binding with a
 * NullPointerException naming that id, and a view of the wrong class fails with a
 * ClassCastException. getRoot returns the root ConstraintLayout, and the object holds no other
 * state.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.torromex.okrt.android.view.NoTouchRecyclerView;
import com.torromex.okrt.android.view.richeditor.RichEditor;
import com.wellerel.kdtablayout.KDTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances exist only through bind, called directly or via inflate, because the constructor is
 * private. Every field is final, so a binding keeps pointing at the views found at bind time, and
 * a freshly inflated layout needs a new binding.
 */
public final class ActivityDetailsTaskBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout before it reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ataPrivateName;

  @NonNull
  public final TextView ataRelatedTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clApprove;

  /**
   * Holds a nested LayoutCommentBinding built by LayoutCommentBinding.bind over the view with id
   * cl_comment, not that view itself. The widgets of that section are therefore reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutCommentBinding clComment;

  @NonNull
  public final ConstraintLayout clSingleTab;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Declared as ConstraintLayout and bound to R.id.fl_desc. Code that treats it as a FrameLayout
   * will not compile.
   */
  @NonNull
  public final ConstraintLayout flDesc;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final TextView hideMore;

  @NonNull
  public final ImageView iconField;

  @NonNull
  public final ImageView iconTask;

  /**
   * One of two separate DiscussionAvatarView fields, the other being ivTempCollaboratorHeads. Each
   * is bound to its own id, so data set on one does not show in the other.
   */
  @NonNull
  public final DiscussionAvatarView ivCollaboratorHeads;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final DiscussionAvatarView ivTempCollaboratorHeads;

  /**
   * Bound to R.id.line_1 and typed as a plain View. It is not the same view as line11.
   */
  @NonNull
  public final View line1;

  /**
   * Bound to R.id.line1, with no underscore, and typed as ImageFilterView. The name line1 is
   * already used by the field holding line_1, so this view is stored under line11.
   */
  @NonNull
  public final ImageFilterView line11;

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
  public final LinearLayout llChildList;

  @NonNull
  public final LinearLayout llChildeTask;

  @NonNull
  public final LinearLayout llCustomDetails;

  @NonNull
  public final LinearLayout llPrivateInfo;

  @NonNull
  public final LinearLayout llProcessInfo;

  @NonNull
  public final LinearLayout llRelatedInfo;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llTdaCollaboratorNum;

  @NonNull
  public final LinearLayout llTdaPlanTime;

  @NonNull
  public final LinearLayout llTdaPrincipal;

  @NonNull
  public final LinearLayout llTdaRemindWay;

  @NonNull
  public final LinearLayout llTdaRepeatWay;

  @NonNull
  public final LinearLayout llTdaWorkTime;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayout llTempCollaboratorNum;

  /**
   * Declared as ConstraintLayout, unlike most neighbouring ll fields, which are LinearLayout.
   * Casting it to LinearLayout throws a ClassCastException.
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

  /**
   * Also a ConstraintLayout rather than a LinearLayout, bound to R.id.ll_title. It is a different
   * view from clTitle, which is bound to R.id.cl_title.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * Typed as the SmartRefreshLayout library's layout and bound to R.id.main_osrlcontrol. Refresh
   * behaviour comes from that library class; this binding only stores the reference.
   */
  @NonNull
  public final SmartRefreshLayout mainOsrlcontrol;

  /**
   * One of two SwipeRecyclerView fields, bound to R.id.recycler_child_task. Adapters or settings
   * applied to it do not affect rv, which is a separate view.
   */
  @NonNull
  public final SwipeRecyclerView recyclerChildTask;

  @NonNull
  public final SwipeRecyclerView rv;

  /**
   * Typed as the project's NestedRecycleview, whose behaviour lives in that class. bind only
   * checks that the view under rv_define_fields is of this type.
   */
  @NonNull
  public final NestedRecycleview rvDefineFields;

  /**
   * Typed as the project's NoTouchRecyclerView. The view under rv_fields must be this class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final NoTouchRecyclerView rvFields;

  /**
   * NestedScrollView from AndroidX core, bound to R.id.scroll_view. A view of a plain ScrollView
   * class under that id would fail the cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final ImageFilterView statusPrivate;

  /**
   * KDTabLayout from its library, bound to R.id.tabs. Tab setup is left entirely to callers.
   */
  @NonNull
  public final KDTabLayout tabs;

  @NonNull
  public final TextView tdaEndTime;

  @NonNull
  public final ImageView tdaModify;

  @NonNull
  public final TextView tdaPlanTime;

  @NonNull
  public final ImageFilterView tdaPrincipalHeadImg;

  @NonNull
  public final TextView tdaPrincipalName;

  @NonNull
  public final TextView tdaProcessName;

  @NonNull
  public final TextView tdaRemindWay;

  @NonNull
  public final TextView tdaRepeatWay;

  @NonNull
  public final TextView tdaStartTime;

  @NonNull
  public final TextView tdaStatus;

  @NonNull
  public final ImageFilterView tdaTempPrincipalHeadImg;

  @NonNull
  public final TextView tdaTempPrincipalName;

  @NonNull
  public final TextView tdaTempRemindWay;

  @NonNull
  public final TextView tdaTempRepeatWay;

  /**
   * The only EditText among the tda fields, so its text can change through user input. Reading it
   * returns the current edited text, not necessarily what code last set.
   */
  @NonNull
  public final EditText tdaTitle;

  @NonNull
  public final TextView tdaWorkTime;

  @NonNull
  public final TextView tvApproveInfo;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvApproveUsername;

  @NonNull
  public final TextView tvCancelApprove;

  @NonNull
  public final TextView tvChildTask;

  @NonNull
  public final TextView tvCollaborator;

  @NonNull
  public final TextView tvCommentDy;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFieldValue;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvOpearor;

  @NonNull
  public final TextView tvPassApprove;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTempCollaborator;

  /**
   * Typed as RichEditor, not TextView, despite the name. Only the members RichEditor itself offers
   * are available through this field.
   */
  @NonNull
  public final RichEditor tvTempDesc;

  @NonNull
  public final TextView tvTempLabel;

  @NonNull
  public final TextView tvTempPriority;

  /**
   * Typed as ImageView and bound to R.id.view_divider. The other divider fields, lineDivider and
   * lineTempDivider, are plain Views.
   */
  @NonNull
  public final ImageView viewDivider;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final View viewPlanTime;

  @NonNull
  public final View viewTempDesc;

  @NonNull
  public final View viewWorkTime;

  private ActivityDetailsTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ataPrivateName, @NonNull TextView ataRelatedTitle, @NonNull ImageView back,
      @NonNull ConstraintLayout clApprove, @NonNull LayoutCommentBinding clComment,
      @NonNull ConstraintLayout clSingleTab, @NonNull ConstraintLayout clTitle,
      @NonNull FrameLayout flContent, @NonNull ConstraintLayout flDesc, @NonNull FrameLayout flTab,
      @NonNull TextView hideMore, @NonNull ImageView iconField, @NonNull ImageView iconTask,
      @NonNull DiscussionAvatarView ivCollaboratorHeads, @NonNull ImageView ivFollow,
      @NonNull ImageView ivLabel, @NonNull DiscussionAvatarView ivTempCollaboratorHeads,
      @NonNull View line1, @NonNull ImageFilterView line11, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View lineDivider,
      @NonNull View lineTempDivider, @NonNull LinearLayout llChildList,
      @NonNull LinearLayout llChildeTask, @NonNull LinearLayout llCustomDetails,
      @NonNull LinearLayout llPrivateInfo, @NonNull LinearLayout llProcessInfo,
      @NonNull LinearLayout llRelatedInfo, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout llTdaCollaboratorNum, @NonNull LinearLayout llTdaPlanTime,
      @NonNull LinearLayout llTdaPrincipal, @NonNull LinearLayout llTdaRemindWay,
      @NonNull LinearLayout llTdaRepeatWay, @NonNull LinearLayout llTdaWorkTime,
      @NonNull LinearLayout llTemp, @NonNull LinearLayout llTempCollaboratorNum,
      @NonNull ConstraintLayout llTempLabel, @NonNull LinearLayout llTempPrincipal,
      @NonNull LinearLayout llTempPriority, @NonNull LinearLayout llTempRemindWay,
      @NonNull LinearLayout llTempRepeatWay, @NonNull ConstraintLayout llTitle,
      @NonNull SmartRefreshLayout mainOsrlcontrol, @NonNull SwipeRecyclerView recyclerChildTask,
      @NonNull SwipeRecyclerView rv, @NonNull NestedRecycleview rvDefineFields,
      @NonNull NoTouchRecyclerView rvFields, @NonNull NestedScrollView scrollView,
      @NonNull TextView showMore, @NonNull ImageFilterView statusPrivate, @NonNull KDTabLayout tabs,
      @NonNull TextView tdaEndTime, @NonNull ImageView tdaModify, @NonNull TextView tdaPlanTime,
      @NonNull ImageFilterView tdaPrincipalHeadImg, @NonNull TextView tdaPrincipalName,
      @NonNull TextView tdaProcessName, @NonNull TextView tdaRemindWay,
      @NonNull TextView tdaRepeatWay, @NonNull TextView tdaStartTime, @NonNull TextView tdaStatus,
      @NonNull ImageFilterView tdaTempPrincipalHeadImg, @NonNull TextView tdaTempPrincipalName,
      @NonNull TextView tdaTempRemindWay, @NonNull TextView tdaTempRepeatWay,
      @NonNull EditText tdaTitle, @NonNull TextView tdaWorkTime, @NonNull TextView tvApproveInfo,
      @NonNull TextView tvApproveStatus, @NonNull TextView tvApproveUsername,
      @NonNull TextView tvCancelApprove, @NonNull TextView tvChildTask,
      @NonNull TextView tvCollaborator, @NonNull TextView tvCommentDy,
      @NonNull TextView tvFieldName, @NonNull TextView tvFieldValue, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvOpearor, @NonNull TextView tvPassApprove, @NonNull TextView tvRefuse,
      @NonNull TextView tvTaskType, @NonNull TextView tvTempCollaborator,
      @NonNull RichEditor tvTempDesc, @NonNull TextView tvTempLabel,
      @NonNull TextView tvTempPriority, @NonNull ImageView viewDivider, @NonNull View viewPadding,
      @NonNull View viewPlanTime, @NonNull View viewTempDesc, @NonNull View viewWorkTime) {
    // Plain assignments only, with no listeners, styling or view changes. Building the binding
    // leaves the views exactly as the layout produced them.
    this.rootView = rootView;
    this.ataPrivateName = ataPrivateName;
    this.ataRelatedTitle = ataRelatedTitle;
    this.back = back;
    this.clApprove = clApprove;
    this.clComment = clComment;
    this.clSingleTab = clSingleTab;
    this.clTitle = clTitle;
    this.flContent = flContent;
    this.flDesc = flDesc;
    this.flTab = flTab;
    this.hideMore = hideMore;
    this.iconField = iconField;
    this.iconTask = iconTask;
    this.ivCollaboratorHeads = ivCollaboratorHeads;
    this.ivFollow = ivFollow;
    this.ivLabel = ivLabel;
    this.ivTempCollaboratorHeads = ivTempCollaboratorHeads;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineDivider = lineDivider;
    this.lineTempDivider = lineTempDivider;
    this.llChildList = llChildList;
    this.llChildeTask = llChildeTask;
    this.llCustomDetails = llCustomDetails;
    this.llPrivateInfo = llPrivateInfo;
    this.llProcessInfo = llProcessInfo;
    this.llRelatedInfo = llRelatedInfo;
    this.llShowMore = llShowMore;
    this.llTdaCollaboratorNum = llTdaCollaboratorNum;
    this.llTdaPlanTime = llTdaPlanTime;
    this.llTdaPrincipal = llTdaPrincipal;
    this.llTdaRemindWay = llTdaRemindWay;
    this.llTdaRepeatWay = llTdaRepeatWay;
    this.llTdaWorkTime = llTdaWorkTime;
    this.llTemp = llTemp;
    this.llTempCollaboratorNum = llTempCollaboratorNum;
    this.llTempLabel = llTempLabel;
    this.llTempPrincipal = llTempPrincipal;
    this.llTempPriority = llTempPriority;
    this.llTempRemindWay = llTempRemindWay;
    this.llTempRepeatWay = llTempRepeatWay;
    this.llTitle = llTitle;
    this.mainOsrlcontrol = mainOsrlcontrol;
    this.recyclerChildTask = recyclerChildTask;
    this.rv = rv;
    this.rvDefineFields = rvDefineFields;
    this.rvFields = rvFields;
    this.scrollView = scrollView;
    this.showMore = showMore;
    this.statusPrivate = statusPrivate;
    this.tabs = tabs;
    this.tdaEndTime = tdaEndTime;
    this.tdaModify = tdaModify;
    this.tdaPlanTime = tdaPlanTime;
    this.tdaPrincipalHeadImg = tdaPrincipalHeadImg;
    this.tdaPrincipalName = tdaPrincipalName;
    this.tdaProcessName = tdaProcessName;
    this.tdaRemindWay = tdaRemindWay;
    this.tdaRepeatWay = tdaRepeatWay;
    this.tdaStartTime = tdaStartTime;
    this.tdaStatus = tdaStatus;
    this.tdaTempPrincipalHeadImg = tdaTempPrincipalHeadImg;
    this.tdaTempPrincipalName = tdaTempPrincipalName;
    this.tdaTempRemindWay = tdaTempRemindWay;
    this.tdaTempRepeatWay = tdaTempRepeatWay;
    this.tdaTitle = tdaTitle;
    this.tdaWorkTime = tdaWorkTime;
    this.tvApproveInfo = tvApproveInfo;
    this.tvApproveStatus = tvApproveStatus;
    this.tvApproveUsername = tvApproveUsername;
    this.tvCancelApprove = tvCancelApprove;
    this.tvChildTask = tvChildTask;
    this.tvCollaborator = tvCollaborator;
    this.tvCommentDy = tvCommentDy;
    this.tvFieldName = tvFieldName;
    this.tvFieldValue = tvFieldValue;
    this.tvLabelTitle = tvLabelTitle;
    this.tvOpearor = tvOpearor;
    this.tvPassApprove = tvPassApprove;
    this.tvRefuse = tvRefuse;
    this.tvTaskType = tvTaskType;
    this.tvTempCollaborator = tvTempCollaborator;
    this.tvTempDesc = tvTempDesc;
    this.tvTempLabel = tvTempLabel;
    this.tvTempPriority = tvTempPriority;
    this.viewDivider = viewDivider;
    this.viewPadding = viewPadding;
    this.viewPlanTime = viewPlanTime;
    this.viewTempDesc = viewTempDesc;
    this.viewWorkTime = viewWorkTime;
  }

  /**
   * Returns the same ConstraintLayout on every call, namely the one passed to bind. It is the view
   * to hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for the no-parent case. With a null parent the inflater has no container to build
   * layout params from, so the layout_ attributes on the XML root are not applied, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityDetailsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true,
   * parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityDetailsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return parent instead
    // of the inflated root, and bind would then search and cast the parent. Passing parent still
    // lets the inflater build LayoutParams that match that container.
    View root = inflater.inflate(R.layout.activity_details_task, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the layout's own top view. addView with no
      // index appends it as the last child of parent.
      parent.addView(root);
    }
    // Binding runs after any addView. When an id is missing, the exception is therefore thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one produced by inflate.
   * findViewById searches rootView and its descendants and returns one match per id.
   */
  @NonNull
  public static ActivityDetailsTaskBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path. Control never falls off the end of the block normally, because its last
    // statement is the return.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the lookup that
      // failed. Moving an assignment after its findViewById would report the previous id instead.
      // For example, if ata_related_title is absent, id equals R.id.ata_related_title when the
      // block is left.
      id = R.id.ata_private_name;
      // The generic findViewById result is cast to TextView on assignment. A view of another class
      // under this id raises a ClassCastException here rather than the missing-view error.
      TextView ataPrivateName = rootView.findViewById(id);
      if (ataPrivateName == null) {
        break missingId;
      }

      id = R.id.ata_related_title;
      TextView ataRelatedTitle = rootView.findViewById(id);
      if (ataRelatedTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_approve;
      ConstraintLayout clApprove = rootView.findViewById(id);
      if (clApprove == null) {
        break missingId;
      }

      // Looked up as a plain View, because it is handed on to its own binding class rather than
      // stored directly.
      id = R.id.cl_comment;
      View clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged. It is not
      // turned into this class's missing-view message.
      LayoutCommentBinding binding_clComment = LayoutCommentBinding.bind(clComment);

      id = R.id.cl_single_tab;
      ConstraintLayout clSingleTab = rootView.findViewById(id);
      if (clSingleTab == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_desc;
      ConstraintLayout flDesc = rootView.findViewById(id);
      if (flDesc == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.hide_more;
      TextView hideMore = rootView.findViewById(id);
      if (hideMore == null) {
        break missingId;
      }

      id = R.id.icon_field;
      ImageView iconField = rootView.findViewById(id);
      if (iconField == null) {
        break missingId;
      }

      id = R.id.icon_task;
      ImageView iconTask = rootView.findViewById(id);
      if (iconTask == null) {
        break missingId;
      }

      id = R.id.iv_collaborator_heads;
      DiscussionAvatarView ivCollaboratorHeads = rootView.findViewById(id);
      if (ivCollaboratorHeads == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_temp_collaborator_heads;
      DiscussionAvatarView ivTempCollaboratorHeads = rootView.findViewById(id);
      if (ivTempCollaboratorHeads == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // Not the id looked up just above: line_1 went to the local line1, while line1 goes to the
      // local line11. The two id names differ only by an underscore.
      id = R.id.line1;
      ImageFilterView line11 = rootView.findViewById(id);
      if (line11 == null) {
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

      id = R.id.ll_child_list;
      LinearLayout llChildList = rootView.findViewById(id);
      if (llChildList == null) {
        break missingId;
      }

      id = R.id.ll_childe_task;
      LinearLayout llChildeTask = rootView.findViewById(id);
      if (llChildeTask == null) {
        break missingId;
      }

      id = R.id.ll_custom_details;
      LinearLayout llCustomDetails = rootView.findViewById(id);
      if (llCustomDetails == null) {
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

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_tda_collaborator_num;
      LinearLayout llTdaCollaboratorNum = rootView.findViewById(id);
      if (llTdaCollaboratorNum == null) {
        break missingId;
      }

      id = R.id.ll_tda_plan_time;
      LinearLayout llTdaPlanTime = rootView.findViewById(id);
      if (llTdaPlanTime == null) {
        break missingId;
      }

      id = R.id.ll_tda_principal;
      LinearLayout llTdaPrincipal = rootView.findViewById(id);
      if (llTdaPrincipal == null) {
        break missingId;
      }

      id = R.id.ll_tda_remind_way;
      LinearLayout llTdaRemindWay = rootView.findViewById(id);
      if (llTdaRemindWay == null) {
        break missingId;
      }

      id = R.id.ll_tda_repeat_way;
      LinearLayout llTdaRepeatWay = rootView.findViewById(id);
      if (llTdaRepeatWay == null) {
        break missingId;
      }

      id = R.id.ll_tda_work_time;
      LinearLayout llTdaWorkTime = rootView.findViewById(id);
      if (llTdaWorkTime == null) {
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

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.main_osrlcontrol;
      SmartRefreshLayout mainOsrlcontrol = rootView.findViewById(id);
      if (mainOsrlcontrol == null) {
        break missingId;
      }

      id = R.id.recycler_child_task;
      SwipeRecyclerView recyclerChildTask = rootView.findViewById(id);
      if (recyclerChildTask == null) {
        break missingId;
      }

      // rv is looked up after recycler_child_task, and both must be SwipeRecyclerView. Each lookup
      // is independent, so either can be the one reported missing.
      id = R.id.rv;
      SwipeRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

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

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.status_private;
      ImageFilterView statusPrivate = rootView.findViewById(id);
      if (statusPrivate == null) {
        break missingId;
      }

      id = R.id.tabs;
      KDTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tda_end_time;
      TextView tdaEndTime = rootView.findViewById(id);
      if (tdaEndTime == null) {
        break missingId;
      }

      id = R.id.tda_modify;
      ImageView tdaModify = rootView.findViewById(id);
      if (tdaModify == null) {
        break missingId;
      }

      id = R.id.tda_plan_time;
      TextView tdaPlanTime = rootView.findViewById(id);
      if (tdaPlanTime == null) {
        break missingId;
      }

      // The id name mixes case, tda_principal_headImg, and must match the R class exactly. A
      // rename in the layout has to be mirrored here or the code will not compile.
      id = R.id.tda_principal_headImg;
      ImageFilterView tdaPrincipalHeadImg = rootView.findViewById(id);
      if (tdaPrincipalHeadImg == null) {
        break missingId;
      }

      id = R.id.tda_principal_name;
      TextView tdaPrincipalName = rootView.findViewById(id);
      if (tdaPrincipalName == null) {
        break missingId;
      }

      id = R.id.tda_process_name;
      TextView tdaProcessName = rootView.findViewById(id);
      if (tdaProcessName == null) {
        break missingId;
      }

      id = R.id.tda_remind_way;
      TextView tdaRemindWay = rootView.findViewById(id);
      if (tdaRemindWay == null) {
        break missingId;
      }

      id = R.id.tda_repeat_way;
      TextView tdaRepeatWay = rootView.findViewById(id);
      if (tdaRepeatWay == null) {
        break missingId;
      }

      id = R.id.tda_start_time;
      TextView tdaStartTime = rootView.findViewById(id);
      if (tdaStartTime == null) {
        break missingId;
      }

      id = R.id.tda_status;
      TextView tdaStatus = rootView.findViewById(id);
      if (tdaStatus == null) {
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

      // Unlike the other tda lookups, this one requires an EditText. A TextView placed under
      // tda_title would pass the null check but fail the cast.
      id = R.id.tda_title;
      EditText tdaTitle = rootView.findViewById(id);
      if (tdaTitle == null) {
        break missingId;
      }

      id = R.id.tda_work_time;
      TextView tdaWorkTime = rootView.findViewById(id);
      if (tdaWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_approve_info;
      TextView tvApproveInfo = rootView.findViewById(id);
      if (tvApproveInfo == null) {
        break missingId;
      }

      id = R.id.tv_approve_status;
      TextView tvApproveStatus = rootView.findViewById(id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tv_approve_username;
      TextView tvApproveUsername = rootView.findViewById(id);
      if (tvApproveUsername == null) {
        break missingId;
      }

      id = R.id.tv_cancel_approve;
      TextView tvCancelApprove = rootView.findViewById(id);
      if (tvCancelApprove == null) {
        break missingId;
      }

      id = R.id.tv_child_task;
      TextView tvChildTask = rootView.findViewById(id);
      if (tvChildTask == null) {
        break missingId;
      }

      id = R.id.tv_collaborator;
      TextView tvCollaborator = rootView.findViewById(id);
      if (tvCollaborator == null) {
        break missingId;
      }

      id = R.id.tv_comment_dy;
      TextView tvCommentDy = rootView.findViewById(id);
      if (tvCommentDy == null) {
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

      id = R.id.tv_opearor;
      TextView tvOpearor = rootView.findViewById(id);
      if (tvOpearor == null) {
        break missingId;
      }

      id = R.id.tv_pass_approve;
      TextView tvPassApprove = rootView.findViewById(id);
      if (tvPassApprove == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_temp_collaborator;
      TextView tvTempCollaborator = rootView.findViewById(id);
      if (tvTempCollaborator == null) {
        break missingId;
      }

      // The view under tv_temp_desc must be a RichEditor or a subclass. A TextView there fails the
      // cast despite the name.
      id = R.id.tv_temp_desc;
      RichEditor tvTempDesc = rootView.findViewById(id);
      if (tvTempDesc == null) {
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

      id = R.id.view_divider;
      ImageView viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.view_plan_time;
      View viewPlanTime = rootView.findViewById(id);
      if (viewPlanTime == null) {
        break missingId;
      }

      id = R.id.view_temp_desc;
      View viewTempDesc = rootView.findViewById(id);
      if (viewTempDesc == null) {
        break missingId;
      }

      // Last lookup in the sequence. Once it succeeds, id is no longer read, because the return
      // below leaves the method.
      id = R.id.view_work_time;
      View viewWorkTime = rootView.findViewById(id);
      if (viewWorkTime == null) {
        break missingId;
      }

      // The cast is checked only at run time. If the view given to bind is not a ConstraintLayout,
      // a ClassCastException is thrown here, after every lookup has succeeded. The arguments
      // follow the constructor's parameter order exactly, with the nested binding in the slot for
      // cl_comment.
      return new ActivityDetailsTaskBinding((ConstraintLayout) rootView, ataPrivateName,
          ataRelatedTitle, back, clApprove, binding_clComment, clSingleTab, clTitle, flContent,
          flDesc, flTab, hideMore, iconField, iconTask, ivCollaboratorHeads, ivFollow, ivLabel,
          ivTempCollaboratorHeads, line1, line11, line2, line3, line4, lineDivider, lineTempDivider,
          llChildList, llChildeTask, llCustomDetails, llPrivateInfo, llProcessInfo, llRelatedInfo,
          llShowMore, llTdaCollaboratorNum, llTdaPlanTime, llTdaPrincipal, llTdaRemindWay,
          llTdaRepeatWay, llTdaWorkTime, llTemp, llTempCollaboratorNum, llTempLabel,
          llTempPrincipal, llTempPriority, llTempRemindWay, llTempRepeatWay, llTitle,
          mainOsrlcontrol, recyclerChildTask, rv, rvDefineFields, rvFields, scrollView, showMore,
          statusPrivate, tabs, tdaEndTime, tdaModify, tdaPlanTime, tdaPrincipalHeadImg,
          tdaPrincipalName, tdaProcessName, tdaRemindWay, tdaRepeatWay, tdaStartTime, tdaStatus,
          tdaTempPrincipalHeadImg, tdaTempPrincipalName, tdaTempRemindWay, tdaTempRepeatWay,
          tdaTitle, tdaWorkTime, tvApproveInfo, tvApproveStatus, tvApproveUsername, tvCancelApprove,
          tvChildTask, tvCollaborator, tvCommentDy, tvFieldName, tvFieldValue, tvLabelTitle,
          tvOpearor, tvPassApprove, tvRefuse, tvTaskType, tvTempCollaborator, tvTempDesc,
          tvTempLabel, tvTempPriority, viewDivider, viewPadding, viewPlanTime, viewTempDesc,
          viewWorkTime);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName returns a full
    // name of the form package:type/entry, so a missing cl_title yields a name ending in
    // :id/cl_title. It throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to handle it. The message is
    // the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
