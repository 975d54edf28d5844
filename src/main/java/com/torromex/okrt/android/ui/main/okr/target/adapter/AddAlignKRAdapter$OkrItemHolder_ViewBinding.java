/*
 * Binds the row views of AddAlignKRAdapter.OkrItemHolder. The constructor finds the two TextViews
 * and the RelativeLayout by id in the row view, casts each one and stores it in the holder, and
 * unbind sets those fields back to null. The holder's ButterKnife.bind call creates this object.
 */
package com.torromex.okrt.android.ui.main.okr.target.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class AddAlignKRAdapter$OkrItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null to mark the binding as released.
   */
  private AddAlignKRAdapter.OkrItemHolder target;

  public AddAlignKRAdapter$OkrItemHolder_ViewBinding(AddAlignKRAdapter.OkrItemHolder target,
      View source) {
    this.target = target;

    target.add_kr_target_index = Utils.findRequiredViewAsType(source, R.id.add_kr_target_index, "field 'add_kr_target_index'", TextView.class);
    target.add_kr_target_item = Utils.findRequiredViewAsType(source, R.id.add_kr_target_item, "field 'add_kr_target_item'", TextView.class);
    target.rl_child_kr = Utils.findRequiredViewAsType(source, R.id.rl_child_kr, "field 'rl_child_kr'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddAlignKRAdapter.OkrItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_kr_target_index = null;
    target.add_kr_target_item = null;
    target.rl_child_kr = null;
  }
}
