/*
 * Connects four views of HisProgressActivity to its fields and routes taps on three of them
 * (black, con1 and tv_progress_intelligent) to its onClick. Each clickable View is also kept
 * privately so unbind can detach its listener. unbind must run at most once, because the cleared
 * target makes a second call throw.
 */
package com.torromex.okrt.android.ui.main.okr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class HisProgressActivity_ViewBinding implements Unbinder {
  private HisProgressActivity target;

  private View view7f0900ad;

  private View view7f090158;

  private View view7f090828;

  /**
   * Uses the window's decor view as the search root, so it needs the content view to be set
   * already; otherwise every required lookup throws.
   */
  public HisProgressActivity_ViewBinding(HisProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException with the quoted description when an id is missing
   * or of the wrong class.
   */
  public HisProgressActivity_ViewBinding(final HisProgressActivity target, View source) {
    this.target = target;

    View view;
    target.recyc_his_progress = Utils.findRequiredViewAsType(source, R.id.recyc_his_progress, "field 'recyc_his_progress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole ConstraintLayout is clickable, so taps inside it that its children do not consume
    // also reach onClick.
    view = Utils.findRequiredView(source, R.id.con1, "field 'con1' and method 'onClick'");
    target.con1 = Utils.castView(view, R.id.con1, "field 'con1'", ConstraintLayout.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is tvProgressIntelligent while the id is tv_progress_intelligent; error messages
    // use the field name.
    view = Utils.findRequiredView(source, R.id.tv_progress_intelligent, "field 'tvProgressIntelligent' and method 'onClick'");
    target.tvProgressIntelligent = Utils.castView(view, R.id.tv_progress_intelligent, "field 'tvProgressIntelligent'", TextView.class);
    view7f090828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three listeners share onClick, so the activity must branch on the id of v.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HisProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc_his_progress = null;
    target.black = null;
    target.con1 = null;
    target.tvProgressIntelligent = null;

    // These stored views are what allow the listeners to be detached after the activity's fields
    // have been nulled above.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090828.setOnClickListener(null);
    view7f090828 = null;
  }
}
