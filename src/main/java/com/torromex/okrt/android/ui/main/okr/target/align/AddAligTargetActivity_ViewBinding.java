/*
 * Binds AddAligTargetActivity's views by id and sends clicks on the back image and
 * add_alig_target_next to the activity's onClick. unbind reverses this and may run only once.
 * Eight further fields are filled by lookup alone, with no listener attached.
 */
package com.torromex.okrt.android.ui.main.okr.target.align;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class AddAligTargetActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, so a repeat unbind throws.
   */
  private AddAligTargetActivity target;

  private View view1528;

  private View view1514;

  public AddAligTargetActivity_ViewBinding(AddAligTargetActivity target) {
    // Uses the window's decor view as the root, so the ids must belong to the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddAligTargetActivity_ViewBinding(final AddAligTargetActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is absent, or if the view
    // found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view1528 = view;
    // The debounced listener suppresses rapid repeat clicks before forwarding the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_alig_target_next, "field 'add_alig_target_next' and method 'onClick'");
    target.add_alig_target_next = Utils.castView(view, R.id.add_alig_target_next, "field 'add_alig_target_next'", TextView.class);
    view1514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.add_alig_target_include = Utils.findRequiredView(source, R.id.add_alig_target_include, "field 'add_alig_target_include'");
    // Must be an EditText; the lookup throws if the layout holds a view of another type under this
    // id.
    target.add_alig_target = Utils.findRequiredViewAsType(source, R.id.add_alig_target, "field 'add_alig_target'", EditText.class);
    target.target_user_name_tv = Utils.findRequiredViewAsType(source, R.id.target_user_name_tv, "field 'target_user_name_tv'", TextView.class);
    target.target_user_head_img = Utils.findRequiredViewAsType(source, R.id.target_user_head_img, "field 'target_user_head_img'", ImageView.class);
    target.target_name = Utils.findRequiredViewAsType(source, R.id.target_name, "field 'target_name'", TextView.class);
    target.facerlative_recyd = Utils.findRequiredViewAsType(source, R.id.facerlative_recyd, "field 'facerlative_recyd'", RecyclerView.class);
    target.target_add_example = Utils.findRequiredViewAsType(source, R.id.target_add_example, "field 'target_add_example'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAligTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.add_alig_target_next = null;
    target.add_alig_target_include = null;
    target.add_alig_target = null;
    target.target_user_name_tv = null;
    target.target_user_head_img = null;
    target.target_name = null;
    target.facerlative_recyd = null;
    target.target_add_example = null;

    // Only these two views got listeners, so they are the only ones to detach.
    view1528.setOnClickListener(null);
    view1528 = null;
    view1514.setOnClickListener(null);
    view1514 = null;
  }
}
