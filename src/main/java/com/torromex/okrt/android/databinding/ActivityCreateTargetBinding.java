/*
 * Holds typed references to the views of the activity_create_target layout so callers avoid
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required child by id in a fixed order, wraps the drive1 include in its own
 * IncludeDriveBinding, and only then constructs the instance. A missing child stops the search and
 * raises a NullPointerException naming that id. Every field is final and set once in the private
 * constructor, so a binding always refers to the one view tree it was built from.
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

public final class ActivityCreateTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con1;

  /**
   * Not a view but the binding of the layout included under the id drive1, so views inside that
   * include are reached through this object.
   */
  @NonNull
  public final IncludeDriveBinding drive1;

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
  public final EditText recyclerOccupation;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvContent;

  private ActivityCreateTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull IncludeDriveBinding drive1, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull TextView jumpGuide, @NonNull TextView laLoginHint,
      @NonNull ConstraintLayout laRlToolbar, @NonNull Button nextStep,
      @NonNull EditText recyclerOccupation, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv4, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.con1 = con1;
    this.drive1 = drive1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.jumpGuide = jumpGuide;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.nextStep = nextStep;
    this.recyclerOccupation = recyclerOccupation;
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
  public static ActivityCreateTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater returns the parent instead of
    // the new root, and bind would then search and cast the wrong view. Passing the parent still
    // lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_create_target, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTargetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.con1;
      // findViewById searches rootView and all its descendants, so a view nested in any child
      // layout is found. With duplicate ids, the first match in that search is used.
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.drive1;
      // Looked up as a plain View and wrapped only after the null check, so
      // IncludeDriveBinding.bind never receives null. An exception from that nested bind surfaces
      // before iv1 is checked.
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive1 = IncludeDriveBinding.bind(drive1);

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

      id = R.id.recycler_occupation;
      EditText recyclerOccupation = rootView.findViewById(id);
      if (recyclerOccupation == null) {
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new ActivityCreateTargetBinding((ConstraintLayout) rootView, con1, binding_drive1,
          iv1, iv2, iv4, iv5, jumpGuide, laLoginHint, laRlToolbar, nextStep, recyclerOccupation,
          tv1, tv2, tv4, tvContent);
    }
    // Turns the int left in id back into its package:type/entry resource name so the message says
    // which view is absent. Example: with tv1 and tv4 both missing, tv1 is checked first and is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
