/*
 * Gives typed access to the seven child views of the item_align_kr layout under its
 * ConstraintLayout root. Callers get an instance only through inflate or bind. inflate builds the
 * layout and passes the root to bind, which resolves every id in a fixed order and stops at the
 * first one not present. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;

public final class ItemAlignKrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivBgKr;

  @NonNull
  public final TextView krCancel;

  @NonNull
  public final TextView krIndex;

  @NonNull
  public final CircleProgressView krProgressBar;

  @NonNull
  public final TextView krTitle;

  @NonNull
  public final TextView tvKrProgress;

  /**
   * Only bind calls this constructor, after each lookup has returned non-null.
   */
  private ItemAlignKrBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ImageView ivBgKr, @NonNull TextView krCancel, @NonNull TextView krIndex,
      @NonNull CircleProgressView krProgressBar, @NonNull TextView krTitle,
      @NonNull TextView tvKrProgress) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivBgKr = ivBgKr;
    this.krCancel = krCancel;
    this.krIndex = krIndex;
    this.krProgressBar = krProgressBar;
    this.krTitle = krTitle;
    this.tvKrProgress = tvKrProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlignKrBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into LayoutParams; the
    // three-argument form supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlignKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_align_kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlignKrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id identifies the failing view.
      // fl_bg is checked first, so it is the one reported when several views are absent.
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

      id = R.id.kr_cancel;
      TextView krCancel = rootView.findViewById(id);
      if (krCancel == null) {
        break missingId;
      }

      id = R.id.kr_index;
      TextView krIndex = rootView.findViewById(id);
      if (krIndex == null) {
        break missingId;
      }

      id = R.id.kr_progress_bar;
      CircleProgressView krProgressBar = rootView.findViewById(id);
      if (krProgressBar == null) {
        break missingId;
      }

      id = R.id.kr_title;
      TextView krTitle = rootView.findViewById(id);
      if (krTitle == null) {
        break missingId;
      }

      id = R.id.tv_kr_progress;
      TextView tvKrProgress = rootView.findViewById(id);
      if (tvKrProgress == null) {
        break missingId;
      }

      return new ItemAlignKrBinding((ConstraintLayout) rootView, flBg, ivBgKr, krCancel, krIndex,
          krProgressBar, krTitle, tvKrProgress);
    }
    // The message ends with the full resource entry name, for example that of tv_kr_progress when
    // that view is the only one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
