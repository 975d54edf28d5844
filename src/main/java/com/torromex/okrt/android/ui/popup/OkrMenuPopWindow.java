/*
 * Shows a popup for choosing whose OKRs to view: company, department or person, reported through
 * SelectedCallBack as mode 3, 2 or 1. The grouped menu, the whole department/user tree and the
 * list of followed items come from three independent requests. Typing in the search box searches
 * the stored tree locally and swaps the RecyclerView over to a result adapter, and clearing the
 * box swaps it back. Follow and unfollow taps send a request, then update followedIds, copy it
 * into both adapters and reload the menu. Click positions index into menuList or searchList, so
 * these lists must match what the adapters currently show.
 */
package com.torromex.okrt.android.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.https.RetrofitUtils;
import com.torromex.okrt.android.https.RxHelper;
import com.torromex.okrt.android.pojo.AddOkrFollowModel;
import com.torromex.okrt.android.pojo.ChargeUser;
import com.torromex.okrt.android.pojo.DepartmentItem;
import com.torromex.okrt.android.pojo.DepartmentTreeModel;
import com.torromex.okrt.android.pojo.OkrFollowedModel;
import com.torromex.okrt.android.pojo.OkrMenuModel;
import com.torromex.okrt.android.ui.adapter.DepartTreeAdapter;
import com.torromex.okrt.android.ui.adapter.OkrMenuAdapter;
import com.torromex.okrt.android.ui.base.BaseResponsePojo;
import com.torromex.okrt.android.util.DeviceUtil;
import com.torromex.okrt.android.util.ToastUtils;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.List;

public class OkrMenuPopWindow extends PopupWindow {
    private final Context mContext;
    OkrMenuAdapter adapter;
    DepartTreeAdapter searchAdapter;
    /**
     * This may be null. The title and search-result handlers skip it when it is null, but the
     * department and member row handlers call it directly, so set it before those rows can be
     * tapped.
     */
    SelectedCallBack callBack;
    RecyclerView rv_main_menu;
    EditText search_user;
    private List<OkrMenuModel> menuList = new ArrayList<>();
    private List<DepartmentTreeModel> departTreeList = new ArrayList<>();
    private List<OkrFollowedModel> followedList = new ArrayList<>();
    /**
     * Holds the businessId of every followed item. Both adapters keep their own copies of this
     * list, which is why every change clears and refills both.
     */
    private List<String> followedIds = new ArrayList<>();
    /**
     * This is replaced on each non-empty search, so the positions searchAdapter reports always
     * refer to the latest result.
     */
    List<DepartmentTreeModel> searchList = new ArrayList<>();

    /**
     * init has to run before the requests, because their callbacks write into adapter and
     * searchAdapter.
     */
    public OkrMenuPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
        getOkrMenuList();
        getDepartTree();
        setElevation(DeviceUtil.dp2px(context, 6.0F));
    }

    public interface SelectedCallBack {
        void onSelected(int mode/*身份类型（1个人，2部门，3公司）*/, String id/*身份Id*/, String title/*身份标题（显示：例如XXX部门）*/);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public OkrMenuPopWindow setCallback(SelectedCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void init() {
        // 加载弹出菜单的布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_okr_menu, null);

        // 设置弹出菜单的视图
        setContentView(view);

        // 设置弹出菜单的其他属性
        setFocusable(true);
        // Being focusable lets the search EditText take keyboard input. Being outside-touchable
        // lets a tap outside the popup close it.
        setOutsideTouchable(true);

        rv_main_menu = view.findViewById(R.id.rv_main_menu);
        search_user = view.findViewById(R.id.search_user);

        adapter = new OkrMenuAdapter();
        searchAdapter = new DepartTreeAdapter();
        // searchAdapter is created now but is only attached once the user types something.
        rv_main_menu.setAdapter(adapter);

        search_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means text made only of spaces counts as empty and brings back the
                // menu.
                String searchText = editable.toString().trim();
                if(searchText.isEmpty()){
                    //如果不是搜索状态，显示菜单列表
                    rv_main_menu.setAdapter(adapter);
                } else{
                    // Until the tree has loaded, typing changes nothing and the current adapter
                    // stays in place.
                    if (departTreeList.size() > 0) {
                        //查找人/部门
                        searchList = searchInfo(departTreeList,searchText);
                        rv_main_menu.setAdapter(searchAdapter);
                        searchAdapter.setList(searchList);
                    }
                }

            }
        });

        searchAdapter.setOnClickListener(new DepartTreeAdapter.OnClickListener() {
            @Override
            public void onMenuClick(int position) {
                DepartmentTreeModel selected = searchList.get(position);
                AddOkrFollowModel model;
                // A tree node without userInfo is treated as a department and gets follow type 1.
                // A person gets follow type 0.
                if(selected.getUserInfo() == null){//部门
                    model = new AddOkrFollowModel(selected.getDepart().getId(),1);
                } else{
                    model = new AddOkrFollowModel(selected.getUserInfo().getId(),0);
                }
                // This toggles the follow: tapping an item that is already followed unfollows it.
                if(followedIds.contains(model.getBusinessId())){//已关注
                    deleteFollow(model);
                } else{
                    addFollow(model);
                }
            }

            @Override
            public void onContentClick(int position) {
                if (callBack != null) {
                    DepartmentTreeModel selected = searchList.get(position);
                    if(selected.getUserInfo() == null){//部门
                        callBack.onSelected(2, selected.getDepart().getId(), selected.getDepart().getName());
                    } else{
                        callBack.onSelected(1, selected.getUserInfo().getId(), selected.getUserInfo().getName());
                    }
                }
            }
        });

        adapter.setOnClickListener((view1, groupPosition, childPosition) -> {
            // groupPosition indexes menuList, which getOkrMenuList fills with the same list it
            // gives the adapter.
            OkrMenuModel group = menuList.get(groupPosition);
            switch (view1.getId()) {
                case R.id.ll_title://标题项
                    if (callBack != null) {
                        // The branch is chosen by a substring of the group's display name. For a
                        // name containing "公司", the company id is reported with mode 3.
                        if (group.getConditionName().contains("公司")) {
                            //点击公司的父节点，直接更新okr公司层级列表
                            callBack.onSelected(3, group.getCompanyId(), group.getConditionName());
                        } else if (group.getConditionName().contains("部门")) {
                            //点击部门的父节点，直接更新okr部门层级列表
                            DepartmentItem departmentItem = group.getDepartList().get(0);
                            // A department group reports its first department's id, so the group
                            // needs at least one department.
                            callBack.onSelected(2, departmentItem.getId(), group.getConditionName());
                        } else {
                            //点击个人的父节点，直接更新okr个人层级列表
                            ChargeUser user = group.getUserList().get(0);
                            // A personal group reports the group's userId with the name of its
                            // first user, so the group needs at least one user.
                            callBack.onSelected(1, group.getUserId(), user.getName());
                        }
                    }
                    break;
                case R.id.depart_follow://部门关注
                    // Checking the bounds stops a stale childPosition from throwing if the menu
                    // has been reloaded with fewer children.
                    if (group.getDepartList().size() > childPosition) {
                        DepartmentItem selected = group.getDepartList().get(childPosition);
                        AddOkrFollowModel model = new AddOkrFollowModel(selected.getId(),1);
                        if(followedIds.contains(selected.getId())){//已关注
                            deleteFollow(model);
                        } else{
                            addFollow(model);
                        }
                    }
                    break;
                case R.id.follow://个人关注
                    if (group.getUserList().size() > childPosition) {
                        ChargeUser selected = group.getUserList().get(childPosition);
                        AddOkrFollowModel model = new AddOkrFollowModel(selected.getId(),0);
                        if(followedIds.contains(selected.getId())){//已关注
                            deleteFollow(model);
                        } else{
                            addFollow(model);
                        }
                    }
                    break;
                case R.id.ll_depart://部门item
                    if (group.getDepartList().size() > childPosition) {
                        DepartmentItem selected = group.getDepartList().get(childPosition);
                        // Here callBack is called without a null check.
                        callBack.onSelected(2, selected.getId(), selected.getName());
                    }
                    break;
                case R.id.ll_member://人员item
                    if (group.getUserList().size() > childPosition) {
                        ChargeUser selected = group.getUserList().get(childPosition);
                        callBack.onSelected(1, selected.getId(), selected.getName());
                    }
                    break;
            }
        });
    }

    /**
     * Walks the tree depth first and adds each matching node before any matching descendants. For
     * example, searching "Sales" in Sales → {Sales East, Ann} returns [Sales, Sales East]. The
     * match is String.contains, so it is case-sensitive, and an empty tree gives an empty list.
     */
    private List<DepartmentTreeModel> searchInfo(List<DepartmentTreeModel> list,String searchText){
        List<DepartmentTreeModel> searchedList = new ArrayList<>();
        for (DepartmentTreeModel node : list) {
            if (node.getName().contains(searchText)) {
                //满足搜索条件，加入结果
                searchedList.add(node);
            }
            // Children are searched whether or not the parent matched, so a match deep in the tree
            // is still found under a parent that does not match.
            List<DepartmentTreeModel> childrenList = node.getChildren();
            if(childrenList != null && childrenList.size() > 0){
                List<DepartmentTreeModel> children = searchInfo(childrenList,searchText);
                searchedList.addAll(children);
            }
        }
        return searchedList;
    }

    private void getDepartTree() {
        // The tree request and the follow-list request start together, and they can finish in
        // either order.
        RetrofitUtils.getApiUrl().getDepartTree("-1")
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<List<DepartmentTreeModel>>>() {
                    @Override
                    public void onNext(BaseResponsePojo<List<DepartmentTreeModel>> listBaseResponsePojo) {
                        if (listBaseResponsePojo.isSuccess()) {
                            if (listBaseResponsePojo.getData() != null) {
                                // The list is cleared and refilled rather than replaced, so the
                                // same list object is always used. A failure or null data leaves
                                // the previous tree in place.
                                departTreeList.clear();
                                departTreeList.addAll(listBaseResponsePojo.getData());
                            }
                        } else {
                            showToast(listBaseResponsePojo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });

        RetrofitUtils.getApiUrl().getOkrFollowList()
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<List<OkrFollowedModel>>>() {
                    @Override
                    public void onNext(BaseResponsePojo<List<OkrFollowedModel>> listBaseResponsePojo) {
                        if (listBaseResponsePojo.isSuccess()) {
                            if (listBaseResponsePojo.getData() != null) {
                                followedList.clear();
                                followedList.addAll(listBaseResponsePojo.getData());
                                followedIds.clear();
                                // Only businessIds are kept for matching. Follow toggles compare
                                // them against department ids and user ids.
                                for(OkrFollowedModel model : followedList){
                                    followedIds.add(model.getBusinessId());
                                }
                                // The adapters' followed lists are cleared and refilled in place,
                                // keeping the list instances the adapters already hold.
                                searchAdapter.getFollowedList().clear();
                                adapter.getFollowedList().clear();
                                searchAdapter.getFollowedList().addAll(followedIds);
                                adapter.getFollowedList().addAll(followedIds);
                            }
                        } else {
                            showToast(listBaseResponsePojo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    private void getOkrMenuList() {
        RetrofitUtils.getApiUrl().getOkrMenu()
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<List<OkrMenuModel>>>() {
                    @Override
                    public void onNext(BaseResponsePojo<List<OkrMenuModel>> listBaseResponsePojo) {
                        if (listBaseResponsePojo.isSuccess()) {
                            if (listBaseResponsePojo.getData() != null) {
                                menuList.clear();
                                menuList.addAll(listBaseResponsePojo.getData());
                                // menuList itself is passed to the adapter, so the groups the
                                // adapter shows and the groupPosition used for lookups in the
                                // click handler come from the same data.
                                adapter.setList(menuList);
                            }
                        } else {
                            showToast(listBaseResponsePojo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    private void addFollow(AddOkrFollowModel model) {
        RetrofitUtils.getApiUrl().addOkrFollow(model)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo>() {
                    @Override
                    public void onNext(BaseResponsePojo baseResponsePojo) {
                        if (baseResponsePojo.isSuccess()) {
                            // On success the menu is requested again from the server, and
                            // followedIds is updated right away without waiting for that response.
                            getOkrMenuList();
                            followedIds.add(model.getBusinessId());
                            // Both adapters' followed sets are rebuilt here.
                            searchAdapter.getFollowedList().clear();
                            searchAdapter.getFollowedList().addAll(followedIds);
                            adapter.getFollowedList().clear();
                            adapter.getFollowedList().addAll(followedIds);
                            showToast("关注成功");
                        } else {
                            showToast(baseResponsePojo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    private void deleteFollow(AddOkrFollowModel model) {
        RetrofitUtils.getApiUrl().deleteOkrFollow(model)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo>() {
                    @Override
                    public void onNext(BaseResponsePojo baseResponsePojo) {
                        if (baseResponsePojo.isSuccess()) {
                            getOkrMenuList();
                            // remove(Object) drops the first matching id. Ids only enter through
                            // addFollow when they are absent, or from the server's list.
                            followedIds.remove(model.getBusinessId());
                            searchAdapter.getFollowedList().clear();
                            searchAdapter.getFollowedList().addAll(followedIds);
                            adapter.getFollowedList().clear();
                            adapter.getFollowedList().addAll(followedIds);
                            showToast("取消关注成功");
                        } else {
                            showToast(baseResponsePojo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    public void showToast(String msg) {
        // A null message (e.g. an exception without one) shows no toast instead of crashing.
        if (msg != null) {
            ToastUtils.toast(mContext, msg);
        }
    }
}
