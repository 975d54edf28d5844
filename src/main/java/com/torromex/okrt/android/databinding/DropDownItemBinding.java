/*
 * Holds typed references to the views of the drop_down_item layout: a LinearLayout root with an
 * ImageView, a ListView, a RelativeLayout and a TextView found beneath it. Both inflate overloads
 * create the layout and pass its root to bind, which finds each view by id in a fixed order and
 * builds the binding only when all four exist.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DropDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupState;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final TextView selectResult;

  /**
   * Private and without its own null checks, so every instance comes from bind, which has already
   * shown each view is non-null.
   */
  private DropDownItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupState,
      @NonNull ListView listView, @NonNull RelativeLayout llSelect,
      @NonNull TextView selectResult) {
    this.rootView = rootView;
    this.groupState = groupState;
    this.listView = listView;
    this.llSelect = llSelect;
    this.selectResult = selectResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps parent-derived layout params without attaching; attaching
    // happens only in the next step, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_state;
      // findViewById searches rootView itself and its descendants and returns null on no match,
      // which is what each check below tests.
      ImageView groupState = rootView.findViewById(id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.select_result;
      TextView selectResult = rootView.findViewById(id);
      if (selectResult == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new DropDownItemBinding((LinearLayout) rootView, groupState, listView, llSelect,
          selectResult);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // list_view leaves id equal to R.id.list_view, so the message names list_view and not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
