/*
 * Holds typed references to the views of the activity_approve_details layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind. bind looks
 * up each required view by id in a fixed order and stops at the first one that is absent. On
 * success it calls the private constructor, which stores every reference in a final field; on
 * failure it throws with the resource name of the missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.wellerel.kdtablayout.KDTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances exist only through bind, which checks that each field's view is present, so every
 * public field is non-null for the life of the object.
 */
public final class ActivityApproveDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns; callers attach this view, not any of the fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final RelativeLayout detailTitleRl;

  /**
   * A SwipeRecyclerView, not a plain RecyclerView, so code that uses it may rely on that library's
   * API.
   */
  @NonNull
  public final SwipeRecyclerView detailsRecycNews;

  @NonNull
  public final EditText etApproveSuggest;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayoutCompat llSuggest;

  /**
   * A SmartRefreshLayout; refresh and load-more behavior are driven through this reference.
   */
  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final FlexboxLayout rlDateSon;

  /**
   * Typed as KDTabLayout even though its name starts with rv.
   */
  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final TextView tvApproveHint;

  @NonNull
  public final TextView tvApprovePerson;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvApproveTime;

  @NonNull
  public final TextView tvApproveType;

  @NonNull
  public final TextView tvApproveTypeContent;

  @NonNull
  public final TextView tvCancelApprove;

  @NonNull
  public final TextView tvCommitApprove;

  @NonNull
  public final TextView tvGoDetails;

  @NonNull
  public final TextView tvObjContent;

  @NonNull
  public final TextView tvPassApprove;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order, and bind passes them by position; many share the type
   * TextView, so a misordered argument compiles and silently swaps two views.
   */
  private ActivityApproveDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull RelativeLayout detailTitleRl,
      @NonNull SwipeRecyclerView detailsRecycNews, @NonNull EditText etApproveSuggest,
      @NonNull ImageFilterView ifvHeadImg, @NonNull ImageView ivFinish, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayoutCompat llSuggest,
      @NonNull SmartRefreshLayout mainOkrSrlcontrol, @NonNull FlexboxLayout rlDateSon,
      @NonNull KDTabLayout rvTabs, @NonNull TextView tvApproveHint,
      @NonNull TextView tvApprovePerson, @NonNull TextView tvApproveStatus,
      @NonNull TextView tvApproveTime, @NonNull TextView tvApproveType,
      @NonNull TextView tvApproveTypeContent, @NonNull TextView tvCancelApprove,
      @NonNull TextView tvCommitApprove, @NonNull TextView tvGoDetails,
      @NonNull TextView tvObjContent, @NonNull TextView tvPassApprove,
      @NonNull TextView tvRefuse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.detailTitleRl = detailTitleRl;
    this.detailsRecycNews = detailsRecycNews;
    this.etApproveSuggest = etApproveSuggest;
    this.ifvHeadImg = ifvHeadImg;
    this.ivFinish = ivFinish;
    this.ivIcon = ivIcon;
    this.llBottomButtons = llBottomButtons;
    this.llSuggest = llSuggest;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.rlDateSon = rlDateSon;
    this.rvTabs = rvTabs;
    this.tvApproveHint = tvApproveHint;
    this.tvApprovePerson = tvApprovePerson;
    this.tvApproveStatus = tvApproveStatus;
    this.tvApproveTime = tvApproveTime;
    this.tvApproveType = tvApproveType;
    this.tvApproveTypeContent = tvApproveTypeContent;
    this.tvCancelApprove = tvCancelApprove;
    this.tvCommitApprove = tvCommitApprove;
    this.tvGoDetails = tvGoDetails;
    this.tvObjContent = tvObjContent;
    this.tvPassApprove = tvPassApprove;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApproveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout's own root, which
    // bind needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_approve_details, parent, false);
    if (attachToParent) {
      // Parent must be non-null here; passing null with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApproveDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out to the code after this block; the only normal way through the
    // block is the return at its end.
    missingId: {
      id = R.id.cl_info;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id.
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.detail_title_rl;
      RelativeLayout detailTitleRl = rootView.findViewById(id);
      if (detailTitleRl == null) {
        break missingId;
      }

      id = R.id.details_recyc_news;
      // The result is cast to the declared type on assignment, so a view that has this id but
      // another class throws ClassCastException instead of returning null.
      SwipeRecyclerView detailsRecycNews = rootView.findViewById(id);
      if (detailsRecycNews == null) {
        break missingId;
      }

      id = R.id.et_approve_suggest;
      EditText etApproveSuggest = rootView.findViewById(id);
      if (etApproveSuggest == null) {
        break missingId;
      }

      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = rootView.findViewById(id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayoutCompat llSuggest = rootView.findViewById(id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.main_okr_srlcontrol;
      SmartRefreshLayout mainOkrSrlcontrol = rootView.findViewById(id);
      if (mainOkrSrlcontrol == null) {
        break missingId;
      }

      id = R.id.rl_date_son;
      FlexboxLayout rlDateSon = rootView.findViewById(id);
      if (rlDateSon == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      KDTabLayout rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_approve_hint;
      TextView tvApproveHint = rootView.findViewById(id);
      if (tvApproveHint == null) {
        break missingId;
      }

      id = R.id.tv_approve_person;
      TextView tvApprovePerson = rootView.findViewById(id);
      if (tvApprovePerson == null) {
        break missingId;
      }

      id = R.id.tv_approve_status;
      TextView tvApproveStatus = rootView.findViewById(id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tv_approve_time;
      TextView tvApproveTime = rootView.findViewById(id);
      if (tvApproveTime == null) {
        break missingId;
      }

      id = R.id.tv_approve_type;
      TextView tvApproveType = rootView.findViewById(id);
      if (tvApproveType == null) {
        break missingId;
      }

      id = R.id.tv_approve_type_content;
      TextView tvApproveTypeContent = rootView.findViewById(id);
      if (tvApproveTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel_approve;
      TextView tvCancelApprove = rootView.findViewById(id);
      if (tvCancelApprove == null) {
        break missingId;
      }

      id = R.id.tv_commit_approve;
      TextView tvCommitApprove = rootView.findViewById(id);
      if (tvCommitApprove == null) {
        break missingId;
      }

      id = R.id.tv_go_details;
      TextView tvGoDetails = rootView.findViewById(id);
      if (tvGoDetails == null) {
        break missingId;
      }

      id = R.id.tv_obj_content;
      TextView tvObjContent = rootView.findViewById(id);
      if (tvObjContent == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout variant with another root type throws
      // ClassCastException even when every child view was found.
      return new ActivityApproveDetailsBinding((LinearLayout) rootView, clInfo, detailTitleRl,
          detailsRecycNews, etApproveSuggest, ifvHeadImg, ivFinish, ivIcon, llBottomButtons,
          llSuggest, mainOkrSrlcontrol, rlDateSon, rvTabs, tvApproveHint, tvApprovePerson,
          tvApproveStatus, tvApproveTime, tvApproveType, tvApproveTypeContent, tvCancelApprove,
          tvCommitApprove, tvGoDetails, tvObjContent, tvPassApprove, tvRefuse, tvTitle);
    }
    // Converts the failing id into its full resource name, in the form package:id/entry, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException, so a caller need not declare
    // or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
