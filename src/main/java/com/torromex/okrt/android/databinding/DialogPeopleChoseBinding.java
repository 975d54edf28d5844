/*
 * Wraps the people-choosing dialog layout, whose root is a NestedScrollView, and exposes eleven
 * required child views as public final fields. inflate builds the tree from
 * R.layout.dialog_people_chose and hands it to bind. bind checks the children in the same order
 * the fields are declared. It either throws for the first missing one or returns a binding with
 * every field filled. A binding holds no state beyond these view references, which are fixed once
 * it is constructed.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogPeopleChoseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as its concrete NestedScrollView type rather
   * than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final TextView mainContactAskJoin;

  @NonNull
  public final TextView mainContactCompany;

  @NonNull
  public final TextView mainContactMemNum;

  @NonNull
  public final RecyclerView recyclerDepart;

  @NonNull
  public final RecyclerView recyclerDepartChose;

  @NonNull
  public final HorizontalScrollView topDepartment;

  @NonNull
  public final TextView tvChoseItem;

  private DialogPeopleChoseBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView caCancel, @NonNull TextView complete, @NonNull ConstraintLayout con1,
      @NonNull ConstraintLayout con2, @NonNull TextView mainContactAskJoin,
      @NonNull TextView mainContactCompany, @NonNull TextView mainContactMemNum,
      @NonNull RecyclerView recyclerDepart, @NonNull RecyclerView recyclerDepartChose,
      @NonNull HorizontalScrollView topDepartment, @NonNull TextView tvChoseItem) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.con1 = con1;
    this.con2 = con2;
    this.mainContactAskJoin = mainContactAskJoin;
    this.mainContactCompany = mainContactCompany;
    this.mainContactMemNum = mainContactMemNum;
    this.recyclerDepart = recyclerDepart;
    this.recyclerDepartChose = recyclerDepartChose;
    this.topDepartment = topDepartment;
    this.tvChoseItem = tvChoseItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeopleChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root is built without a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeopleChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, and attaching, when asked, is a separate addView. A true
    // flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_people_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeopleChoseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      // findViewById searches the root and all its descendants, so a matching ID at any depth
      // passes the check, not only on a direct child.
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      // Example: if con2 is absent, the break fires with id equal to R.id.con2, the seven lookups
      // after it are skipped, and the exception names con2.
      id = R.id.con2;
      ConstraintLayout con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.main_contact_ask_join;
      TextView mainContactAskJoin = rootView.findViewById(id);
      if (mainContactAskJoin == null) {
        break missingId;
      }

      id = R.id.main_contact_company;
      TextView mainContactCompany = rootView.findViewById(id);
      if (mainContactCompany == null) {
        break missingId;
      }

      id = R.id.main_contact_mem_num;
      TextView mainContactMemNum = rootView.findViewById(id);
      if (mainContactMemNum == null) {
        break missingId;
      }

      id = R.id.recycler_depart;
      RecyclerView recyclerDepart = rootView.findViewById(id);
      if (recyclerDepart == null) {
        break missingId;
      }

      id = R.id.recycler_depart_chose;
      RecyclerView recyclerDepartChose = rootView.findViewById(id);
      if (recyclerDepartChose == null) {
        break missingId;
      }

      id = R.id.top_department;
      HorizontalScrollView topDepartment = rootView.findViewById(id);
      if (topDepartment == null) {
        break missingId;
      }

      id = R.id.tv_chose_item;
      TextView tvChoseItem = rootView.findViewById(id);
      if (tvChoseItem == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a NestedScrollView; a different root
      // type throws ClassCastException at this point.
      return new DialogPeopleChoseBinding((NestedScrollView) rootView, caCancel, complete, con1,
          con2, mainContactAskJoin, mainContactCompany, mainContactMemNum, recyclerDepart,
          recyclerDepartChose, topDepartment, tvChoseItem);
    }
    // Only a break reaches here, with id left at the failed lookup. The message joins the fixed
    // prefix with the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
