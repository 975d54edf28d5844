/*
 * Binds the dialog_add_work_time layout, whose root is a LinearLayout, to nineteen typed fields.
 * The inflate overloads inflate the layout without attaching it, add the root to the parent by
 * hand when asked, and pass it to bind. bind resolves each id in a fixed order and leaves its
 * labeled block on the first miss with that id still recorded. It then turns that id into a
 * NullPointerException naming the resource. When every lookup succeeds, the private constructor
 * stores the views and the root in final fields.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogAddWorkTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type. bind casts the view it receives to
   * this type, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final EditText etHour;

  @NonNull
  public final EditText etTaskDesc;

  @NonNull
  public final ImageView ivHourAdd;

  @NonNull
  public final ImageView ivHourMinus;

  /**
   * Typed as plain View, so whatever widget the layout puts under the line id satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llAddMinus;

  @NonNull
  public final LinearLayout llHour;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvSelectPrincipal;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only by bind once all nineteen lookups succeed. The arguments are
   * positional, so the field list, this signature and the call in bind must change together.
   */
  private DialogAddWorkTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull EditText etHour, @NonNull EditText etTaskDesc,
      @NonNull ImageView ivHourAdd, @NonNull ImageView ivHourMinus, @NonNull View line,
      @NonNull LinearLayoutCompat llAddMinus, @NonNull LinearLayout llHour,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCountTime, @NonNull TextView tvDesc,
      @NonNull TextView tvEndDate, @NonNull TextView tvPrincipal,
      @NonNull TextView tvSelectPrincipal, @NonNull TextView tvSelectTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.etHour = etHour;
    this.etTaskDesc = etTaskDesc;
    this.ivHourAdd = ivHourAdd;
    this.ivHourMinus = ivHourMinus;
    this.line = line;
    this.llAddMinus = llAddMinus;
    this.llHour = llHour;
    this.rlTitle = rlTitle;
    this.tvCountTime = tvCountTime;
    this.tvDesc = tvDesc;
    this.tvEndDate = tvEndDate;
    this.tvPrincipal = tvPrincipal;
    this.tvSelectPrincipal = tvSelectPrincipal;
    this.tvSelectTime = tvSelectTime;
    this.tvStartDate = tvStartDate;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static DialogAddWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogAddWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's root, which is
    // what bind casts. With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_add_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWorkTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nineteen lookups run in order. For example, if ca_cancel and complete resolve but et_hour is
    // missing, the break leaves id at R.id.et_hour and the later ids are never searched.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.et_hour;
      // findViewById infers EditText from the target type, so a different widget under et_hour
      // throws ClassCastException here instead of taking the null branch.
      EditText etHour = rootView.findViewById(id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.et_task_desc;
      EditText etTaskDesc = rootView.findViewById(id);
      if (etTaskDesc == null) {
        break missingId;
      }

      id = R.id.iv_hour_add;
      ImageView ivHourAdd = rootView.findViewById(id);
      if (ivHourAdd == null) {
        break missingId;
      }

      id = R.id.iv_hour_minus;
      ImageView ivHourMinus = rootView.findViewById(id);
      if (ivHourMinus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add_minus;
      LinearLayoutCompat llAddMinus = rootView.findViewById(id);
      if (llAddMinus == null) {
        break missingId;
      }

      id = R.id.ll_hour;
      LinearLayout llHour = rootView.findViewById(id);
      if (llHour == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = rootView.findViewById(id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      TextView tvPrincipal = rootView.findViewById(id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_select_principal;
      TextView tvSelectPrincipal = rootView.findViewById(id);
      if (tvSelectPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root that is not a LinearLayout throws
      // ClassCastException even after every child lookup has passed.
      return new DialogAddWorkTimeBinding((LinearLayout) rootView, caCancel, complete, etHour,
          etTaskDesc, ivHourAdd, ivHourMinus, line, llAddMinus, llHour, rlTitle, tvCountTime, tvDesc,
          tvEndDate, tvPrincipal, tvSelectPrincipal, tvSelectTime, tvStartDate, tvSubTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the recorded id, for example one ending
    // in id/et_hour in the case above, and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as an exception at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
