/*
 * Wires AddTargetActivity to its layout. It finds the back image, the title, the next button, the
 * addtarget EditText and the target_add_example text by id, and it forwards clicks on back and
 * next to target.onClick. unbind clears the fields and removes both click listeners through the
 * views kept in view7f09009c and view7f090063.
 */
package com.torromex.okrt.android.ui.main.okr.target.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class AddTargetActivity_ViewBinding implements Unbinder {
  private AddTargetActivity target;

  private View view7f09009c;

  private View view7f090063;

  public AddTargetActivity_ViewBinding(AddTargetActivity target) {
    // The one-argument form binds against the activity window's decor view, which reaches all of
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  public AddTargetActivity_ViewBinding(final AddTargetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f09009c = view;
    // The listener is debounced, so a rapid second tap on back or next is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_target_next, "field 'add_target_next' and method 'onClick'");
    target.add_target_next = Utils.castView(view, R.id.add_target_next, "field 'add_target_next'", TextView.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The required lookups throw if addtarget or target_add_example is missing from the layout.
    target.addtarget = Utils.findRequiredViewAsType(source, R.id.addtarget, "field 'addtarget'", EditText.class);
    target.target_add_example = Utils.findRequiredViewAsType(source, R.id.target_add_example, "field 'target_add_example'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTargetActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.add_target_next = null;
    target.addtarget = null;
    target.target_add_example = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
