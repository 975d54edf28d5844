/*
 * Connects an AdjustTargetpopupHolder's four view fields to views found by id under the item view,
 * and clears them again in unbind.
 */
package com.torromex.okrt.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class AdjustTargetPopupAdapter$AdjustTargetpopupHolder_ViewBinding implements Unbinder {
  private AdjustTargetPopupAdapter.AdjustTargetpopupHolder target;

  @UiThread
  public AdjustTargetPopupAdapter$AdjustTargetpopupHolder_ViewBinding(AdjustTargetPopupAdapter.AdjustTargetpopupHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. It fails
    // with the quoted field name in the message if the view is missing or of another type.
    target.adjust_target_select_rl = Utils.findRequiredViewAsType(source, R.id.adjust_target_select_rl, "field 'adjust_target_select_rl'", RelativeLayout.class);
    target.adjust_target_select_head = Utils.findRequiredViewAsType(source, R.id.adjust_target_select_head, "field 'adjust_target_select_head'", ImageView.class);
    target.adjust_target_select_name = Utils.findRequiredViewAsType(source, R.id.adjust_target_select_name, "field 'adjust_target_select_name'", TextView.class);
    target.adjust_target_select_date = Utils.findRequiredViewAsType(source, R.id.adjust_target_select_date, "field 'adjust_target_select_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustTargetPopupAdapter.AdjustTargetpopupHolder target = this.target;
    // unbind works once; target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the item's views.
    target.adjust_target_select_rl = null;
    target.adjust_target_select_head = null;
    target.adjust_target_select_name = null;
    target.adjust_target_select_date = null;
  }
}
