/*
 * Wraps a contact_member_group_item view whose root is a lone TextView, exposed both as the root
 * and as memberGroupName; bind does no lookup beyond casting the root.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ContactMemberGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView memberGroupName;

  private ContactMemberGroupItemBinding(@NonNull TextView rootView,
      @NonNull TextView memberGroupName) {
    this.rootView = rootView;
    this.memberGroupName = memberGroupName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params and attached only through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_member_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMemberGroupItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, as the cast below would accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    TextView memberGroupName = (TextView) rootView;

    return new ContactMemberGroupItemBinding((TextView) rootView, memberGroupName);
  }
}
