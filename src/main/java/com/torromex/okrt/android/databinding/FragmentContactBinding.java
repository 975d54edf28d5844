/*
 * Gives typed access to the thirteen required views of the fragment_contact layout, whose root is
 * a LinearLayout. The inflate overloads build the view tree from the resource and hand it to bind.
 * bind resolves every ID in a fixed order and constructs the holder only after all have been
 * found. A lookup that returns null ends the search, and the resource name of that ID goes into a
 * NullPointerException, so any mismatch between this class and the layout shows up as soon as
 * binding runs. The two list fields share the NestedRecycleview type and sit beside a
 * NestedScrollView, all taken from the same tree.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.IndexBar;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; private, exposed only as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedRecycleview cfDepartments;

  @NonNull
  public final NestedRecycleview cfMembers;

  @NonNull
  public final NestedScrollView cfNestedScroll;

  @NonNull
  public final TextView mainContactAskJoin;

  @NonNull
  public final TextView mainContactCompany;

  @NonNull
  public final ImageFilterView mainContactImg;

  @NonNull
  public final IndexBar mainContactIndex;

  @NonNull
  public final ImageView mainContactInvite;

  @NonNull
  public final ImageView mainContactJoin;

  @NonNull
  public final TextView mainContactMemNum;

  @NonNull
  public final TextView mainContactName;

  @NonNull
  public final ImageView mainContactSearch;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * Only bind calls this, after confirming that none of the thirteen views is null, so every
   * public field is set for the life of the object.
   */
  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecycleview cfDepartments, @NonNull NestedRecycleview cfMembers,
      @NonNull NestedScrollView cfNestedScroll, @NonNull TextView mainContactAskJoin,
      @NonNull TextView mainContactCompany, @NonNull ImageFilterView mainContactImg,
      @NonNull IndexBar mainContactIndex, @NonNull ImageView mainContactInvite,
      @NonNull ImageView mainContactJoin, @NonNull TextView mainContactMemNum,
      @NonNull TextView mainContactName, @NonNull ImageView mainContactSearch,
      @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.cfDepartments = cfDepartments;
    this.cfMembers = cfMembers;
    this.cfNestedScroll = cfNestedScroll;
    this.mainContactAskJoin = mainContactAskJoin;
    this.mainContactCompany = mainContactCompany;
    this.mainContactImg = mainContactImg;
    this.mainContactIndex = mainContactIndex;
    this.mainContactInvite = mainContactInvite;
    this.mainContactJoin = mainContactJoin;
    this.mainContactMemNum = mainContactMemNum;
    this.mainContactName = mainContactName;
    this.mainContactSearch = mainContactSearch;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; the returned root has
   * no parent-derived layout params.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false here;
    // attaching is done by addView below and requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every findViewById, so when a break leaves this block it holds the
    // ID whose lookup failed; for example, if cf_members is absent, id equals R.id.cf_members and
    // later IDs are never searched.
    missingId: {
      id = R.id.cf_departments;
      NestedRecycleview cfDepartments = rootView.findViewById(id);
      if (cfDepartments == null) {
        break missingId;
      }

      id = R.id.cf_members;
      NestedRecycleview cfMembers = rootView.findViewById(id);
      if (cfMembers == null) {
        break missingId;
      }

      id = R.id.cf_nested_Scroll;
      NestedScrollView cfNestedScroll = rootView.findViewById(id);
      if (cfNestedScroll == null) {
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

      id = R.id.main_contact_img;
      ImageFilterView mainContactImg = rootView.findViewById(id);
      if (mainContactImg == null) {
        break missingId;
      }

      id = R.id.main_contact_index;
      IndexBar mainContactIndex = rootView.findViewById(id);
      if (mainContactIndex == null) {
        break missingId;
      }

      id = R.id.main_contact_invite;
      ImageView mainContactInvite = rootView.findViewById(id);
      if (mainContactInvite == null) {
        break missingId;
      }

      id = R.id.main_contact_join;
      ImageView mainContactJoin = rootView.findViewById(id);
      if (mainContactJoin == null) {
        break missingId;
      }

      id = R.id.main_contact_mem_num;
      TextView mainContactMemNum = rootView.findViewById(id);
      if (mainContactMemNum == null) {
        break missingId;
      }

      id = R.id.main_contact_name;
      TextView mainContactName = rootView.findViewById(id);
      if (mainContactName == null) {
        break missingId;
      }

      id = R.id.main_contact_search;
      ImageView mainContactSearch = rootView.findViewById(id);
      if (mainContactSearch == null) {
        break missingId;
      }

      // This ID is camel-cased in the layout, unlike the others; renaming it there without
      // changing this line makes bind throw.
      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = rootView.findViewById(id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // Casting requires the fragment_contact root element to be a LinearLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentContactBinding((LinearLayout) rootView, cfDepartments, cfMembers,
          cfNestedScroll, mainContactAskJoin, mainContactCompany, mainContactImg, mainContactIndex,
          mainContactInvite, mainContactJoin, mainContactMemNum, mainContactName, mainContactSearch,
          tvSideBarHint);
    }
    // Only a break reaches here; the full resource name, in package:type/entry form, is appended
    // so the message points at the exact ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
