/*
 * Gives typed access to the views of the activity_create_target_three layout, including three
 * included layouts each wrapped in its own IncludeDriveBinding. inflate builds the tree and
 * delegates to bind, which resolves every required id in a fixed order. The binding is constructed
 * only when no id is missing; the first absent id ends the search and is reported in a
 * NullPointerException. The fields are final, so one instance always refers to the same tree.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityCreateTargetThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * drive1, drive2 and drive3 hold bindings of separate included layouts rather than views. Views
   * inside each include are reached through these objects, not through fields here.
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
  public final TextView jumpGuide;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; reached only from bind, after every argument has been checked for null.
   */
  private ActivityCreateTargetThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDriveBinding drive1, @NonNull IncludeDriveBinding drive2,
      @NonNull IncludeDriveBinding drive3, @NonNull EditText etKey, @NonNull EditText etThree,
      @NonNull EditText etTwo, @NonNull TextView jumpGuide, @NonNull TextView laLoginHint,
      @NonNull ConstraintLayout laRlToolbar, @NonNull Button nextStep,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.drive1 = drive1;
    this.drive2 = drive2;
    this.drive3 = drive3;
    this.etKey = etKey;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.jumpGuide = jumpGuide;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.nextStep = nextStep;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTargetThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTargetThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // parent. Passing parent still lets it give the root its layout params.
    View root = inflater.inflate(R.layout.activity_create_target_three, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTargetThreeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.drive1;
      // Each include is found as a plain View by its id and bound only after its null check. An
      // exception from the nested bind stops the search before drive2 is looked up.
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
      IncludeDriveBinding binding_drive3 = IncludeDriveBinding.bind(drive3);

      id = R.id.et_key;
      // The EditTexts are checked as et_key, et_three, et_two. With et_three and et_two both
      // missing, et_three is the one reported.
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type, and runs only after every lookup has passed.
      return new ActivityCreateTargetThreeBinding((ConstraintLayout) rootView, binding_drive1,
          binding_drive2, binding_drive3, etKey, etThree, etTwo, jumpGuide, laLoginHint,
          laRlToolbar, nextStep, tvContent);
    }
    // getResourceName gives the package:type/entry name for the id left by the failed check, so
    // the message is readable instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
