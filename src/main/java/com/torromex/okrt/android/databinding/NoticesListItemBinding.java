/*
 * Binds a list item layout rooted at a ConstraintLayout and exposes four text or image views for a
 * notice, an image view for its type and one for its read status, plus two LinearLayout
 * containers. Both inflate overloads inflate detached, optionally add the result to a parent, and
 * call bind. bind resolves eight ids in a fixed order and sets noticeItem to the root itself
 * without a lookup. If any id is absent it throws with that view's resource name.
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

public final class NoticesListItemBinding implements ViewBinding {
  /**
   * Same object as noticeItem. Both fields are filled from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNoticeContent;

  @NonNull
  public final TextView itemNoticeDateTime;

  @NonNull
  public final ImageFilterView itemNoticeHeadImg;

  @NonNull
  public final TextView itemNoticeTitle;

  @NonNull
  public final ImageView itemNoticeType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Never searched by id. bind assigns the root here, so it equals getRoot() and cannot be the
   * view reported as missing.
   */
  @NonNull
  public final ConstraintLayout noticeItem;

  @NonNull
  public final ImageView readStatus;

  private NoticesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNoticeContent, @NonNull TextView itemNoticeDateTime,
      @NonNull ImageFilterView itemNoticeHeadImg, @NonNull TextView itemNoticeTitle,
      @NonNull ImageView itemNoticeType, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout noticeItem,
      @NonNull ImageView readStatus) {
    this.rootView = rootView;
    this.itemNoticeContent = itemNoticeContent;
    this.itemNoticeDateTime = itemNoticeDateTime;
    this.itemNoticeHeadImg = itemNoticeHeadImg;
    this.itemNoticeTitle = itemNoticeTitle;
    this.itemNoticeType = itemNoticeType;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.noticeItem = noticeItem;
    this.readStatus = readStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back. A non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.notices_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. Passing null
      // together with true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for diagnostics. If item_notice_content and readStatus are both missing,
      // only item_notice_content is reported, because the search stops at the first failure.
      TextView itemNoticeContent = rootView.findViewById(R.id.item_notice_content);
      if (itemNoticeContent == null) {
        id = R.id.item_notice_content;
        break missingId;
      }

      TextView itemNoticeDateTime = rootView.findViewById(R.id.item_notice_date_time);
      if (itemNoticeDateTime == null) {
        id = R.id.item_notice_date_time;
        break missingId;
      }

      ImageFilterView itemNoticeHeadImg = rootView.findViewById(R.id.item_notice_head_img);
      if (itemNoticeHeadImg == null) {
        id = R.id.item_notice_head_img;
        break missingId;
      }

      TextView itemNoticeTitle = rootView.findViewById(R.id.item_notice_title);
      if (itemNoticeTitle == null) {
        id = R.id.item_notice_title;
        break missingId;
      }

      ImageView itemNoticeType = rootView.findViewById(R.id.item_notice_type);
      if (itemNoticeType == null) {
        id = R.id.item_notice_type;
        break missingId;
      }

      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        id = R.id.ll_title;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Because this
      // step sits between lookups, a wrong root type surfaces before readStatus is searched.
      ConstraintLayout noticeItem = (ConstraintLayout) rootView;

      ImageView readStatus = rootView.findViewById(R.id.readStatus);
      if (readStatus == null) {
        id = R.id.readStatus;
        break missingId;
      }

      // Runs only when every lookup succeeded. The same root object is passed both as rootView and
      // as noticeItem.
      return new NoticesListItemBinding((ConstraintLayout) rootView, itemNoticeContent,
          itemNoticeDateTime, itemNoticeHeadImg, itemNoticeTitle, itemNoticeType, llContent,
          llTitle, noticeItem, readStatus);
    }
    // Maps the int id to its resource name, such as one ending in id/ll_title, so the exception
    // text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
