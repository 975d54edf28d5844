/*
 * Binds target_detail_comment_item: a LinearLayoutCompat root holding name and text TextViews, an
 * ImageFilterView, two nested containers and two NestedRecycleview lists. inflate builds the tree
 * and hands it to bind. bind looks up six children by ID in declaration order and builds the
 * binding only if all are found. The root is also exposed as commentItem, so that field and
 * getRoot refer to the same view. A missing child stops binding with a NullPointerException naming
 * the first absent resource.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class TargetDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedRecycleview childComments;

  /**
   * The same object as rootView: bind assigns the root here rather than searching for a child, so
   * this is never a separate view.
   */
  @NonNull
  public final LinearLayoutCompat commentItem;

  @NonNull
  public final TextView detailContextItemTv;

  @NonNull
  public final ImageFilterView detailHeadItemImg;

  @NonNull
  public final TextView detailNameItemTv;

  @NonNull
  public final LinearLayoutCompat llCommentAnnex;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedRecycleview rvAnnex;

  private TargetDetailCommentItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedRecycleview childComments, @NonNull LinearLayoutCompat commentItem,
      @NonNull TextView detailContextItemTv, @NonNull ImageFilterView detailHeadItemImg,
      @NonNull TextView detailNameItemTv, @NonNull LinearLayoutCompat llCommentAnnex,
      @NonNull LinearLayout llContent, @NonNull NestedRecycleview rvAnnex) {
    this.rootView = rootView;
    this.childComments = childComments;
    this.commentItem = commentItem;
    this.detailContextItemTv = detailContextItemTv;
    this.detailHeadItemImg = detailHeadItemImg;
    this.detailNameItemTv = detailNameItemTv;
    this.llCommentAnnex = llCommentAnnex;
    this.llContent = llContent;
    this.rvAnnex = rvAnnex;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout params;
    // a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.target_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetDetailCommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // This is the first lookup, so if it fails, child_comments is named in the exception even
      // when later views are also missing.
      id = R.id.child_comments;
      NestedRecycleview childComments = rootView.findViewById(id);
      if (childComments == null) {
        break missingId;
      }

      // commentItem needs no lookup because it is the root, and this step leaves id untouched, so
      // a later failure still reports the correct ID.
      LinearLayoutCompat commentItem = (LinearLayoutCompat) rootView;

      id = R.id.detail_context_item_tv;
      TextView detailContextItemTv = rootView.findViewById(id);
      if (detailContextItemTv == null) {
        break missingId;
      }

      id = R.id.detail_head_item_img;
      ImageFilterView detailHeadItemImg = rootView.findViewById(id);
      if (detailHeadItemImg == null) {
        break missingId;
      }

      id = R.id.detail_name_item_tv;
      TextView detailNameItemTv = rootView.findViewById(id);
      if (detailNameItemTv == null) {
        break missingId;
      }

      id = R.id.ll_comment_annex;
      LinearLayoutCompat llCommentAnnex = rootView.findViewById(id);
      if (llCommentAnnex == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_annex;
      NestedRecycleview rvAnnex = rootView.findViewById(id);
      if (rvAnnex == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as commentItem, after the same unchecked cast to
      // LinearLayoutCompat used above.
      return new TargetDetailCommentItemBinding((LinearLayoutCompat) rootView, childComments,
          commentItem, detailContextItemTv, detailHeadItemImg, detailNameItemTv, llCommentAnnex,
          llContent, rvAnnex);
    }
    // id still holds the ID of the failed lookup, because each break comes right after that ID is
    // assigned and searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
