/*
 * Wires AddKRActivity to its layout. Each field is found by id and cast to its declared type. The
 * back, add and next views get click listeners that forward to target.onClick. unbind nulls every
 * field and detaches those three listeners through the views saved in view7f09009c, view7f090057
 * and view7f090063.
 */
package com.torromex.okrt.android.ui.main.okr.target.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddKRActivity_ViewBinding implements Unbinder {
  private AddKRActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View view7f09009c;

  private View view7f090057;

  private View view7f090063;

  public AddKRActivity_ViewBinding(AddKRActivity target) {
    // Binding against the decor view lets the lookups reach every view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddKRActivity_ViewBinding(final AddKRActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f09009c = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread after the previous click, which blocks quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyc_add_kp_recyc = Utils.findRequiredViewAsType(source, R.id.recyc_add_kp_recyc, "field 'recyc_add_kp_recyc'", SwipeRecyclerView.class);
    target.add_target_name_item = Utils.findRequiredViewAsType(source, R.id.add_target_name_item, "field 'add_target_name_item'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_kp_association, "field 'add_kp_association' and method 'onClick'");
    target.add_kp_association = Utils.castView(view, R.id.add_kp_association, "field 'add_kp_association'", TextView.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_target_next, "field 'add_target_next' and method 'onClick'");
    target.add_target_next = Utils.castView(view, R.id.add_target_next, "field 'add_target_next'", TextView.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.add_target_item_line3 = Utils.findRequiredViewAsType(source, R.id.add_target_item_line3, "field 'add_target_item_line3'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddKRActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.recyc_add_kp_recyc = null;
    target.add_target_name_item = null;
    target.add_kp_association = null;
    target.add_target_next = null;
    target.add_target_item_line3 = null;

    // Listeners are detached through the saved views, because the activity's fields are already
    // null at this point.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
