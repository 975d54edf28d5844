/*
 * Screen for editing the key results of the target draft held in the application-wide
 * MyApplication.addTargetPojo. onCreate shows the avatar and content of the draft's
 * getInvtationpojo() and the draft's own content. It then lists the key results in a swipeable
 * list: tapping an item opens an edit dialog, and swiping reveals a delete item. Adding goes
 * through AddRelationDialog and is capped at ten entries, while Next needs at least one entry and
 * opens AddTargetAligReleaseActivity. Every edit changes the shared draft in place, and a
 * RESULT_OK from the next screen is passed back up before this screen closes.
 */
package com.torromex.okrt.android.ui.main.okr.target.align;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.application.MyApplication;
import com.torromex.okrt.android.pojo.KeyresultsPojo;
import com.torromex.okrt.android.pojo.NewQuantificationData;
import com.torromex.okrt.android.ui.base.BaseActivity;
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog;
import com.torromex.okrt.android.ui.dialog.AddRelationDialog;
import com.torromex.okrt.android.ui.main.okr.target.adapter.AddKRAdapter;
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo;
import com.torromex.okrt.android.util.AtTextTransUtils;
import com.torromex.okrt.android.util.AtUserTranslateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AddAligKRActivity extends BaseActivity {

    @BindView(R.id.black)
    public ImageView black;
    @BindView(butterknife.R.id.title)
    public TextView title;
    @BindView(R.id.add_alig_kp)
    public SwipeRecyclerView add_alig_kp;
    @BindView(R.id.target_alig_user_head_img)
    public ImageView target_alig_user_head_img;
    @BindView(R.id.target_alig_user_name_tv)
    public TextView target_alig_user_name_tv;
    @BindView(R.id.target_name)
    public TextView target_name;
    @BindView(R.id.add_target_next)
    public TextView add_target_next;
    @BindView(R.id.add_kp_association)
    public TextView add_kp_association;
    @BindView(R.id.add_target_item_line3)
    public ImageView add_target_item_line3;
    /**
     * Same object as MyApplication.addTargetPojo, so every add, edit and delete made here is seen
     * by any other code reading that field.
     */
    public AddTargetPojo addTargetPojo;
    AddKRAdapter addKRAdapter;
    /**
     * Holds the last edit dialog opened from an item tap.
     */
    AddModifyKrTitleDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alig_kr);
        ButterKnife.bind(this);

        // The shared draft and its getInvtationpojo() must be set before this screen starts; if
        // either is null, the next line fails.
        addTargetPojo = MyApplication.addTargetPojo;
        setGlideCropImage(this, addTargetPojo.getInvtationpojo().getUserAvatar(), target_alig_user_head_img);
        target_alig_user_name_tv.setText(AtTextTransUtils.INSTANCE.matcher(addTargetPojo.getInvtationpojo().getContent()));
        target_name.setText(AtTextTransUtils.INSTANCE.matcher(addTargetPojo.getContent()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        add_alig_kp.setLayoutManager(linearLayoutManager);
        addKRAdapter = new AddKRAdapter(this, addTargetPojo.getKeyresultsList());
        // The swipe menu creator and its click listener are attached before setAdapter, so they
        // are in place when the adapter is attached.
        initKRSwipe();
        add_alig_kp.setAdapter(addKRAdapter);
        addKRAdapter.setOnItemClickListener(new AddKRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                dialog = AddModifyKrTitleDialog.Companion.getInstance(addTargetPojo.getKeyresultsList().get(position), null);
                dialog.setCallback(new Function2<KeyresultsPojo, Boolean, Unit>() {
                    @Override
                    public Unit invoke(KeyresultsPojo addKeyResultPojo, Boolean isAdd) {
                        // Removing and then adding at the same index keeps both order and size.
                        // For example, editing item 1 of three leaves three items, with the new
                        // one at index 1. The isAdd flag is not used.
                        addTargetPojo.getKeyresultsList().remove(position);
                        addTargetPojo.getKeyresultsList().add(position, addKeyResultPojo);
                        addKRAdapter.notifyDataSetChanged();
                        return null;
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
    }

    /**
     * 加载头像
     */
    public void setGlideCropImage(Context context, String path, ImageView imageView) {
        // Crops the loaded image to a circle and shows default_head while it loads.
        Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.default_head)
                .into(imageView);
    }

    /**
     * Called after an add: it makes add_target_item_line3 visible and hands the whole list to the
     * adapter's notifyAllData.
     */
    public void setAdapterKR() {
        add_target_item_line3.setVisibility(View.VISIBLE);
        addKRAdapter.notifyAllData(addTargetPojo.getKeyresultsList());
    }

    @OnClick({R.id.black, R.id.add_kp_association, R.id.add_target_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.add_kp_association:
                // The check size() < 10 allows adds only up to ten items: with nine items the
                // dialog opens and a tenth can be added, while with ten the toast is shown. A null
                // list also shows the toast.
                if (addTargetPojo.getKeyresultsList() != null && addTargetPojo.getKeyresultsList().size() < 10) {
                    AddRelationDialog dialog = AddRelationDialog.Companion.newInstance();
                    dialog.setCallback(new Function2<EditText, NewQuantificationData, Unit>() {
                        @Override
                        public Unit invoke(EditText on, NewQuantificationData quantification) {
                            // Builds a new KeyresultsPojo from the dialog's text field and
                            // quantification data, then appends it to the end of the list.
                            KeyresultsPojo krTitle = AtUserTranslateUtils.INSTANCE.getKrTitle(on, quantification);
                            Log.e("addTargetPojo", new Gson().toJson(krTitle));
                            addTargetPojo.getKeyresultsList().add(krTitle);
                            setAdapterKR();
                            return null;
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                } else {
                    showToast("关键结果不能超过10个");
                }
                break;

            case R.id.add_target_next:
                // Next is blocked while the list is empty; the toast is shown and nothing is
                // launched.
                if (addTargetPojo.getKeyresultsList().size() == 0) {
                    showToast("请添加关键结果");
                    break;
                }
                // Request code 18; onActivityResult does not check it.
                startActivityForResult(new Intent(this, AddTargetAligReleaseActivity.class), 18);
                break;
        }
    }

    public void initKRSwipe() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            // Every row, whatever its view type, gets a single right-side delete item, which is
            // therefore index 0 in that menu.
            @Override public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem rightItem = new SwipeMenuItem(AddAligKRActivity.this);
                rightItem.setText("删除");
                rightItem.setTextSize(20);
                rightItem.setTextColor(getResources().getColor(R.color.white));
                rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightItem.setWidth(200);
                rightItem.setBackground(R.color.gules);
                rightMenu.addMenuItem(rightItem);
            }
        };
        add_alig_kp.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // getPosition gives the tapped item's index within the swipe menu, not the row;
                // row removal uses the separate position argument.
                int direction = menuBridge.getPosition();
                if (direction == 0) {
                    addTargetPojo.getKeyresultsList().remove(position);
                    addKRAdapter.notifyDataSetChanged();
                }
            }
        });
        add_alig_kp.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from the launched screen is forwarded as this screen's result and closes
        // it, so the chain of screens returns to whoever started this one. Other result codes
        // leave this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
