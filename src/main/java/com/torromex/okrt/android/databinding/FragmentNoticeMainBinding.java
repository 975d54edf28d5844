/*
 * Gives typed access to the fragment_notice_main layout: a filter image, three text tabs, an
 * empty-state panel, a refresh layout and a swipeable list under a LinearLayout root. inflate
 * builds the tree detached, adds it to the parent only if asked, and then binds it. bind finds
 * seven views in a fixed order and stops at the first one that is missing, throwing with its
 * resource name. The empty-state panel is an included layout, so it is exposed as its own binding
 * object rather than as a plain view.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentNoticeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainNoticeScreen;

  @NonNull
  public final TextView noticeAllTv;

  /**
   * A nested binding for the included empty-state layout, giving access to its child views through
   * this field.
   */
  @NonNull
  public final DataNullLayoutOkrBinding noticeEmpty;

  @NonNull
  public final TextView noticeReadTv;

  @NonNull
  public final SmartRefreshLayout noticeSwipelayout;

  @NonNull
  public final SwipeRecyclerView noticeUnreadList;

  @NonNull
  public final TextView noticeUnreadTv;

  private FragmentNoticeMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainNoticeScreen, @NonNull TextView noticeAllTv,
      @NonNull DataNullLayoutOkrBinding noticeEmpty, @NonNull TextView noticeReadTv,
      @NonNull SmartRefreshLayout noticeSwipelayout,
      @NonNull SwipeRecyclerView noticeUnreadList, @NonNull TextView noticeUnreadTv) {
    this.rootView = rootView;
    this.mainNoticeScreen = mainNoticeScreen;
    this.noticeAllTv = noticeAllTv;
    this.noticeEmpty = noticeEmpty;
    this.noticeReadTv = noticeReadTv;
    this.noticeSwipelayout = noticeSwipelayout;
    this.noticeUnreadList = noticeUnreadList;
    this.noticeUnreadTv = noticeUnreadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is the notice layout itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_notice_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Each lookup sets id first, so a break carries the id of the view that failed to the error
    // message.
    missingId: {
      id = R.id.main_notice_screen;
      ImageView mainNoticeScreen = rootView.findViewById(id);
      if (mainNoticeScreen == null) {
        break missingId;
      }

      id = R.id.notice_all_tv;
      TextView noticeAllTv = rootView.findViewById(id);
      if (noticeAllTv == null) {
        break missingId;
      }

      id = R.id.notice_empty;
      // Found as a plain View because it is the root of an included layout, whose own binding is
      // built next.
      View noticeEmpty = rootView.findViewById(id);
      if (noticeEmpty == null) {
        break missingId;
      }
      // The included layout's bind can itself throw if one of its own required views is missing,
      // before the lookups below run.
      DataNullLayoutOkrBinding binding_noticeEmpty = DataNullLayoutOkrBinding.bind(noticeEmpty);

      id = R.id.notice_read_tv;
      TextView noticeReadTv = rootView.findViewById(id);
      if (noticeReadTv == null) {
        break missingId;
      }

      id = R.id.notice_swipelayout;
      SmartRefreshLayout noticeSwipelayout = rootView.findViewById(id);
      if (noticeSwipelayout == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, and must match the layout exactly or the lookup
      // returns null.
      id = R.id.noticeUnreadList;
      SwipeRecyclerView noticeUnreadList = rootView.findViewById(id);
      if (noticeUnreadList == null) {
        break missingId;
      }

      id = R.id.notice_unread_tv;
      TextView noticeUnreadTv = rootView.findViewById(id);
      if (noticeUnreadTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException otherwise.
      return new FragmentNoticeMainBinding((LinearLayout) rootView, mainNoticeScreen, noticeAllTv,
          binding_noticeEmpty, noticeReadTv, noticeSwipelayout, noticeUnreadList, noticeUnreadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
