/*
 * Binds AddAligKRActivity's view fields by id and sends clicks on the back image, add_target_next
 * and add_kp_association to the activity's onClick, which switches on those ids. The constructor
 * fills nine fields of the activity. unbind clears those fields, detaches the three listeners, and
 * may be called only once.
 */
package com.torromex.okrt.android.ui.main.okr.target.align;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddAligKRActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, which makes a repeat call throw.
   */
  private AddAligKRActivity target;

  /**
   * The three viewNNNN fields are kept only so that unbind can detach the listener set on each.
   */
  private View view1528;

  private View view1535;

  private View view1517;

  public AddAligKRActivity_ViewBinding(AddAligKRActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddAligKRActivity_ViewBinding(final AddAligKRActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException with the quoted field
    // named in the message.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view1528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    // add_alig_kp must be a SwipeRecyclerView in the layout, because initKRSwipe calls its
    // swipe-menu methods; findRequiredViewAsType throws if the type differs.
    target.add_alig_kp = Utils.findRequiredViewAsType(source, R.id.add_alig_kp, "field 'add_alig_kp'", SwipeRecyclerView.class);
    target.target_alig_user_head_img = Utils.findRequiredViewAsType(source, R.id.target_alig_user_head_img, "field 'target_alig_user_head_img'", ImageView.class);
    target.target_alig_user_name_tv = Utils.findRequiredViewAsType(source, R.id.target_alig_user_name_tv, "field 'target_alig_user_name_tv'", TextView.class);
    target.target_name = Utils.findRequiredViewAsType(source, R.id.target_name, "field 'target_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_target_next, "field 'add_target_next' and method 'onClick'");
    target.add_target_next = Utils.castView(view, R.id.add_target_next, "field 'add_target_next'", TextView.class);
    view1535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_kp_association, "field 'add_kp_association' and method 'onClick'");
    target.add_kp_association = Utils.castView(view, R.id.add_kp_association, "field 'add_kp_association'", TextView.class);
    view1517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // add_target_item_line3 has no click binding; the activity only changes its visibility, in
    // setAdapterKR.
    target.add_target_item_line3 = Utils.findRequiredViewAsType(source, R.id.add_target_item_line3, "field 'add_target_item_line3'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddAligKRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.add_alig_kp = null;
    target.target_alig_user_head_img = null;
    target.target_alig_user_name_tv = null;
    target.target_name = null;
    target.add_target_next = null;
    target.add_kp_association = null;
    target.add_target_item_line3 = null;

    // Each listener holds the activity, so detaching them stops the views from keeping it
    // reachable.
    view1528.setOnClickListener(null);
    view1528 = null;
    view1535.setOnClickListener(null);
    view1535 = null;
    view1517.setOnClickListener(null);
    view1517 = null;
  }
}
