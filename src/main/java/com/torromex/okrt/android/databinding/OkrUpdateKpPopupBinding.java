/*
 * Binds the okr_update_kp_popup layout, whose root must be a LinearLayout, to seventeen typed
 * child fields. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and pass it to bind. bind looks each child up by id in field declaration order and
 * returns a fully populated binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id that came back null.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * 更新KR弹窗视图
 */
public final class OkrUpdateKpPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  /**
   * Holds the live input view itself, so reading its text gives whatever is typed at that moment;
   * the binding keeps no copy.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etProcess;

  @NonNull
  public final ImageFilterView ifv1;

  @NonNull
  public final TextView krType;

  @NonNull
  public final TextView krUnit;

  @NonNull
  public final ConstraintLayout llDone;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Declared as the platform Switch, so the element at sw_done_status must be
   * android.widget.Switch or a subclass; a switch class outside that hierarchy fails the typed
   * assignment in bind.
   */
  @NonNull
  public final Switch swDoneStatus;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDoneStatus;

  @NonNull
  public final TextView tvHintProgress;

  @NonNull
  public final TextView tvKr;

  @NonNull
  public final TextView tvLastProcess;

  @NonNull
  public final TextView tvUnDone;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is set once from
   * arguments already checked non-null.
   */
  private OkrUpdateKpPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull EditText etDesc, @NonNull EditText etProcess,
      @NonNull ImageFilterView ifv1, @NonNull TextView krType, @NonNull TextView krUnit,
      @NonNull ConstraintLayout llDone, @NonNull LinearLayout llProcess, @NonNull RelativeLayout rl,
      @NonNull Switch swDoneStatus, @NonNull TextView tv1, @NonNull TextView tvDoneStatus,
      @NonNull TextView tvHintProgress, @NonNull TextView tvKr, @NonNull TextView tvLastProcess,
      @NonNull TextView tvUnDone) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.etDesc = etDesc;
    this.etProcess = etProcess;
    this.ifv1 = ifv1;
    this.krType = krType;
    this.krUnit = krUnit;
    this.llDone = llDone;
    this.llProcess = llProcess;
    this.rl = rl;
    this.swDoneStatus = swDoneStatus;
    this.tv1 = tv1;
    this.tvDoneStatus = tvDoneStatus;
    this.tvHintProgress = tvHintProgress;
    this.tvKr = tvKr;
    this.tvLastProcess = tvLastProcess;
    this.tvUnDone = tvUnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrUpdateKpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrUpdateKpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.okr_update_kp_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrUpdateKpPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and leaving id set to the
    // failing entry for the message below.
    missingId: {
      // Assigning id before each lookup is what lets the error message name the exact missing
      // view.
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

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_process;
      EditText etProcess = rootView.findViewById(id);
      if (etProcess == null) {
        break missingId;
      }

      id = R.id.ifv1;
      ImageFilterView ifv1 = rootView.findViewById(id);
      if (ifv1 == null) {
        break missingId;
      }

      id = R.id.kr_type;
      TextView krType = rootView.findViewById(id);
      if (krType == null) {
        break missingId;
      }

      id = R.id.kr_unit;
      TextView krUnit = rootView.findViewById(id);
      if (krUnit == null) {
        break missingId;
      }

      id = R.id.ll_done;
      ConstraintLayout llDone = rootView.findViewById(id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = rootView.findViewById(id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.sw_done_status;
      // The search covers rootView and all its descendants, so a matching id anywhere in the popup
      // satisfies this check.
      Switch swDoneStatus = rootView.findViewById(id);
      if (swDoneStatus == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_done_status;
      TextView tvDoneStatus = rootView.findViewById(id);
      if (tvDoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint_progress;
      TextView tvHintProgress = rootView.findViewById(id);
      if (tvHintProgress == null) {
        break missingId;
      }

      id = R.id.tv_kr;
      TextView tvKr = rootView.findViewById(id);
      if (tvKr == null) {
        break missingId;
      }

      id = R.id.tv_last_process;
      TextView tvLastProcess = rootView.findViewById(id);
      if (tvLastProcess == null) {
        break missingId;
      }

      id = R.id.tv_un_done;
      TextView tvUnDone = rootView.findViewById(id);
      if (tvUnDone == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new OkrUpdateKpPopupBinding((LinearLayout) rootView, caCancel, complete, etDesc,
          etProcess, ifv1, krType, krUnit, llDone, llProcess, rl, swDoneStatus, tv1, tvDoneStatus,
          tvHintProgress, tvKr, tvLastProcess, tvUnDone);
    }
    // Converts the failing numeric id into its resource name, including package, type and entry,
    // so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
