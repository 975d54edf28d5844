/*
 * Gives typed access to the five views of the expendlistview_group_item layout, whose root is a
 * LinearLayout: two TextViews, an ImageView, a LinearLayout and a ListView. Both inflate overloads
 * funnel into bind, which looks the views up by id in a fixed order and either returns a complete
 * binding or throws naming the first absent id. Callers read the views through the public final
 * fields and the root through getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ExpendlistviewGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupRepeatWay;

  @NonNull
  public final ImageView groupState;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final ListView repeatListView;

  /**
   * Called only from bind, after every lookup has returned non-null, so the fields hold real
   * views.
   */
  private ExpendlistviewGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupName, @NonNull TextView groupRepeatWay,
      @NonNull ImageView groupState, @NonNull LinearLayout llRepeat,
      @NonNull ListView repeatListView) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.groupRepeatWay = groupRepeatWay;
    this.groupState = groupState;
    this.llRepeat = llRepeat;
    this.repeatListView = repeatListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpendlistviewGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpendlistviewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.expendlistview_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpendlistviewGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run group_name, group_repeat_way, group_state, ll_repeat, repeat_list_view; if both
    // group_state and ll_repeat are absent, only group_state is reported, because the block exits
    // at the first miss.
    missingId: {
      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_repeat_way;
      TextView groupRepeatWay = rootView.findViewById(id);
      if (groupRepeatWay == null) {
        break missingId;
      }

      id = R.id.group_state;
      ImageView groupState = rootView.findViewById(id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = rootView.findViewById(id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.repeat_list_view;
      ListView repeatListView = rootView.findViewById(id);
      if (repeatListView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new ExpendlistviewGroupItemBinding((LinearLayout) rootView, groupName,
          groupRepeatWay, groupState, llRepeat, repeatListView);
    }
    // With ll_repeat missing, id still equals R.id.ll_repeat at the break, so the message ends
    // with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
