/*
 * Wraps the dialog_make_obj layout, a ConstraintLayout root, in an object that holds direct
 * references to two editable fields, their labels, a title bar and two text actions. Both inflate
 * overloads end in bind, and bind can also be called on a view tree the caller already has. bind
 * looks up each required child once and throws if any is absent, so every public field is non-null
 * once an instance exists.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogMakeObjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText etObjDesc;

  @NonNull
  public final EditText etObjTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvObjDesc;

  @NonNull
  public final TextView tvObjTitle;

  /**
   * Only bind calls this, and only after it has found every view passed here.
   */
  private DialogMakeObjBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView done, @NonNull EditText etObjDesc, @NonNull EditText etObjTitle,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvObjDesc,
      @NonNull TextView tvObjTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.etObjDesc = etObjDesc;
    this.etObjTitle = etObjTitle;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvObjDesc = tvObjDesc;
    this.tvObjTitle = tvObjTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeObjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout's own root rather than the
    // parent. Attaching is done by hand below, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_make_obj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeObjBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming the
    // first missing view. For example, if et_obj_desc is absent, cancel and done are found, id
    // holds R.id.et_obj_desc, and the message ends in id/et_obj_desc.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et_obj_desc;
      EditText etObjDesc = rootView.findViewById(id);
      if (etObjDesc == null) {
        break missingId;
      }

      id = R.id.et_obj_title;
      EditText etObjTitle = rootView.findViewById(id);
      if (etObjTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_obj_desc;
      TextView tvObjDesc = rootView.findViewById(id);
      if (tvObjDesc == null) {
        break missingId;
      }

      id = R.id.tv_obj_title;
      TextView tvObjTitle = rootView.findViewById(id);
      if (tvObjTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child exists.
      return new DialogMakeObjBinding((ConstraintLayout) rootView, cancel, done, etObjDesc,
          etObjTitle, rlTitle, title, tvObjDesc, tvObjTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
