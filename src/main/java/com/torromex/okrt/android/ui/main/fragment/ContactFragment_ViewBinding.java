/*
 * Binds ContactFragment's view fields to views found in an inflated layout, then clears them
 * again. The constructor looks up each view by id under source, checks its type and stores it on
 * the target. unbind nulls the same eleven fields and the stored target, so a second call throws.
 * Binding must come first, and each binding can be unbound only once.
 */
package com.torromex.okrt.android.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.IndexBar;
import com.torromex.okrt.android.view.NestedRecycleview;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value marks the binding as already cleared.
   */
  private ContactFragment target;

  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.department = Utils.findRequiredViewAsType(source, R.id.cf_departments, "field 'department'", NestedRecycleview.class);
    target.members = Utils.findRequiredViewAsType(source, R.id.cf_members, "field 'members'", NestedRecycleview.class);
    target.contactImg = Utils.findRequiredViewAsType(source, R.id.main_contact_img, "field 'contactImg'", ImageFilterView.class);
    target.main_contact_join = Utils.findRequiredViewAsType(source, R.id.main_contact_join, "field 'main_contact_join'", ImageView.class);
    target.contactInvite = Utils.findRequiredViewAsType(source, R.id.main_contact_invite, "field 'contactInvite'", ImageView.class);
    target.contactCompany = Utils.findRequiredViewAsType(source, R.id.main_contact_company, "field 'contactCompany'", TextView.class);
    target.currentComp = Utils.findRequiredViewAsType(source, R.id.main_contact_current_company, "field 'currentComp'", TextView.class);
    target.lastComp = Utils.findRequiredViewAsType(source, R.id.main_contact_last_company, "field 'lastComp'", TextView.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.main_contact_tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.main_contact_index, "field 'indexBar'", IndexBar.class);
    target.ca_nested_Scroll = Utils.findRequiredViewAsType(source, R.id.cf_nested_Scroll, "field 'ca_nested_Scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // Stops a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the fragment holds no reference to views
    // from source.
    target.department = null;
    target.members = null;
    target.contactImg = null;
    target.main_contact_join = null;
    target.contactInvite = null;
    target.contactCompany = null;
    target.currentComp = null;
    target.lastComp = null;
    target.tvSideBarHint = null;
    target.indexBar = null;
    target.ca_nested_Scroll = null;
  }
}
