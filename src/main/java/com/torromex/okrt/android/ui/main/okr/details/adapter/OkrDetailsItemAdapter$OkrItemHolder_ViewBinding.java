/*
 * Binds the holder's alignment avatar field to the view with that id in the given root, which
 * Butterknife requires to exist with the expected type; unbind later clears the field and the
 * stored holder.
 */
package com.torromex.okrt.android.ui.main.okr.details.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.IdentityImageView;

public class OkrDetailsItemAdapter$OkrItemHolder_ViewBinding implements Unbinder {
  private OkrDetailsItemAdapter.OkrItemHolder target;

  public OkrDetailsItemAdapter$OkrItemHolder_ViewBinding(OkrDetailsItemAdapter.OkrItemHolder target, View source) {
    this.target = target;

    target.main_okr_item_alignment_imgs = Utils.findRequiredViewAsType(source, R.id.main_okr_item_alignment_imgs, "field 'main_okr_item_alignment_imgs'", IdentityImageView.class);
  }

  @Override
  public void unbind() {
    OkrDetailsItemAdapter.OkrItemHolder target = this.target;
    // Because the stored holder is nulled on the first unbind, a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_okr_item_alignment_imgs = null;
  }
}
