/*
 * Runs the screen where key results are added to a target that is being created; the target comes
 * from MyApplication.addTargetPojo. Its key result list is shown by AddKRAdapter. Tapping a title
 * opens AddModifyKrTitleDialog and replaces that entry, and swiping a row offers a delete item.
 * The add button opens AddRelationDialog while fewer than 10 key results exist. Each change edits
 * the list from getKeyresultsList() and then refreshes the adapter. Next opens
 * AddTargetReleaseActivity with request code 18, and when that screen returns RESULT_OK this one
 * finishes with RESULT_OK too.
 */
package com.torromex.okrt.android.ui.main.okr.target.add;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.application.MyApplication;
import com.torromex.okrt.android.ui.base.BaseActivity;
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog;
import com.torromex.okrt.android.ui.dialog.AddRelationDialog;
import com.torromex.okrt.android.ui.main.okr.target.adapter.AddKRAdapter;
import com.torromex.okrt.android.pojo.KeyresultsPojo;
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo;
import com.torromex.okrt.android.util.AtTextTransUtils;
import com.torromex.okrt.android.util.AtUserTranslateUtils;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Description:添加okr 添加关键结果界面
 */
public class AddKRActivity extends BaseActivity {
    @BindView(R.id.black)
    public ImageView black;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.recyc_add_kp_recyc)
    public SwipeRecyclerView recyc_add_kp_recyc;
    @BindView(R.id.add_target_name_item)
    public TextView add_target_name_item;
    @BindView(R.id.add_kp_association)
    public TextView add_kp_association;
    @BindView(R.id.add_target_next)
    public TextView add_target_next;
    @BindView(R.id.add_target_item_line3)
    public ImageView add_target_item_line3;

    /**
     * The target being built, taken from the application-wide MyApplication.addTargetPojo.
     */
    public AddTargetPojo addTargetPojo;
    AddKRAdapter addKRAdapter;
    /**
     * Most recent edit dialog, replaced on each row tap.
     */
    AddModifyKrTitleDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kp);
        ButterKnife.bind(this);

        // It is dereferenced a few lines below, so MyApplication.addTargetPojo must already be set
        // when this screen opens.
        addTargetPojo = MyApplication.addTargetPojo;
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyc_add_kp_recyc.setLayoutManager(layoutManager2);
        // Replaces the layout manager set just above with one that cannot scroll vertically.
        mRecyclerSlideConflict(recyc_add_kp_recyc);

        addKRAdapter = new AddKRAdapter(this, addTargetPojo.getKeyresultsList());
        // The swipe menu and its click handler are installed before the adapter is attached.
        initKRSwipe();
        recyc_add_kp_recyc.setAdapter(addKRAdapter);
        addKRAdapter.setOnItemClickListener(new AddKRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // pos is the row index captured when the row was bound, and the dialog gets the
                // key result at that index.
                dialog = AddModifyKrTitleDialog.Companion.getInstance(addTargetPojo.getKeyresultsList().get(pos), null);
                dialog.setCallback((addKeyResultPojo, isAdd) -> {
                    // Removing and then inserting at pos swaps in the edited key result without
                    // changing the order, so editing KR2 leaves it at index 1; returning null
                    // satisfies the callback's return type.
                    addTargetPojo.getKeyresultsList().remove(pos);
                    addTargetPojo.getKeyresultsList().add(pos, addKeyResultPojo);
                    addKRAdapter.notifyDataSetChanged();
                    return null;
                });
                dialog.show(getSupportFragmentManager());
            }
        });

        // The target's content is shown above the key result list.
        add_target_name_item.setText(AtTextTransUtils.INSTANCE.matcher(addTargetPojo.getContent()));
    }

    /**
     * The list scrolls with the page: its own vertical scrolling and nested scrolling are off.
     */
    public void mRecyclerSlideConflict(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) v;
            recyclerView.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
        }
    }

    public void setAdapterKR() {
        // The line view becomes visible once a key result exists; notifyAllData rebinds every row,
        // so the numbering and the last-row background are recomputed.
        add_target_item_line3.setVisibility(View.VISIBLE);
        addKRAdapter.notifyAllData(addTargetPojo.getKeyresultsList());
        // After layout, asks the scrolling page to bring the bottom of the list, the newly added last row, into view.
        recyc_add_kp_recyc.post(() -> recyc_add_kp_recyc.requestRectangleOnScreen(new Rect(0,
                recyc_add_kp_recyc.getHeight() - 1, recyc_add_kp_recyc.getWidth(), recyc_add_kp_recyc.getHeight())));
    }

    /**
     * AddKRActivity_ViewBinding routes clicks on these three views here through debounced
     * listeners.
     */
    @OnClick({R.id.black, R.id.add_kp_association, R.id.add_target_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add_kp_association:  //添加 关键结果
                // Cap of 10: with 9 key results the dialog opens and a tenth can be added, and
                // with 10 the toast appears; a null list also leads to the toast.
                if (addTargetPojo.getKeyresultsList() != null && addTargetPojo.getKeyresultsList().size() < 10) {
                    AddRelationDialog dialog = AddRelationDialog.Companion.newInstance();
                    dialog.setCallback((s, quantification) -> {
                        // getKrTitle builds the key result from the entered text and the
                        // quantification value; it is logged as JSON, appended at the end of the
                        // list, and the list is redrawn.
                        KeyresultsPojo kr = AtUserTranslateUtils.INSTANCE.getKrTitle(s, quantification);
                        Log.e("addTargetPojo", new Gson().toJson(kr));
                        addTargetPojo.getKeyresultsList().add(kr);
                        setAdapterKR();
                        return null;
                    });
                    dialog.show(getSupportFragmentManager());
                } else {
                    showToast("关键结果不能超过10个");
                }
                break;
            case R.id.add_target_next:
                // Going on needs at least one key result; 18 is the request code that
                // onActivityResult receives, though that method checks only resultCode.
                if (addTargetPojo.getKeyresultsList().size() == 0) {
                    showToast("请添加关键结果");
                } else {
                    startActivityForResult(new Intent(this, AddTargetReleaseActivity.class), 18);
                }
                break;
        }

    }

    public void initKRSwipe() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // The single right-side menu item has width 200, the full row height and text size
                // 20.
                int width = 200;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddKRActivity.this);
                deleteItem.setText("删除")
                        .setTextSize(20)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setHeight(height)
                        .setWidth(width)
                        .setBackground(R.color.gules);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        // The menu is closed first; getPosition() 0 is the only item the creator adds, the delete
        // item, so the row at adapterPosition is removed and every row is rebound so the numbers
        // are recomputed.
        recyc_add_kp_recyc.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            int direction = menuBridge.getPosition();
            if (direction == 0) {
                addTargetPojo.getKeyresultsList().remove(adapterPosition);
                addKRAdapter.notifyDataSetChanged();
            }
        });
        recyc_add_kp_recyc.setSwipeMenuCreator(mSwipeMenuCreator);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from the next screen, whatever the request code, closes this screen and
        // passes RESULT_OK back to the screen that opened it.
        if (resultCode == RESULT_OK) {  //此处的 RESULT_OK 是系统自定义得一个常量
            setResult(RESULT_OK);
            finish();
        }

    }
}
