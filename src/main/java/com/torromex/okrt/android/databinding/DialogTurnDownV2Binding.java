/*
 * Holds typed references to the views of the dialog_turn_down_v2 layout: an edit field, a
 * PerformanceRejectMembersView, a SuperTextView and two text views under a LinearLayout root.
 * inflate creates the layout and hands it to bind. bind resolves each required id in order and
 * throws on the first one that is missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.performance.view.PerformanceRejectMembersView;

public final class DialogTurnDownV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final PerformanceRejectMembersView llMembers;

  @NonNull
  public final SuperTextView stvProcess;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  private DialogTurnDownV2Binding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull PerformanceRejectMembersView llMembers, @NonNull SuperTextView stvProcess,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.et = et;
    this.llMembers = llMembers;
    this.stvProcess = stvProcess;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnDownV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnDownV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach is false. The explicit addView call
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_turn_down_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnDownV2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the id of the first missing view for
    // the error message.
    missingId: {
      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ll_members;
      // A view with this id that is not a PerformanceRejectMembersView fails the cast with
      // ClassCastException, not with the missing-view error.
      PerformanceRejectMembersView llMembers = (PerformanceRejectMembersView) rootView.findViewById(id);
      if (llMembers == null) {
        break missingId;
      }

      id = R.id.stv_process;
      SuperTextView stvProcess = (SuperTextView) rootView.findViewById(id);
      if (stvProcess == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new DialogTurnDownV2Binding((LinearLayout) rootView, et, llMembers, stvProcess,
          tvCancel, tvComplete);
    }
    // Only a break reaches this point. The numeric id becomes its resource name so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
