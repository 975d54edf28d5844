/*
 * Binds the item_meeting_kr layout, whose root is a ConstraintLayout, to typed fields for its
 * seven named child views. A caller either inflates the layout, and the new tree then goes through
 * bind, or calls bind on a tree it already holds. bind checks every child before it builds the
 * holder, so a returned binding has no null view fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * The constructor is private and is called only from bind, so every instance has passed bind's
 * checks; the fields are final, so a binding points at the same views for its whole life.
 */
public final class ItemMeetingKrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivBgKr;

  /**
   * This field is a checkable text view, so it holds a checked state as well as text, unlike the
   * plain TextView fields below.
   */
  @NonNull
  public final AppCompatCheckedTextView krDoneState;

  @NonNull
  public final TextView krIndex;

  @NonNull
  public final TextView krProcess;

  @NonNull
  public final TextView krTitle;

  @NonNull
  public final TextView krWeight;

  private ItemMeetingKrBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ImageView ivBgKr, @NonNull AppCompatCheckedTextView krDoneState,
      @NonNull TextView krIndex, @NonNull TextView krProcess, @NonNull TextView krTitle,
      @NonNull TextView krWeight) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivBgKr = ivBgKr;
    this.krDoneState = krDoneState;
    this.krIndex = krIndex;
    this.krProcess = krProcess;
    this.krTitle = krTitle;
    this.krWeight = krWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingKrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind expects; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.item_meeting_kr, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingKrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, and id still holds the
    // ID that was not found; reaching the return means all seven views exist.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_kr;
      ImageView ivBgKr = rootView.findViewById(id);
      if (ivBgKr == null) {
        break missingId;
      }

      id = R.id.kr_done_state;
      AppCompatCheckedTextView krDoneState = rootView.findViewById(id);
      if (krDoneState == null) {
        break missingId;
      }

      id = R.id.kr_index;
      TextView krIndex = rootView.findViewById(id);
      if (krIndex == null) {
        break missingId;
      }

      id = R.id.kr_process;
      TextView krProcess = rootView.findViewById(id);
      if (krProcess == null) {
        break missingId;
      }

      id = R.id.kr_title;
      TextView krTitle = rootView.findViewById(id);
      if (krTitle == null) {
        break missingId;
      }

      id = R.id.kr_weight;
      TextView krWeight = rootView.findViewById(id);
      if (krWeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ItemMeetingKrBinding((ConstraintLayout) rootView, flBg, ivBgKr, krDoneState,
          krIndex, krProcess, krTitle, krWeight);
    }
    // Example: if kr_index is absent, id still equals R.id.kr_index, so the message ends with that
    // resource's full name, in the form package:id/kr_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
