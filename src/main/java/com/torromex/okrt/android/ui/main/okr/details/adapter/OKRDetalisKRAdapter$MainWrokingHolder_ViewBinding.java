/*
 * Binds the five TextView fields of a key-result row holder to views in the row layout, and clears
 * them again on unbind. The constructor must run on the inflated row view before the holder's
 * fields are read, and unbind may run only once.
 */
package com.torromex.okrt.android.ui.main.okr.details.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;

public class OKRDetalisKRAdapter$MainWrokingHolder_ViewBinding implements Unbinder {
  private OKRDetalisKRAdapter.MainWrokingHolder target;

  public OKRDetalisKRAdapter$MainWrokingHolder_ViewBinding(OKRDetalisKRAdapter.MainWrokingHolder target,
      View source) {
    this.target = target;

    // Two field names differ from their view ids: details_kp_index takes details_kr_index and
    // details_pk_content takes details_kr_content.
    target.details_kp_index = Utils.findRequiredViewAsType(source, R.id.details_kr_index, "field 'details_kp_index'", TextView.class);
    target.details_pk_content = Utils.findRequiredViewAsType(source, R.id.details_kr_content, "field 'details_pk_content'", TextView.class);
    target.details_tv_pk1 = Utils.findRequiredViewAsType(source, R.id.details_tv_pk1, "field 'details_tv_pk1'", TextView.class);
    target.details_tv_pk2 = Utils.findRequiredViewAsType(source, R.id.details_tv_pk2, "field 'details_tv_pk2'", TextView.class);
    target.details_tv_pk3 = Utils.findRequiredViewAsType(source, R.id.details_tv_pk3, "field 'details_tv_pk3'", TextView.class);
  }

  @Override
  public void unbind() {
    OKRDetalisKRAdapter.MainWrokingHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details_kp_index = null;
    target.details_pk_content = null;
    target.details_tv_pk1 = null;
    target.details_tv_pk2 = null;
    target.details_tv_pk3 = null;
  }
}
