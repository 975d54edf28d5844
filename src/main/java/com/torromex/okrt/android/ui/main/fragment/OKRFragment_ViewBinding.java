/*
 * Connects views from the fragment's layout to fields of OKRFragment and sends taps on six views
 * to its onOkrClick. The constructor looks up each required view under source, casts it to the
 * field's type and assigns it. For each clickable view it also attaches a debouncing listener and
 * keeps the View in a private field. unbind reverses this once: it nulls the fragment's fields,
 * detaches the listeners and drops the stored views, and a second call throws.
 */
package com.torromex.okrt.android.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeView;

public class OKRFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OKRFragment target;

  /**
   * These six fields are kept only so unbind can remove the click listeners; view7f09044b is the
   * single way to reach main_okr_member_ll afterwards, because the fragment has no field for it.
   */
  private View view7f090440;

  private View view7f09043a;

  private View view7f090450;

  private View view7f090439;

  private View view7f09043f;

  private View view7f09044b;

  /**
   * Every id must be present under source. A missing view throws IllegalStateException carrying
   * the quoted description, and a view of the wrong class fails at the cast. A failure partway
   * through leaves the fields already assigned on target in place.
   */
  public OKRFragment_ViewBinding(final OKRFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two steps here, unlike the plain fields, because the same View is also
    // stored in view7f090440 and given a listener; the description names both the field and the
    // method so an error points at either.
    view = Utils.findRequiredView(source, R.id.main_okr_head_im, "field 'main_okr_head_im' and method 'onOkrClick'");
    target.main_okr_head_im = Utils.castView(view, R.id.main_okr_head_im, "field 'main_okr_head_im'", ImageFilterView.class);
    view7f090440 = view;
    // Butter Knife's DebouncingOnClickListener ignores a further click that arrives before the
    // main thread re-enables clicks, so quick double taps reach onOkrClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onOkrClick with the tapped view, so the fragment must
        // tell them apart by the view's id.
        target.onOkrClick(v);
      }
    });
    target.user_okr_name_tv = Utils.findRequiredViewAsType(source, R.id.user_okr_name_tv, "field 'user_okr_name_tv'", TextView.class);
    target.user_enterprise_tv = Utils.findRequiredViewAsType(source, R.id.user_enterprise_tv, "field 'user_enterprise_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_okr_ait, "field 'main_okr_ait' and method 'onOkrClick'");
    target.main_okr_ait = Utils.castView(view, R.id.main_okr_ait, "field 'main_okr_ait'", ImageView.class);
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkrClick(v);
      }
    });
    target.main_okr_align_count = Utils.findRequiredViewAsType(source, R.id.main_okr_align_count, "field 'main_okr_align_count'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.main_okr_search, "field 'main_okr_search' and method 'onOkrClick'");
    target.main_okr_search = Utils.castView(view, R.id.main_okr_search, "field 'main_okr_search'", ImageView.class);
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkrClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_okr_add, "field 'main_okr_add' and method 'onOkrClick'");
    target.main_okr_add = Utils.castView(view, R.id.main_okr_add, "field 'main_okr_add'", ImageView.class);
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkrClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_okr_cycle, "field 'main_okr_cycle' and method 'onOkrClick'");
    target.main_okr_cycle = Utils.castView(view, R.id.main_okr_cycle, "field 'main_okr_cycle'", ImageView.class);
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkrClick(v);
      }
    });
    target.main_okr_top_ll = Utils.findRequiredViewAsType(source, R.id.main_okr_top_ll, "field 'main_okr_top_ll'", LinearLayout.class);
    target.con1 = Utils.findRequiredViewAsType(source, R.id.con1, "field 'con1'", ConstraintLayout.class);
    target.main_okr_analysis_ll = Utils.findRequiredViewAsType(source, R.id.main_okr_analysis_ll, "field 'main_okr_analysis_ll'", LinearLayout.class);
    target.main_okr_score_ll = Utils.findRequiredViewAsType(source, R.id.main_okr_score_ll, "field 'main_okr_score_ll'", LinearLayout.class);
    target.main_okr_member_img = Utils.findRequiredViewAsType(source, R.id.main_okr_member_img, "field 'main_okr_member_img'", ImageView.class);
    target.main_okr_analysis_img = Utils.findRequiredViewAsType(source, R.id.main_okr_analysis_img, "field 'main_okr_analysis_img'", ImageView.class);
    target.main_okr_score_img = Utils.findRequiredViewAsType(source, R.id.main_okr_score_img, "field 'main_okr_score_img'", ImageView.class);
    target.main_okr_member_tv = Utils.findRequiredViewAsType(source, R.id.main_okr_member_tv, "field 'main_okr_member_tv'", TextView.class);
    target.main_okr_analysis_tv = Utils.findRequiredViewAsType(source, R.id.main_okr_analysis_tv, "field 'main_okr_analysis_tv'", TextView.class);
    target.main_okr_score_tv = Utils.findRequiredViewAsType(source, R.id.main_okr_score_tv, "field 'main_okr_score_tv'", TextView.class);
    target.okr_root = Utils.findRequiredViewAsType(source, R.id.okr_root, "field 'okr_root'", RelativeLayout.class);
    target.ll_no_cycle = Utils.findRequiredViewAsType(source, R.id.ll_no_cycle, "field 'll_no_cycle'", LinearLayout.class);
    target.rv_admins = Utils.findRequiredViewAsType(source, R.id.rv_admins, "field 'rv_admins'", RecyclerView.class);
    target.recycler_cycler = Utils.findRequiredViewAsType(source, R.id.recycler_cycler, "field 'recycler_cycler'", RecyclerView.class);
    target.tv_big_cycle = Utils.findRequiredViewAsType(source, R.id.tv_big_cycle, "field 'tv_big_cycle'", TextView.class);
    // The field is viewPager but the layout id is viewPager2; the quoted description uses the
    // field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager'", ViewPager2.class);
    // Only a listener is bound here, with no field on the fragment, so the description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.main_okr_member_ll, "method 'onOkrClick'");
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkrClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OKRFragment target = this.target;
    // target is copied to a local and this.target is cleared before any other work, so a second
    // call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to views after they are
    // unbound.
    target.main_okr_head_im = null;
    target.user_okr_name_tv = null;
    target.user_enterprise_tv = null;
    target.main_okr_ait = null;
    target.main_okr_align_count = null;
    target.main_okr_search = null;
    target.main_okr_add = null;
    target.main_okr_cycle = null;
    target.main_okr_top_ll = null;
    target.con1 = null;
    target.main_okr_analysis_ll = null;
    target.main_okr_score_ll = null;
    target.main_okr_member_img = null;
    target.main_okr_analysis_img = null;
    target.main_okr_score_img = null;
    target.main_okr_member_tv = null;
    target.main_okr_analysis_tv = null;
    target.main_okr_score_tv = null;
    target.okr_root = null;
    target.ll_no_cycle = null;
    target.rv_admins = null;
    target.recycler_cycler = null;
    target.tv_big_cycle = null;
    target.viewPager = null;

    // Listeners are removed through the stored views, not the fragment's fields, because those
    // fields are already null and main_okr_member_ll never had one.
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
  }
}
