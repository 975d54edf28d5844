/*
 * Shows a bottom popup that lists invitation entries. Each row has a swipe menu to mark the entry
 * read or delete it through the API. The constructor builds the whole view, wires the menu and
 * adapter to the caller's list, dims the host activity and shows the popup at once. Dismissing the
 * popup restores full opacity. Both menu actions call the server, and each changes the list only
 * on a successful reply that arrives while the popup is showing. It then refreshes the adapter and
 * broadcasts an ALIGN_REFRESH action to any receiver registered for it.
 */
package com.torromex.okrt.android.ui.main.okr.popup.inviation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.https.RetrofitUtils;
import com.torromex.okrt.android.https.RxHelper;
import com.torromex.okrt.android.pojo.InvitaionAlignModel;
import com.torromex.okrt.android.ui.adapter.InvitaionPopupAdapter;
import com.torromex.okrt.android.ui.base.BaseC;
import com.torromex.okrt.android.ui.base.BaseResponsePojo;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

public class InvitationPopup extends BaseC {
    /**
     * Host activity. It is used for inflating, colours, window dimming, toasts, the Rx transformer
     * and sending broadcasts.
     */
    public Activity mContext;
    private PopupWindow mPop;
    /**
     * The constructor replaces this with the caller's list, which is also handed to the adapter.
     * Row removals and status changes below are made on this list and are shown after
     * notifyDataSetChanged.
     */
    List<InvitaionAlignModel> list = new ArrayList<>();
    InvitaionPopupAdapter adapter;

    public InvitationPopup(Activity content, View rootview, final List<InvitaionAlignModel> list, com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener) {
        this.list = list;
        this.mContext = content;
        View downView = LayoutInflater.from(content).inflate(R.layout.okr_invitation_popup, null);
        TextView bt_cancel = downView.findViewById(R.id.Cancel_id);
        SwipeRecyclerView invit_recyclerView = downView.findViewById(R.id.invit_recycler);
        View null_include = downView.findViewById(R.id.okr_data_null_include);
        // An empty list shows the placeholder view instead of the recycler. This check runs only
        // here, at construction.
        if (list.size() <= 0) {
            null_include.setVisibility(View.VISIBLE);
            invit_recyclerView.setVisibility(View.GONE);
        } else {
            null_include.setVisibility(View.GONE);
            invit_recyclerView.setVisibility(View.VISIBLE);
        }
        // Every row gets the same two right-side items, each 200 wide and the full row height. The
        // order they are added in fixes the positions read in the click listener: 0 is mark read,
        // 1 is delete.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
                //在创建时给菜单赋值
                int width = 200;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem not_Read = new SwipeMenuItem(mContext)
                        .setText("已读")
                        .setTextSize(20)
                        .setTextColor(mContext.getResources().getColor(R.color.white))
                        .setHeight(height)
                        .setWidth(width)
                        .setBackground(R.color.invitation_read);
                rightMenu.addMenuItem(not_Read);//设置第一个菜单

                SwipeMenuItem delete_Not_Read = new SwipeMenuItem(mContext)
                        .setText("删除")
                        .setTextSize(20)
                        .setTextColor(mContext.getResources().getColor(R.color.white))
                        .setHeight(height)
                        .setWidth(width)
                        .setBackground(R.color.gules);
                rightMenu.addMenuItem(delete_Not_Read);//设置第二个菜单


            }
        };

        invit_recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override//点击哪个菜单，并处理业务逻辑
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();//关闭被点击的菜单
                // getPosition is the index of the tapped item within the right menu, in the order
                // the items were added in onCreateMenu.
                int direction = menuBridge.getPosition();
                switch (direction) {
                    case 0://右侧菜单事件
                        // Only rows whose status is 0 send a mark-read request. Tapping the first
                        // item on a row with any other status does nothing.
                        if (list.get(adapterPosition).getStatus() == 0) {
                            setNotreadRead(list.get(adapterPosition).getId(), adapterPosition);
                        }
                        break;
                    case 1://右侧菜单事件
                        // Delete has no status check. The row is later removed by matching its id,
                        // not by this position.
                        deleNotRead(list.get(adapterPosition).getId(), adapterPosition);
                        break;
                }
            }
        });
        invit_recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        adapter = new InvitaionPopupAdapter();
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(onItemClickListener);
        invit_recyclerView.setLayoutManager(new LinearLayoutManager(content, LinearLayoutManager.VERTICAL, false));
        invit_recyclerView.setAdapter(adapter);
        // The popup is focusable, spans the full width and wraps its content height.
        mPop = new PopupWindow(downView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Undoes the dimming applied just before showing, however the popup is closed.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        // Dims the host window to half opacity; the dismiss listener above sets it back to 1.0.
        setBackgroundAlpha(0.5f);
        mPop.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the alpha of the whole host window through its layout params. Nothing is changed once
     * the activity is finishing.
     */
    public void setBackgroundAlpha(float alpha) {
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = alpha;
            mContext.getWindow().setAttributes(lp);
        }
    }

    /**
     * 删除未读邀约信息
     */
    public void deleNotRead(String id, int position) {
        RetrofitUtils.getApiUrl().deleNotRead(id)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo>() {
                    @Override
                    public void onNext(BaseResponsePojo baseResponsePojo) {
                        // The reply is applied only while the popup is still showing. A reply that
                        // arrives after dismissal is dropped with no toast and no list change.
                        if (mPop != null) {
                            if (mPop.isShowing()) {
                                if (baseResponsePojo.isSuccess()) {
                                    showToast(mContext, "操作成功");
                                    // Removes the row with this id, then rebinds
                                    // every row.
                                    for (int i = 0; i < list.size(); i++) {
                                        // Matches by id rather than using the passed position, and
                                        // only the first matching row is removed.
                                        if (TextUtils.equals(id, list.get(i).getId())) {
                                            list.remove(i);
                                            break;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    Intent intent = new Intent();
                                    // Sent only after a successful delete or mark-read, so
                                    // receivers of this action reload only after the server
                                    // accepted the change.
                                    intent.setAction("ALIGN_REFRESH");
                                    mContext.sendBroadcast(intent);
                                } else
                                    showToast(mContext, baseResponsePojo.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion errors show the throwable message with a fixed
                        // suffix; the list is left unchanged.
                        showToast(mContext, e.getMessage() + "getNotreadRead");
                    }
                });
    }

    /**
     * 标记邀约为已读
     */
    public void setNotreadRead(String id, int position) {
        RetrofitUtils.getApiUrl().setNotreadRead(id)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo>() {
                    @Override
                    public void onNext(BaseResponsePojo baseResponsePojo) {
                        if (mPop != null) {
                            if (mPop.isShowing()) {
                                if (baseResponsePojo.isSuccess()) {
                                    showToast(mContext, "操作成功");
                                    // Uses the position captured when the menu was tapped. Setting
                                    // status 1 means a later tap on this row no longer passes the
                                    // status 0 check, so no second request is sent.
                                    list.get(position).setStatus(1);
                                    adapter.notifyDataSetChanged();
                                    Intent intent = new Intent();
                                    intent.setAction("ALIGN_REFRESH");
                                    mContext.sendBroadcast(intent);
                                } else
                                    showToast(mContext, baseResponsePojo.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(mContext, e.getMessage() + "getNotreadRead");
                    }
                });
    }

    /**
     * Closes the popup only if it exists and is showing. The dismiss listener then restores the
     * window alpha.
     */
    public void dismiss() {
        if (mPop != null) {
            if (mPop.isShowing()) {
                mPop.dismiss();
            }
        }
    }
}
