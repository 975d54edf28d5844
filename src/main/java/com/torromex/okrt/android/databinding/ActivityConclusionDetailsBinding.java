/*
 * Holds typed references to the views of the activity_conclusion_details layout so callers avoid
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind looks
 * up each required id under the root and stops at the first one that is missing; if all are found,
 * it builds an instance through the private constructor. The view under ll_edit_comment is the
 * root of an included layout, so it is wrapped in its own LayoutCommentBinding instead of being
 * stored as a plain view. getRoot returns the top ConstraintLayout of the tree.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.DiscussionAvatarView;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;
import com.wellerel.kdtablayout.KDTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConclusionDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed root to ConstraintLayout, so binding a tree
   * whose root is another type fails with a ClassCastException, and only after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView black;

  @NonNull
  public final NestedRecycleview cdaComments;

  @NonNull
  public final TextView cdaDate;

  @NonNull
  public final ImageView cdaMenu;

  @NonNull
  public final RecyclerView cdaReceiverUsers;

  @NonNull
  public final SmartRefreshLayout cdaSrlcontrol;

  @NonNull
  public final TextView cdaTitle;

  @NonNull
  public final DiscussionAvatarView cdaUsersHead;

  @NonNull
  public final RichEditor conclusionDetails;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageFilterView line1;

  /**
   * This is not a widget but a nested binding, built by LayoutCommentBinding.bind from the view
   * found under ll_edit_comment. The included layout's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutCommentBinding llEditComment;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvFields;

  @NonNull
  public final KDTabLayout rvTabs;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field of a constructed instance is null.
   */
  private ActivityConclusionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView black, @NonNull NestedRecycleview cdaComments, @NonNull TextView cdaDate,
      @NonNull ImageView cdaMenu, @NonNull RecyclerView cdaReceiverUsers,
      @NonNull SmartRefreshLayout cdaSrlcontrol, @NonNull TextView cdaTitle,
      @NonNull DiscussionAvatarView cdaUsersHead, @NonNull RichEditor conclusionDetails,
      @NonNull ImageFilterView headImg, @NonNull ImageView ivShare, @NonNull ImageFilterView line1,
      @NonNull LayoutCommentBinding llEditComment, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvFields, @NonNull KDTabLayout rvTabs, @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.black = black;
    this.cdaComments = cdaComments;
    this.cdaDate = cdaDate;
    this.cdaMenu = cdaMenu;
    this.cdaReceiverUsers = cdaReceiverUsers;
    this.cdaSrlcontrol = cdaSrlcontrol;
    this.cdaTitle = cdaTitle;
    this.cdaUsersHead = cdaUsersHead;
    this.conclusionDetails = conclusionDetails;
    this.headImg = headImg;
    this.ivShare = ivShare;
    this.line1 = line1;
    this.llEditComment = llEditComment;
    this.llTitle = llTitle;
    this.rvFields = rvFields;
    this.rvTabs = rvTabs;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConclusionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there is no container to produce layout params for the root,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConclusionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent while leaving any attaching to the next step.
    View root = inflater.inflate(R.layout.activity_conclusion_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConclusionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is reassigned before each one. If both cda_date and
    // tv_comment_num are absent, the block is left at cda_date and the later checks never run.
    missingId: {
      id = R.id.black;
      ImageView black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.cda_comments;
      NestedRecycleview cdaComments = rootView.findViewById(id);
      if (cdaComments == null) {
        break missingId;
      }

      id = R.id.cda_date;
      TextView cdaDate = rootView.findViewById(id);
      if (cdaDate == null) {
        break missingId;
      }

      id = R.id.cda_menu;
      ImageView cdaMenu = rootView.findViewById(id);
      if (cdaMenu == null) {
        break missingId;
      }

      id = R.id.cda_receiver_users;
      RecyclerView cdaReceiverUsers = rootView.findViewById(id);
      if (cdaReceiverUsers == null) {
        break missingId;
      }

      id = R.id.cda_srlcontrol;
      SmartRefreshLayout cdaSrlcontrol = rootView.findViewById(id);
      if (cdaSrlcontrol == null) {
        break missingId;
      }

      id = R.id.cda_title;
      TextView cdaTitle = rootView.findViewById(id);
      if (cdaTitle == null) {
        break missingId;
      }

      id = R.id.cda_users_head;
      DiscussionAvatarView cdaUsersHead = rootView.findViewById(id);
      if (cdaUsersHead == null) {
        break missingId;
      }

      id = R.id.conclusion_details;
      RichEditor conclusionDetails = rootView.findViewById(id);
      if (conclusionDetails == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageFilterView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout, which is then bound as
      // a whole instead of being cast to a widget type.
      id = R.id.ll_edit_comment;
      View llEditComment = rootView.findViewById(id);
      if (llEditComment == null) {
        break missingId;
      }
      LayoutCommentBinding binding_llEditComment = LayoutCommentBinding.bind(llEditComment);

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_fields;
      RecyclerView rvFields = rootView.findViewById(id);
      if (rvFields == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      KDTabLayout rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      return new ActivityConclusionDetailsBinding((ConstraintLayout) rootView, black, cdaComments,
          cdaDate, cdaMenu, cdaReceiverUsers, cdaSrlcontrol, cdaTitle, cdaUsersHead,
          conclusionDetails, headImg, ivShare, line1, binding_llEditComment, llTitle, rvFields,
          rvTabs, tvCommentNum);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For a
    // missing tv_comment_num, the exception message ends with id/tv_comment_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
