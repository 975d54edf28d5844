/*
 * Binds one contacts list row: a LinearLayout root holding two image views and a name label.
 * inflate builds the row from the contacts_item layout and hands it to bind. bind looks up
 * contacts_user_head_img, contacts_user_name_tv and s in that order and builds the binding only
 * when all three are present.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ContactsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactsUserHeadImg;

  @NonNull
  public final TextView contactsUserNameTv;

  @NonNull
  public final ImageView s;

  private ContactsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactsUserHeadImg, @NonNull TextView contactsUserNameTv,
      @NonNull ImageView s) {
    this.rootView = rootView;
    this.contactsUserHeadImg = contactsUserHeadImg;
    this.contactsUserNameTv = contactsUserNameTv;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the layout parameters, but the view is added to it only through the explicit
   * addView call. A null parent with attachToParent true therefore fails.
   */
  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // If contacts_user_name_tv is absent, id still holds that ID when the break happens, so the
    // error names it and s is not searched.
    missingId: {
      id = R.id.contacts_user_head_img;
      ImageView contactsUserHeadImg = rootView.findViewById(id);
      if (contactsUserHeadImg == null) {
        break missingId;
      }

      id = R.id.contacts_user_name_tv;
      TextView contactsUserNameTv = rootView.findViewById(id);
      if (contactsUserNameTv == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout but
      // has all three IDs passes the checks and then throws ClassCastException here.
      return new ContactsItemBinding((LinearLayout) rootView, contactsUserHeadImg,
          contactsUserNameTv, s);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
