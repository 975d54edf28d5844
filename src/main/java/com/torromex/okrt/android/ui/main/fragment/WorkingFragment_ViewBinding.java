/*
 * Connects eight views of the fragment's layout to fields of WorkingFragment. No click listeners
 * are attached, so unbind only has to null those fields. After the first call unbind throws.
 */
package com.torromex.okrt.android.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WorkingFragment_ViewBinding implements Unbinder {
  private WorkingFragment target;

  /**
   * Each lookup throws IllegalStateException if its id is absent under source or the view is not
   * of the requested class. Fields assigned before such a failure stay set.
   */
  public WorkingFragment_ViewBinding(WorkingFragment target, View source) {
    this.target = target;

    target.main_working_img = Utils.findRequiredViewAsType(source, R.id.main_working_img, "field 'main_working_img'", ImageFilterView.class);
    target.main_working_name = Utils.findRequiredViewAsType(source, R.id.main_working_name, "field 'main_working_name'", TextView.class);
    target.main_working_search = Utils.findRequiredViewAsType(source, R.id.main_working_search, "field 'main_working_search'", ImageView.class);
    target.main_working_screen = Utils.findRequiredViewAsType(source, R.id.main_working_screen, "field 'main_working_screen'", ImageView.class);
    target.main_working_zt = Utils.findRequiredViewAsType(source, R.id.main_working_zt, "field 'main_working_zt'", ImageView.class);
    // The layout element must be a SwipeRecyclerView or a subclass of it, or the cast fails. The
    // same holds for SmartRefreshLayout below.
    target.main_working_recyc = Utils.findRequiredViewAsType(source, R.id.main_working_recyc, "field 'main_working_recyc'", SwipeRecyclerView.class);
    target.main_working_create = Utils.findRequiredViewAsType(source, R.id.main_working_create, "field 'main_working_create'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkingFragment target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_working_img = null;
    target.main_working_name = null;
    target.main_working_search = null;
    target.main_working_screen = null;
    target.main_working_zt = null;
    target.main_working_recyc = null;
    target.main_working_create = null;
    target.refreshLayout = null;
  }
}
