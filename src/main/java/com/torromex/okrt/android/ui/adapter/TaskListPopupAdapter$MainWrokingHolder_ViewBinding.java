/*
 * Binds and unbinds the seven views of one task row holder. The constructor looks up each id in
 * the row's view and stores the result in the matching holder field. It fails if any view is
 * missing or has the wrong type. unbind then clears those fields and may run only once per
 * binding.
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

public class TaskListPopupAdapter$MainWrokingHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; non-null from construction until the first unbind, which is how a second
   * unbind is detected.
   */
  private TaskListPopupAdapter.MainWrokingHolder target;

  @UiThread
  public TaskListPopupAdapter$MainWrokingHolder_ViewBinding(
      TaskListPopupAdapter.MainWrokingHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, quoting the description
    // string, if the id is absent from source or the view is not of the given class.
    target.okr_task_item_rl = Utils.findRequiredViewAsType(source, R.id.okr_task_item_rl, "field 'okr_task_item_rl'", RelativeLayout.class);
    target.okr_task_item_checkbox_img = Utils.findRequiredViewAsType(source, R.id.okr_task_item_checkbox_img, "field 'okr_task_item_checkbox_img'", ImageView.class);
    target.okr_task_item_head_img = Utils.findRequiredViewAsType(source, R.id.okr_task_item_head_img, "field 'okr_task_item_head_img'", ImageView.class);
    target.okr_task_item_tx = Utils.findRequiredViewAsType(source, R.id.okr_task_item_tx, "field 'okr_task_item_tx'", TextView.class);
    target.okr_task_item_date = Utils.findRequiredViewAsType(source, R.id.okr_task_item_date, "field 'okr_task_item_date'", TextView.class);
    target.okr_task_item_target_name = Utils.findRequiredViewAsType(source, R.id.okr_task_item_target_name, "field 'okr_task_item_target_name'", TextView.class);
    target.okr_task_item_kpi = Utils.findRequiredViewAsType(source, R.id.okr_task_item_kpi, "field 'okr_task_item_kpi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListPopupAdapter.MainWrokingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above instead
    // of silently repeating.
    this.target = null;

    // Dropping the references lets the row views be released while the holder object itself may
    // still be held elsewhere.
    target.okr_task_item_rl = null;
    target.okr_task_item_checkbox_img = null;
    target.okr_task_item_head_img = null;
    target.okr_task_item_tx = null;
    target.okr_task_item_date = null;
    target.okr_task_item_target_name = null;
    target.okr_task_item_kpi = null;
  }
}
