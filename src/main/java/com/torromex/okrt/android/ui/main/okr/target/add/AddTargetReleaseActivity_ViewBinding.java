/*
 * Binds AddTargetReleaseActivity's view fields to views found by id and sends clicks on six of
 * those views to the activity's single onClick. unbind undoes this work. The constructor fills the
 * activity's fields and keeps each clickable view in a private field. unbind must come after the
 * constructor and may run only once: it clears the activity's fields and detaches every listener
 * the constructor set. Five of the clickable views are also assigned to fields, while the sixth is
 * bound only for its click.
 */
package com.torromex.okrt.android.ui.main.okr.target.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class AddTargetReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private AddTargetReleaseActivity target;

  /**
   * Each viewNNNN field keeps a clickable view only so that unbind can remove its listener later.
   */
  private View view1528;

  private View view1524;

  private View view1518;

  private View view1517;

  private View view1527;

  private View view1530;

  public AddTargetReleaseActivity_ViewBinding(AddTargetReleaseActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be present
    // in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddTargetReleaseActivity_ViewBinding(final AddTargetReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent.
    // castView throws the same way if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view1528 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the clicked view on,
    // so one onClick serves all six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.target_user_head_img = Utils.findRequiredViewAsType(source, R.id.target_user_head_img, "field 'target_user_head_img'", ImageView.class);
    // The field is named modifyStadus but the layout id is obj_public_privite; the binding goes by
    // the id.
    view = Utils.findRequiredView(source, R.id.obj_public_privite, "field 'modifyStadus' and method 'onClick'");
    target.modifyStadus = Utils.castView(view, R.id.obj_public_privite, "field 'modifyStadus'", ImageView.class);
    view1524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_okr_item_confident, "field 'main_okr_item_confident' and method 'onClick'");
    target.main_okr_item_confident = Utils.castView(view, R.id.main_okr_item_confident, "field 'main_okr_item_confident'", ImageView.class);
    view1518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.target_user_name_tv = Utils.findRequiredViewAsType(source, R.id.target_user_name_tv, "field 'target_user_name_tv'", TextView.class);
    target.add_target_alig_tv = Utils.findRequiredViewAsType(source, R.id.add_target_alig_tv, "field 'add_target_alig_tv'", TextView.class);
    target.okr_add_target_release_name = Utils.findRequiredViewAsType(source, R.id.okr_add_target_release_name, "field 'okr_add_target_release_name'", TextView.class);
    target.recyc_add_kp_recyc = Utils.findRequiredViewAsType(source, R.id.recyc_add_kp_recyc, "field 'recyc_add_kp_recyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_kp_association, "field 'add_kp_association' and method 'onClick'");
    target.add_kp_association = Utils.castView(view, R.id.add_kp_association, "field 'add_kp_association'", TextView.class);
    view1517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_target_save, "field 'add_target_save' and method 'onClick'");
    target.add_target_save = Utils.castView(view, R.id.add_target_save, "field 'add_target_save'", TextView.class);
    view1527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only and has no field on the activity. unbind still
    // detaches its listener through view1530.
    view = Utils.findRequiredView(source, R.id.add_target_alig_ll, "method 'onClick'");
    view1530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTargetReleaseActivity target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.target_user_head_img = null;
    target.modifyStadus = null;
    target.main_okr_item_confident = null;
    target.target_user_name_tv = null;
    target.add_target_alig_tv = null;
    target.okr_add_target_release_name = null;
    target.recyc_add_kp_recyc = null;
    target.add_kp_association = null;
    target.add_target_save = null;

    // Listeners are removed as well as fields cleared, since each anonymous listener holds the
    // activity and would keep it reachable from the views.
    view1528.setOnClickListener(null);
    view1528 = null;
    view1524.setOnClickListener(null);
    view1524 = null;
    view1518.setOnClickListener(null);
    view1518 = null;
    view1517.setOnClickListener(null);
    view1517 = null;
    view1527.setOnClickListener(null);
    view1527 = null;
    view1530.setOnClickListener(null);
    view1530 = null;
  }
}
