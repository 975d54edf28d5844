/*
 * Holds typed references to the eight child views of the activity_define_repeat layout plus its
 * LinearLayout root. inflate creates the layout and hands its root to bind, and bind can also take
 * a root inflated elsewhere. Views are resolved by id in declaration order, and the first id not
 * found ends binding with an exception, so a partly filled instance is never returned.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.ExpendView;

public final class ActivityDefineRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView done;

  /**
   * draExpend and draInval share the ExpendView type and are matched only by id, so swapping their
   * ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final ExpendView draExpend;

  @NonNull
  public final ExpendView draInval;

  @NonNull
  public final RecyclerView draRecycleMonth;

  @NonNull
  public final RecyclerView draRecycleview;

  @NonNull
  public final TextView draRepeatInfo;

  @NonNull
  public final TextView title;

  private ActivityDefineRepeatBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView done, @NonNull ExpendView draExpend, @NonNull ExpendView draInval,
      @NonNull RecyclerView draRecycleMonth, @NonNull RecyclerView draRecycleview,
      @NonNull TextView draRepeatInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.draExpend = draExpend;
    this.draInval = draInval;
    this.draRecycleMonth = draRecycleMonth;
    this.draRecycleview = draRecycleview;
    this.draRepeatInfo = draRepeatInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefineRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefineRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root, which bind needs as a
    // LinearLayout; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_define_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefineRepeatBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      // Matching is by id alone, so a view with this id nested anywhere under rootView satisfies
      // the check.
      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dra_expend;
      ExpendView draExpend = rootView.findViewById(id);
      if (draExpend == null) {
        break missingId;
      }

      id = R.id.dra_inval;
      ExpendView draInval = rootView.findViewById(id);
      if (draInval == null) {
        break missingId;
      }

      id = R.id.dra_recycleMonth;
      RecyclerView draRecycleMonth = rootView.findViewById(id);
      if (draRecycleMonth == null) {
        break missingId;
      }

      id = R.id.dra_recycleview;
      RecyclerView draRecycleview = rootView.findViewById(id);
      if (draRecycleview == null) {
        break missingId;
      }

      id = R.id.dra_repeat_info;
      TextView draRepeatInfo = rootView.findViewById(id);
      if (draRepeatInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All eight views exist at this point; only the cast of the root can still fail.
      return new ActivityDefineRepeatBinding((LinearLayout) rootView, caCancel, done, draExpend,
          draInval, draRecycleMonth, draRecycleview, draRepeatInfo, title);
    }
    // For example, with dra_inval absent the block breaks right after dra_expend succeeds, id is
    // R.id.dra_inval, and the message ends in "id/dra_inval".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
