/*
 * Holds typed references to the ten views of the adapter_sharer layout, with a ConstraintLayout as
 * the root. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each view by id in a fixed order and creates the holder only after every lookup succeeds. If any
 * id is absent, bind throws a NullPointerException that names the first missing resource. All
 * fields are final and set once, so a holder stays tied to the view tree it was bound to.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterSharerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSharerCrown;

  @NonNull
  public final ImageFilterView okrSharerHead;

  @NonNull
  public final TextView tvSharerCreator;

  @NonNull
  public final TextView tvSharerFinish;

  @NonNull
  public final TextView tvSharerKr;

  @NonNull
  public final TextView tvSharerName;

  @NonNull
  public final TextView tvSharerOverdue;

  @NonNull
  public final TextView tvSharerPending;

  @NonNull
  public final TextView tvSharerProgress;

  @NonNull
  public final TextView tvSharerTarget;

  /**
   * Private, so instances come only from bind, which passes views that were all found.
   */
  private AdapterSharerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSharerCrown,
      @NonNull ImageFilterView okrSharerHead, @NonNull TextView tvSharerCreator,
      @NonNull TextView tvSharerFinish, @NonNull TextView tvSharerKr,
      @NonNull TextView tvSharerName, @NonNull TextView tvSharerOverdue,
      @NonNull TextView tvSharerPending, @NonNull TextView tvSharerProgress,
      @NonNull TextView tvSharerTarget) {
    this.rootView = rootView;
    this.ivSharerCrown = ivSharerCrown;
    this.okrSharerHead = okrSharerHead;
    this.tvSharerCreator = tvSharerCreator;
    this.tvSharerFinish = tvSharerFinish;
    this.tvSharerKr = tvSharerKr;
    this.tvSharerName = tvSharerName;
    this.tvSharerOverdue = tvSharerOverdue;
    this.tvSharerPending = tvSharerPending;
    this.tvSharerProgress = tvSharerProgress;
    this.tvSharerTarget = tvSharerTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSharerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSharerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so parent only supplies layout params and the returned view is the
    // layout's own root rather than the parent. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.adapter_sharer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSharerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so after a break id holds the failing one. For example,
    // if tv_sharer_kr is absent, the first four lookups succeed and the block exits with id equal
    // to R.id.tv_sharer_kr.
    missingId: {
      id = R.id.iv_sharer_crown;
      ImageView ivSharerCrown = rootView.findViewById(id);
      if (ivSharerCrown == null) {
        break missingId;
      }

      id = R.id.okr_sharer_head;
      ImageFilterView okrSharerHead = rootView.findViewById(id);
      if (okrSharerHead == null) {
        break missingId;
      }

      id = R.id.tv_sharer_creator;
      TextView tvSharerCreator = rootView.findViewById(id);
      if (tvSharerCreator == null) {
        break missingId;
      }

      id = R.id.tv_sharer_finish;
      TextView tvSharerFinish = rootView.findViewById(id);
      if (tvSharerFinish == null) {
        break missingId;
      }

      id = R.id.tv_sharer_kr;
      TextView tvSharerKr = rootView.findViewById(id);
      if (tvSharerKr == null) {
        break missingId;
      }

      id = R.id.tv_sharer_name;
      TextView tvSharerName = rootView.findViewById(id);
      if (tvSharerName == null) {
        break missingId;
      }

      id = R.id.tv_sharer_overdue;
      TextView tvSharerOverdue = rootView.findViewById(id);
      if (tvSharerOverdue == null) {
        break missingId;
      }

      id = R.id.tv_sharer_pending;
      TextView tvSharerPending = rootView.findViewById(id);
      if (tvSharerPending == null) {
        break missingId;
      }

      id = R.id.tv_sharer_progress;
      TextView tvSharerProgress = rootView.findViewById(id);
      if (tvSharerProgress == null) {
        break missingId;
      }

      id = R.id.tv_sharer_target;
      TextView tvSharerTarget = rootView.findViewById(id);
      if (tvSharerTarget == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new AdapterSharerBinding((ConstraintLayout) rootView, ivSharerCrown, okrSharerHead,
          tvSharerCreator, tvSharerFinish, tvSharerKr, tvSharerName, tvSharerOverdue,
          tvSharerPending, tvSharerProgress, tvSharerTarget);
    }
    // Runs only after a break, since the block otherwise returns. The numeric id is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
