/*
 * Collects the required views of the activity_create_target_two layout into final fields,
 * including three included layouts held as IncludeDriveBinding objects. inflate builds the tree
 * and always hands its root to bind. bind resolves nineteen ids in a fixed order and constructs
 * the binding only once every lookup has returned a view. The first id that resolves to null is
 * left in id and reported in a NullPointerException, so no partially filled binding is ever
 * returned.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityCreateTargetTwoBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; the public fields below are all found from
   * it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con1;

  /**
   * The drive fields hold bindings for included layouts, not the include roots themselves.
   */
  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final IncludeDriveBinding drive2;

  @NonNull
  public final IncludeDriveBinding drive3;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final TextView jumpGuide;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so a binding exists only after bind has resolved all nineteen views.
   */
  private ActivityCreateTargetTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull IncludeDriveBinding drive1,
      @NonNull IncludeDriveBinding drive2, @NonNull IncludeDriveBinding drive3,
      @NonNull EditText etKey, @NonNull EditText etThree, @NonNull EditText etTwo,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull TextView jumpGuide, @NonNull TextView laLoginHint,
      @NonNull ConstraintLayout laRlToolbar, @NonNull Button nextStep, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv4, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.con1 = con1;
    this.drive1 = drive1;
    this.drive2 = drive2;
    this.drive3 = drive3;
    this.etKey = etKey;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.jumpGuide = jumpGuide;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.nextStep = nextStep;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTargetTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller must add getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTargetTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root instead of parent. This matters
    // because bind searches and casts whatever view it is given.
    View root = inflater.inflate(R.layout.activity_create_target_two, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTargetTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order, and the order decides the message. With con1 and tv_content
      // both missing, con1 is reported because the block is left at the first failure.
      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.drive1;
      // Found as a plain View and wrapped right after the null check, so IncludeDriveBinding.bind
      // never sees null.
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive1 = IncludeDriveBinding.bind(drive1);

      id = R.id.drive2;
      View drive2 = rootView.findViewById(id);
      if (drive2 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive2 = IncludeDriveBinding.bind(drive2);

      id = R.id.drive3;
      View drive3 = rootView.findViewById(id);
      if (drive3 == null) {
        break missingId;
      }
      // All three includes are bound before any EditText is checked, so an exception from a nested
      // bind surfaces ahead of a missing et_key.
      IncludeDriveBinding binding_drive3 = IncludeDriveBinding.bind(drive3);

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_three;
      EditText etThree = rootView.findViewById(id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      EditText etTwo = rootView.findViewById(id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.jump_guide;
      TextView jumpGuide = rootView.findViewById(id);
      if (jumpGuide == null) {
        break missingId;
      }

      id = R.id.la_login_hint;
      TextView laLoginHint = rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.next_step;
      Button nextStep = rootView.findViewById(id);
      if (nextStep == null) {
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

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // when every lookup has succeeded.
      return new ActivityCreateTargetTwoBinding((ConstraintLayout) rootView, con1, binding_drive1,
          binding_drive2, binding_drive3, etKey, etThree, etTwo, iv1, iv2, iv4, iv5, jumpGuide,
          laLoginHint, laRlToolbar, nextStep, tv1, tv2, tv4, tvContent);
    }
    // getResourceName turns the int left in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure the caller receives no binding at all; a NullPointerException is raised even
    // though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
