/*
 * Binds AddKRAdapter.OkrItemHolder. It finds the index and title TextViews and the rl_child_kr
 * RelativeLayout by id in the row view and casts each to its declared type, and unbind clears them
 * again.
 */
package com.torromex.okrt.android.ui.main.okr.target.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class AddKRAdapter$OkrItemHolder_ViewBinding implements Unbinder {
  private AddKRAdapter.OkrItemHolder target;

  public AddKRAdapter$OkrItemHolder_ViewBinding(AddKRAdapter.OkrItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout.
    target.add_kr_target_index = Utils.findRequiredViewAsType(source, R.id.add_kr_target_index, "field 'add_kr_target_index'", TextView.class);
    target.add_kr_target_item = Utils.findRequiredViewAsType(source, R.id.add_kr_target_item, "field 'add_kr_target_item'", TextView.class);
    target.rl_child_kr = Utils.findRequiredViewAsType(source, R.id.rl_child_kr, "field 'rl_child_kr'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddKRAdapter.OkrItemHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_kr_target_index = null;
    target.add_kr_target_item = null;
    target.rl_child_kr = null;
  }
}
