/*
 * Holds direct references to the views of one department row, found by id once so an adapter can
 * fill them without repeated lookups. Each inflate overload inflates the layout and then calls
 * bind, which resolves every required child and throws if one is absent. getRoot returns the outer
 * ConstraintLayout, which also serves as departItem.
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

public final class AdapterDepartmentListBinding implements ViewBinding {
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

  private AdapterDepartmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactsDepartImg, @NonNull TextView contactsDepartName,
      @NonNull TextView contactsDepartNum, @NonNull ConstraintLayout departItem, @NonNull View line) {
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
  public static AdapterDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, though parent still supplies layout params;
    // attaching happens just below with addView. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_department_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDepartmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on a break out of this block, it names the missing
    // view and the error message shows that resource name.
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

      // departItem is the root itself, so it needs no lookup; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout departItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all four looked-up views were found.
      return new AdapterDepartmentListBinding((ConstraintLayout) rootView, contactsDepartImg,
          contactsDepartName, contactsDepartNum, departItem, line);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
