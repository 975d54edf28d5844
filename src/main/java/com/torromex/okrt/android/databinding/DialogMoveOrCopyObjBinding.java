/*
 * Binds the dialog_move_or_copy_obj layout, whose root is a ConstraintLayout, to fourteen typed
 * fields: a checked text view, two ImageFilterViews, an icon, a plain View, a constraint Group, a
 * RelativeLayout title bar and seven text views. inflate builds the views from the layout and
 * passes the root to bind. bind looks each id up in a fixed order and builds the binding only when
 * every lookup succeeds. All fields are final and set once by the private constructor, so a
 * binding stays tied to the one tree it was built from.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMoveOrCopyObjBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout at the end of bind; getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView ctvTask;

  @NonNull
  public final ImageFilterView ifv1;

  @NonNull
  public final ImageFilterView ifv2;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed only as View, so the lookup only requires that some view carries the line id, and
   * callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View line;

  /**
   * A ConstraintLayout Group, found by id like the other views; it is a helper that sets the
   * visibility of the views it references, not a container that holds them.
   */
  @NonNull
  public final Group llTask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already checked for null.
   */
  private DialogMoveOrCopyObjBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ctvTask, @NonNull ImageFilterView ifv1, @NonNull ImageFilterView ifv2,
      @NonNull ImageView ivIcon, @NonNull View line, @NonNull Group llTask,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCancel, @NonNull TextView tvHint, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectCycle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctvTask = ctvTask;
    this.ifv1 = ifv1;
    this.ifv2 = ifv2;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llTask = llTask;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSelect = tvSelect;
    this.tvSelectCycle = tvSelectCycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveOrCopyObjBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveOrCopyObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root rather than parent; parent, when given, is
    // used only to build the root's layout params until it is added below.
    View root = inflater.inflate(R.layout.dialog_move_or_copy_obj, parent, false);
    if (attachToParent) {
      // A true attachToParent with the null parent of the one-argument overload would fail here,
      // so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveOrCopyObjBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Fourteen lookups run in constructor order; for example, if tv_hint is absent, id holds
    // R.id.tv_hint at the break and the ten views found before it are discarded.
    missingId: {
      id = R.id.ctv_task;
      CheckedTextView ctvTask = rootView.findViewById(id);
      if (ctvTask == null) {
        break missingId;
      }

      id = R.id.ifv1;
      ImageFilterView ifv1 = rootView.findViewById(id);
      if (ifv1 == null) {
        break missingId;
      }

      id = R.id.ifv2;
      ImageFilterView ifv2 = rootView.findViewById(id);
      if (ifv2 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_task;
      Group llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_cycle;
      TextView tvSelectCycle = rootView.findViewById(id);
      if (tvSelectCycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogMoveOrCopyObjBinding((ConstraintLayout) rootView, ctvTask, ifv1, ifv2, ivIcon,
          line, llTask, rlTitle, tv1, tv2, tvCancel, tvHint, tvSelect, tvSelectCycle, tvTitle);
    }
    // Turns the id into its package:id/entry name and throws, so a caller never receives a partly
    // bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
