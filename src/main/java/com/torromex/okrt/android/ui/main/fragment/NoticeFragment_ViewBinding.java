/*
 * Connects NoticeFragment to its layout. The constructor looks up each required view and stores it
 * in the fragment's fields. It also routes taps on the unread and read tab labels to the
 * fragment's onMClick, keeping those two views so their listeners can be removed later. unbind
 * clears every field and both listeners, and may run only once; a second call throws.
 */
package com.torromex.okrt.android.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Unread tab label, kept only so unbind can remove its click listener.
   */
  private View view7f0902e6;

  /**
   * Read tab label, kept for the same reason as the unread one.
   */
  private View view7f0902e3;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    target.main_notce_img = Utils.findRequiredViewAsType(source, R.id.main_notce_img, "field 'main_notce_img'", ImageView.class);
    target.main_notce_name = Utils.findRequiredViewAsType(source, R.id.main_notce_name, "field 'main_notce_name'", TextView.class);
    target.main_notce_search = Utils.findRequiredViewAsType(source, R.id.main_notce_search, "field 'main_notce_search'", ImageView.class);
    target.main_notce_screen = Utils.findRequiredViewAsType(source, R.id.main_notce_screen, "field 'main_notce_screen'", ImageView.class);
    target.main_notce_zt = Utils.findRequiredViewAsType(source, R.id.main_notce_zt, "field 'main_notce_zt'", ImageView.class);
    // findRequiredView plus castView is used here because the same view needs both a typed field
    // and a click listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.notice_unread_tv, "field 'notice_unread_tv' and method 'onMClick'");
    target.notice_unread_tv = Utils.castView(view, R.id.notice_unread_tv, "field 'notice_unread_tv'", TextView.class);
    view7f0902e6 = view;
    // Butter Knife's debouncing listener ignores further taps until the current one has been
    // handled, so a quick double tap reaches onMClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMClick(v);
      }
    });
    // Plain View field, so no type cast is needed.
    target.notice_unread_v = Utils.findRequiredView(source, R.id.notice_unread_v, "field 'notice_unread_v'");
    view = Utils.findRequiredView(source, R.id.notice_read_tv, "field 'notice_read_tv' and method 'onMClick'");
    target.notice_read_tv = Utils.castView(view, R.id.notice_read_tv, "field 'notice_read_tv'", TextView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMClick(v);
      }
    });
    target.notice_read_v = Utils.findRequiredView(source, R.id.notice_read_v, "field 'notice_read_v'");
    // The field name rvNotice differs from its id noticeUnreadList; the id decides which view is
    // found.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.noticeUnreadList, "field 'rvNotice'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.notice_swipelayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.notice_empty = Utils.findRequiredViewAsType(source, R.id.notice_empty, "field 'notice_empty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later unbind fails the check above.
    this.target = null;

    target.main_notce_img = null;
    target.main_notce_name = null;
    target.main_notce_search = null;
    target.main_notce_screen = null;
    target.main_notce_zt = null;
    target.notice_unread_tv = null;
    target.notice_unread_v = null;
    target.notice_read_tv = null;
    target.notice_read_v = null;
    target.rvNotice = null;
    target.refreshLayout = null;
    target.notice_empty = null;

    // Removing the listeners stops the tab views from keeping a reference back to the fragment
    // through onMClick.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
