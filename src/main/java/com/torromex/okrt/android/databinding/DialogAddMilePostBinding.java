/*
 * Binds the dialog_add_mile_post layout, a LinearLayout root with sixteen child views: seven
 * TextViews, an EditText, an ImageFilterView, a RichEditor, a plain divider View, four
 * LinearLayouts and a RelativeLayout. inflate creates the tree and hands its root to bind. bind
 * finds each id in a fixed order and constructs the binding only after all sixteen are present.
 * The first missing id ends the lookups, and its numeric value is turned into a resource name for
 * the NullPointerException message.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.richeditor.RichEditor;

public final class DialogAddMilePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText etMileTitle;

  @NonNull
  public final ImageFilterView ivPrincipalHeadImg;

  /**
   * This field is typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llPrincipal;

  @NonNull
  public final LinearLayout llRemindWay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * bind casts the found view to RichEditor, so the layout must declare this id on a RichEditor or
   * a subclass of it.
   */
  @NonNull
  public final RichEditor tvDescContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrincipalName;

  @NonNull
  public final TextView tvRemindWay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and only bind calls it, after every lookup has succeeded. All
   * sixteen fields are therefore non-null.
   */
  private DialogAddMilePostBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView done, @NonNull EditText etMileTitle,
      @NonNull ImageFilterView ivPrincipalHeadImg, @NonNull View lineDivider,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llPrincipal, @NonNull LinearLayout llRemindWay,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvDesc, @NonNull RichEditor tvDescContent,
      @NonNull TextView tvEndTime, @NonNull TextView tvPrincipalName,
      @NonNull TextView tvRemindWay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.etMileTitle = etMileTitle;
    this.ivPrincipalHeadImg = ivPrincipalHeadImg;
    this.lineDivider = lineDivider;
    this.llDesc = llDesc;
    this.llEndTime = llEndTime;
    this.llPrincipal = llPrincipal;
    this.llRemindWay = llRemindWay;
    this.rlTitle = rlTitle;
    this.tvDesc = tvDesc;
    this.tvDescContent = tvDescContent;
    this.tvEndTime = tvEndTime;
    this.tvPrincipalName = tvPrincipalName;
    this.tvRemindWay = tvRemindWay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMilePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root is inflated with no parent to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMilePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView handles attaching, so bind sees the
    // same root either way. Passing true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_add_mile_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMilePostBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = (TextView) rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = (TextView) rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et_mile_title;
      EditText etMileTitle = (EditText) rootView.findViewById(id);
      if (etMileTitle == null) {
        break missingId;
      }

      id = R.id.iv_principal_headImg;
      ImageFilterView ivPrincipalHeadImg = (ImageFilterView) rootView.findViewById(id);
      if (ivPrincipalHeadImg == null) {
        break missingId;
      }

      id = R.id.line_divider;
      // The view is found without a cast, so a view of any type with this id satisfies the lookup.
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = (LinearLayout) rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = (LinearLayout) rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_principal;
      LinearLayout llPrincipal = (LinearLayout) rootView.findViewById(id);
      if (llPrincipal == null) {
        break missingId;
      }

      id = R.id.ll_remind_way;
      LinearLayout llRemindWay = (LinearLayout) rootView.findViewById(id);
      if (llRemindWay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_content;
      // A RichEditor is required here. A view of another type with this id throws
      // ClassCastException instead of the missing-view error.
      RichEditor tvDescContent = (RichEditor) rootView.findViewById(id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_principal_name;
      TextView tvPrincipalName = (TextView) rootView.findViewById(id);
      if (tvPrincipalName == null) {
        break missingId;
      }

      id = R.id.tv_remind_way;
      TextView tvRemindWay = (TextView) rootView.findViewById(id);
      if (tvRemindWay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Many arguments share a type,
      // so swapping two TextViews or two LinearLayouts would still compile while binding the wrong
      // widgets.
      return new DialogAddMilePostBinding((LinearLayout) rootView, caCancel, done, etMileTitle,
          ivPrincipalHeadImg, lineDivider, llDesc, llEndTime, llPrincipal, llRemindWay, rlTitle,
          tvDesc, tvDescContent, tvEndTime, tvPrincipalName, tvRemindWay, tvTitle);
    }
    // For example, if ll_end_time is absent, the six lookups before it have passed and id equals
    // R.id.ll_end_time. The message then ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
