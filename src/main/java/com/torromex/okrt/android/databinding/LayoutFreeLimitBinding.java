/*
 * Binds layout_free_limit, a ConstraintLayout root with four ImageButtons, one ImageView and two
 * TextViews, all required. inflate builds the tree and passes its root to bind. bind looks each
 * view up by id in a fixed order and either returns a binding whose public final fields are all
 * non-null or throws naming the first id it could not find. Callers read the fields directly, and
 * bind runs no further lookups after it returns.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LayoutFreeLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibApplyDelay;

  @NonNull
  public final ImageButton ibGetPrice;

  @NonNull
  public final ImageButton ibGotoClazz;

  @NonNull
  public final ImageButton ibOrderShow;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSwitch;

  private LayoutFreeLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibApplyDelay, @NonNull ImageButton ibGetPrice,
      @NonNull ImageButton ibGotoClazz, @NonNull ImageButton ibOrderShow, @NonNull ImageView iv,
      @NonNull TextView tvQuit, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.ibApplyDelay = ibApplyDelay;
    this.ibGetPrice = ibGetPrice;
    this.ibGotoClazz = ibGotoClazz;
    this.ibOrderShow = ibOrderShow;
    this.iv = iv;
    this.tvQuit = tvQuit;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_free_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeLimitBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss: if ib_goto_clazz is absent,
    // ib_order_show and the rest are never searched and the message names ib_goto_clazz.
    missingId: {
      id = R.id.ib_apply_delay;
      // findViewById searches the root and its descendants; a view of another class under this id
      // raises ClassCastException at this assignment instead of returning null.
      ImageButton ibApplyDelay = rootView.findViewById(id);
      if (ibApplyDelay == null) {
        break missingId;
      }

      id = R.id.ib_get_price;
      ImageButton ibGetPrice = rootView.findViewById(id);
      if (ibGetPrice == null) {
        break missingId;
      }

      id = R.id.ib_goto_clazz;
      ImageButton ibGotoClazz = rootView.findViewById(id);
      if (ibGotoClazz == null) {
        break missingId;
      }

      id = R.id.ib_order_show;
      ImageButton ibOrderShow = rootView.findViewById(id);
      if (ibOrderShow == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout, and throws
      // ClassCastException otherwise.
      return new LayoutFreeLimitBinding((ConstraintLayout) rootView, ibApplyDelay, ibGetPrice,
          ibGotoClazz, ibOrderShow, iv, tvQuit, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
