/*
 * Binds the views of the item_conclusion_list layout, whose root is a ConstraintLayout, to final
 * fields. Both inflate overloads build the tree and delegate to bind. bind takes the root itself
 * as the conclusionItem view, then finds ten children by id in a fixed order. It throws on the
 * first child that is absent, and otherwise passes everything to the private constructor. The
 * resulting object only returns these references.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;

public final class ItemConclusionListBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here, so anything set on this
   * field applies to the whole item view.
   */
  @NonNull
  public final ConstraintLayout conclusionItem;

  @NonNull
  public final ImageView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView unreadCount;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemConclusionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conclusionItem, @NonNull ImageView content,
      @NonNull TextView createTime, @NonNull ImageFilterView headImg, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull LinearLayout llTitle,
      @NonNull CircleProgressView progressBar, @NonNull TextView title, @NonNull TextView tvStatus,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.conclusionItem = conclusionItem;
    this.content = content;
    this.createTime = createTime;
    this.headImg = headImg;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.title = title;
    this.tvStatus = tvStatus;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conclusion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated tree makes this throw.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_conclusion_list.
   */
  @NonNull
  public static ItemConclusionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails at once with
      // ClassCastException, before any id is checked.
      ConstraintLayout conclusionItem = (ConstraintLayout) rootView;

      // Example: if content were absent, the block is left with id equal to R.id.content and the
      // exception names that entry; the other nine lookups never run.
      id = R.id.content;
      ImageView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // This resource entry is named unreadCount in camel case, unlike the snake_case ids above,
      // and the layout id must match it exactly.
      id = R.id.unreadCount;
      TextView unreadCount = rootView.findViewById(id);
      if (unreadCount == null) {
        break missingId;
      }

      // rootView is cast a second time here; the result is the same object already held in
      // conclusionItem.
      return new ItemConclusionListBinding((ConstraintLayout) rootView, conclusionItem, content,
          createTime, headImg, ivMore, ivShare, llTitle, progressBar, title, tvStatus, unreadCount);
    }
    // Reached only by a break, so id names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
