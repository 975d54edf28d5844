/*
 * Maps the dialog_modify_bottom_tabs layout onto fields. inflate builds the view tree under a
 * NestedScrollView root, and bind collects rlTitle, two NestedRecycleview views and six TextViews
 * by ID. bind checks the nine lookups in order and constructs the holder only when all succeed, so
 * each public field is non-null for the life of the instance. The two lists are typed as
 * NestedRecycleview, so the layout must declare that class, or a subclass, for rv_bottom_tabs and
 * rv_more_tabs.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogModifyBottomTabsBinding implements ViewBinding {
  /**
   * Top-level NestedScrollView of the layout; getRoot returns it with its own type, so callers
   * reach its scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared as NestedRecycleview; a view of any other class under rv_bottom_tabs makes the
   * assignment in bind throw ClassCastException, and the same holds for rvMoreTabs.
   */
  @NonNull
  public final NestedRecycleview rvBottomTabs;

  @NonNull
  public final NestedRecycleview rvMoreTabs;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTitle;

  private DialogModifyBottomTabsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout rlTitle, @NonNull NestedRecycleview rvBottomTabs,
      @NonNull NestedRecycleview rvMoreTabs, @NonNull TextView tvCancle, @NonNull TextView tvMore,
      @NonNull TextView tvReset, @NonNull TextView tvSelect, @NonNull TextView tvTab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvBottomTabs = rvBottomTabs;
    this.rvMoreTabs = rvMoreTabs;
    this.tvCancle = tvCancle;
    this.tvMore = tvMore;
    this.tvReset = tvReset;
    this.tvSelect = tvSelect;
    this.tvTab = tvTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, which skips the addView branch entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false so it returns the layout root rather than
    // parent; bind must receive that root, and the conditional addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_modify_bottom_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyBottomTabsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_bottom_tabs;
      NestedRecycleview rvBottomTabs = rootView.findViewById(id);
      if (rvBottomTabs == null) {
        break missingId;
      }

      id = R.id.rv_more_tabs;
      NestedRecycleview rvMoreTabs = rootView.findViewById(id);
      if (rvMoreTabs == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means none of the nine lookups was null; the cast still requires the root to
      // be a NestedScrollView.
      return new DialogModifyBottomTabsBinding((NestedScrollView) rootView, rlTitle, rvBottomTabs,
          rvMoreTabs, tvCancle, tvMore, tvReset, tvSelect, tvTab, tvTitle);
    }
    // For example, if rl_title and tv_tab were both missing, the first check breaks out with id at
    // R.id.rl_title, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
