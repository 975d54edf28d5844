/*
 * Wraps the contact_department_item layout: a ConstraintLayout root with three TextViews and a
 * divider view. inflate creates the view and hands it to bind. bind looks up each required child
 * by id in a fixed order and builds the binding only when all of them are present. The root itself
 * serves as departItem, so it is never searched for.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ContactDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactsDepartImg;

  @NonNull
  public final TextView contactsDepartName;

  @NonNull
  public final TextView contactsDepartNum;

  @NonNull
  public final ConstraintLayout departItem;

  @NonNull
  public final View line;

  private ContactDepartmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactsDepartImg, @NonNull TextView contactsDepartName,
      @NonNull TextView contactsDepartNum, @NonNull ConstraintLayout departItem,
      @NonNull View line) {
    this.rootView = rootView;
    this.contactsDepartImg = contactsDepartImg;
    this.contactsDepartName = contactsDepartName;
    this.contactsDepartNum = contactsDepartNum;
    this.departItem = departItem;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.contact_department_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDepartmentItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each lookup stores its id before searching, so breaking out of the block reports the first
    // missing child in the order img, name, num, line. A null rootView fails at the first
    // findViewById with NullPointerException.
    missingId: {
      id = R.id.contacts_depart_img;
      TextView contactsDepartImg = rootView.findViewById(id);
      if (contactsDepartImg == null) {
        break missingId;
      }

      id = R.id.contacts_depart_name;
      TextView contactsDepartName = rootView.findViewById(id);
      if (contactsDepartName == null) {
        break missingId;
      }

      id = R.id.contacts_depart_num;
      TextView contactsDepartNum = rootView.findViewById(id);
      if (contactsDepartNum == null) {
        break missingId;
      }

      // The root is reused as departItem; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout departItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new ContactDepartmentItemBinding((ConstraintLayout) rootView, contactsDepartImg,
          contactsDepartName, contactsDepartNum, departItem, line);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
