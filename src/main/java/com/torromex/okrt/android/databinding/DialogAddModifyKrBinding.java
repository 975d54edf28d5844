/*
 * Holds typed references to the widgets of the dialog_add_modify_kr layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout without attaching it, add the root
 * to the parent by hand when asked, and pass the root to bind. bind looks up thirty-one views by
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. When every lookup succeeds, it hands all the views to the private
 * constructor, which stores them in final fields that are set once.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddModifyKrBinding implements ViewBinding {
  /**
   * Root of the tree. It is kept private and reached through getRoot, which narrows ViewBinding's
   * View return type to NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText addRelationPopupEd;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final ConstraintLayout clDoneStatus;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final Group groupProgress;

  /**
   * Typed as ImageFilterView from ConstraintLayout's utils package, so the views under
   * ifv_end_point and ifv_start_point must be of that class or a subclass.
   */
  @NonNull
  public final ImageFilterView ifvEndPoint;

  @NonNull
  public final ImageFilterView ifvStartPoint;

  @NonNull
  public final ImageView ivDoneStatus;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayoutCompat llEtTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvDoneStatus;

  /**
   * Declared EditText even though its name begins like the TextView fields. The assignment in bind
   * throws ClassCastException if the layout puts a non-EditText under tv_end_value, and the same
   * holds for tvStartValue.
   */
  @NonNull
  public final EditText tvEndValue;

  @NonNull
  public final TextView tvEndValueContent;

  @NonNull
  public final TextView tvEndValueTitle;

  @NonNull
  public final TextView tvHintDoneStatus;

  @NonNull
  public final TextView tvHintProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final EditText tvStartValue;

  @NonNull
  public final TextView tvStartValueContent;

  @NonNull
  public final TextView tvStartValueTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitContent;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * Typed as plain View, so any widget under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after all thirty-one lookups succeed, so every field is non-null from
   * construction on. The arguments are positional, so adding a view means updating the field list,
   * this signature and the call in bind together.
   */
  private DialogAddModifyKrBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText addRelationPopupEd, @NonNull TextView caCancel,
      @NonNull ConstraintLayout clDoneStatus, @NonNull ConstraintLayout clProgress,
      @NonNull TextView complete, @NonNull ConstraintLayout con1, @NonNull ConstraintLayout con2,
      @NonNull Group groupProgress, @NonNull ImageFilterView ifvEndPoint,
      @NonNull ImageFilterView ifvStartPoint, @NonNull ImageView ivDoneStatus,
      @NonNull ImageView ivProgress, @NonNull LinearLayoutCompat llEtTitle,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tv1, @NonNull TextView tvDone,
      @NonNull TextView tvDoneStatus, @NonNull EditText tvEndValue,
      @NonNull TextView tvEndValueContent, @NonNull TextView tvEndValueTitle,
      @NonNull TextView tvHintDoneStatus, @NonNull TextView tvHintProgress,
      @NonNull TextView tvProgress, @NonNull TextView tvReset, @NonNull EditText tvStartValue,
      @NonNull TextView tvStartValueContent, @NonNull TextView tvStartValueTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitContent, @NonNull TextView tvUnitTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.addRelationPopupEd = addRelationPopupEd;
    this.caCancel = caCancel;
    this.clDoneStatus = clDoneStatus;
    this.clProgress = clProgress;
    this.complete = complete;
    this.con1 = con1;
    this.con2 = con2;
    this.groupProgress = groupProgress;
    this.ifvEndPoint = ifvEndPoint;
    this.ifvStartPoint = ifvStartPoint;
    this.ivDoneStatus = ivDoneStatus;
    this.ivProgress = ivProgress;
    this.llEtTitle = llEtTitle;
    this.textInputLayout = textInputLayout;
    this.tv1 = tv1;
    this.tvDone = tvDone;
    this.tvDoneStatus = tvDoneStatus;
    this.tvEndValue = tvEndValue;
    this.tvEndValueContent = tvEndValueContent;
    this.tvEndValueTitle = tvEndValueTitle;
    this.tvHintDoneStatus = tvHintDoneStatus;
    this.tvHintProgress = tvHintProgress;
    this.tvProgress = tvProgress;
    this.tvReset = tvReset;
    this.tvStartValue = tvStartValue;
    this.tvStartValueContent = tvStartValueContent;
    this.tvStartValueTitle = tvStartValueTitle;
    this.tvTitle = tvTitle;
    this.tvUnitContent = tvUnitContent;
    this.tvUnitTitle = tvUnitTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogAddModifyKrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end here. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static DialogAddModifyKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is. A non-null parent still lets the inflater build
    // matching layout params for root. Attaching is then done by hand below, so bind always gets
    // the layout's own root and not the parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.dialog_add_modify_kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a NestedScrollView. findViewById searches
   * rootView and its descendants, and if the layout reuses an id, the first match found is the one
   * bound.
   */
  @NonNull
  public static DialogAddModifyKrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id and
    // skips the constructor call, so reaching the code after the block always means a lookup
    // failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is
      // reported even if several are absent. For example, if add_relation_popup_ed and ca_cancel
      // resolve but cl_done_status does not, id still equals R.id.cl_done_status at the break.
      id = R.id.add_relation_popup_ed;
      // findViewById is generic, so the cast to EditText happens at this assignment, and a view of
      // another type throws ClassCastException instead of taking the null path.
      EditText addRelationPopupEd = rootView.findViewById(id);
      if (addRelationPopupEd == null) {
        break missingId;
      }

      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.cl_done_status;
      ConstraintLayout clDoneStatus = rootView.findViewById(id);
      if (clDoneStatus == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      ConstraintLayout con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = rootView.findViewById(id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ifv_end_point;
      ImageFilterView ifvEndPoint = rootView.findViewById(id);
      if (ifvEndPoint == null) {
        break missingId;
      }

      id = R.id.ifv_start_point;
      ImageFilterView ifvStartPoint = rootView.findViewById(id);
      if (ifvStartPoint == null) {
        break missingId;
      }

      id = R.id.iv_done_status;
      ImageView ivDoneStatus = rootView.findViewById(id);
      if (ivDoneStatus == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_et_title;
      LinearLayoutCompat llEtTitle = rootView.findViewById(id);
      if (llEtTitle == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_done_status;
      TextView tvDoneStatus = rootView.findViewById(id);
      if (tvDoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_value;
      EditText tvEndValue = rootView.findViewById(id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_end_value_content;
      TextView tvEndValueContent = rootView.findViewById(id);
      if (tvEndValueContent == null) {
        break missingId;
      }

      id = R.id.tv_end_value_title;
      TextView tvEndValueTitle = rootView.findViewById(id);
      if (tvEndValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_done_status;
      TextView tvHintDoneStatus = rootView.findViewById(id);
      if (tvHintDoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint_progress;
      TextView tvHintProgress = rootView.findViewById(id);
      if (tvHintProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      EditText tvStartValue = rootView.findViewById(id);
      if (tvStartValue == null) {
        break missingId;
      }

      id = R.id.tv_start_value_content;
      TextView tvStartValueContent = rootView.findViewById(id);
      if (tvStartValueContent == null) {
        break missingId;
      }

      id = R.id.tv_start_value_title;
      TextView tvStartValueTitle = rootView.findViewById(id);
      if (tvStartValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_content;
      TextView tvUnitContent = rootView.findViewById(id);
      if (tvUnitContent == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = rootView.findViewById(id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself is cast, not looked up by id, so a view that is not a NestedScrollView
      // throws ClassCastException here even after every child lookup has passed.
      return new DialogAddModifyKrBinding((NestedScrollView) rootView, addRelationPopupEd, caCancel,
          clDoneStatus, clProgress, complete, con1, con2, groupProgress, ifvEndPoint, ifvStartPoint,
          ivDoneStatus, ivProgress, llEtTitle, textInputLayout, tv1, tvDone, tvDoneStatus, tvEndValue,
          tvEndValueContent, tvEndValueTitle, tvHintDoneStatus, tvHintProgress, tvProgress, tvReset,
          tvStartValue, tvStartValueContent, tvStartValueTitle, tvTitle, tvUnitContent, tvUnitTitle,
          viewLine);
    }
    // getResourceName gives the full package:type/entry form, so in the example above the message
    // ends in id/cl_done_status.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception instead of a null field, so a layout edit that drops
    // or renames one of these ids fails at bind time, not on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
