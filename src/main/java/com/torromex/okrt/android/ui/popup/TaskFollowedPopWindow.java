/*
 * Shows a popup with two parts: a list of task types, each with a count, and a list of specially
 * followed members. The constructor builds the views, then starts two requests: one for the
 * per-type counts and one for the first page of followed members. The add button opens a
 * member-picker dialog that is seeded with the currently followed user IDs. The chosen members are
 * posted to the server, and the member list is then reloaded. A delete removes the row locally
 * once the server confirms it. The result of each tap is passed out through two callbacks: one
 * receives a type position and the other receives a member. The loaded page and the followedIds
 * list are shared by the load, add and delete paths.
 */
package com.torromex.okrt.android.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.https.RetrofitUtils;
import com.torromex.okrt.android.https.RxHelper;
import com.torromex.okrt.android.pojo.AddTaskFollowedModel;
import com.torromex.okrt.android.pojo.PageModel;
import com.torromex.okrt.android.pojo.TaskFollowedMembers;
import com.torromex.okrt.android.pojo.TodoTaskTypeCount;
import com.torromex.okrt.android.ui.adapter.TodoFollowedMembersAdapter;
import com.torromex.okrt.android.ui.base.BaseFragment;
import com.torromex.okrt.android.ui.base.BaseResponsePojo;
import com.torromex.okrt.android.ui.dialog.AddTaskFollowDialog;
import com.torromex.okrt.android.util.DeviceUtil;
import com.torromex.okrt.android.util.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskFollowedPopWindow extends PopupWindow {

    private final BaseFragment fragment;
    /**
     * Filled from the task_type_list string array, so its order must match the positions 0 to 3
     * that the adapter's count switch expects.
     */
    List<String> dataTypes = new ArrayList<>();
    private ListView lvTaskType;
    private RecyclerView rvFollowed;
    private TaskFilterPopAdapter typeAdapter;
    private TodoFollowedMembersAdapter followedAdapter;
    /**
     * Stays null until the first successful member load, yet the row click handlers index into its
     * rows.
     */
    private PageModel<TaskFollowedMembers> followedModel;

    /**
     * Receives the tapped task type position, and is also called with 0 after a successful delete.
     */
    SelectedCallBack callBack;

    public TaskFollowedPopWindow setCallback(SelectedCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface SelectedCallBack {
        void onSelected(int posi);
    }

    FollowedCallBack followedCallBack;

    public TaskFollowedPopWindow setFollowCallback(FollowedCallBack callBack) {
        this.followedCallBack = callBack;
        return this;
    }

    public interface FollowedCallBack {
        void onSelected(TaskFollowedMembers posi);
    }

    /**
     * init() must run first, because the responses of getCount() and getFollowPageList() write
     * into typeAdapter and followedAdapter, which init() creates.
     */
    public TaskFollowedPopWindow(BaseFragment baseFragment) {
        super(baseFragment.requireContext());
        this.fragment = baseFragment;
        init();
        getCount();
        getFollowPageList();
        setElevation(DeviceUtil.dp2px(baseFragment.requireContext(), 6.0F));
    }

    private TextView tvAdd;

    // 特别关注成员的用户ID集合
    List<String> followedIds = new ArrayList<>();
    /**
     * Serialized to JSON as a plain array of user ID strings and handed to the picker dialog, then
     * rebuilt from scratch on every member load.
     */
    private AddTaskFollowDialog dialog;

    private void init() {
        View view = LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.popup_task_followed, null);
        setContentView(view);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        String[] types = fragment.getResources().
                getStringArray(R.array.task_type_list);
        dataTypes.addAll(Arrays.asList(types));
        lvTaskType = view.findViewById(R.id.lv_task_type);
        rvFollowed = view.findViewById(R.id.rv_task_followed);
        tvAdd = view.findViewById(R.id.tv_add_followed);
        typeAdapter = new TaskFilterPopAdapter(fragment.requireContext(), dataTypes);
        followedAdapter = new TodoFollowedMembersAdapter();
        followedAdapter.setEmptyView(R.layout.data_null_layout_follow);
        lvTaskType.setAdapter(typeAdapter);
        // Single choice mode is set here, but the visible tick is drawn by the adapter from its
        // own selectedPosi.
        lvTaskType.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rvFollowed.setAdapter(followedAdapter);
        if (followedModel != null) {
            followedAdapter.setList(followedModel.getRows());
        }
        followedAdapter.setOnClickListener(new TodoFollowedMembersAdapter.OnClickListener() {
            @Override
            public void onMenuClick(int posi) {
                // The delete uses the row's record ID, not its user ID, together with the
                // position, which deleTaskFollow checks against the current row count.
                deleTaskFollow(followedModel.getRows().get(posi).getId(), posi);
            }

            @Override
            public void onContentClick(int posi) {
                if (followedCallBack != null) {
                    followedCallBack.onSelected(followedModel.getRows().get(posi));
                }
            }
        });
        tvAdd.setOnClickListener(view1 -> {
            dialog = AddTaskFollowDialog.Companion.newInstance(new Gson().toJson(followedIds));
            dialog.setCallback(selectedMemberPojos -> {
                // For a non-empty selection, one AddTaskFollowedModel is built per picked member
                // ID and the whole list is sent in a single request. For example, picking 3
                // members posts a list of 3.
                if (selectedMemberPojos != null && selectedMemberPojos.size() != 0) {
                    // 如果已经有些人被勾选上了
                    ArrayList<AddTaskFollowedModel> data = new ArrayList<>();
                    for (int i = 0; i < selectedMemberPojos.size(); i++) {
                        data.add(new AddTaskFollowedModel(selectedMemberPojos.get(i).getId()));
                    }
                    addFollowList(data);
                } else {
                    // With no selection, an empty list is still posted if anyone is currently
                    // followed. If nothing was followed and nothing was picked, no request is
                    // made.
                    if (followedIds.size() > 0) {
                        addFollowList(new ArrayList<>());
                    }
                    // 添加空集合
                }
                // The dialog callback has to return a value, and null is given here.
                return null;
            });
            dialog.show(fragment.getChildFragmentManager());
        });
    }

    /**
     * Fetches the per-type counts. Only a successful response with non-null data updates the
     * adapter, an unsuccessful response is dropped without a message, and a transport error shows
     * a toast.
     */
    private void getCount() {
        RetrofitUtils.getApiUrl()
                .getTaskCountByTodo()
                .compose(RxHelper.observableIO2Main(fragment.requireContext()))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<TodoTaskTypeCount>>() {

                    @Override
                    public void onNext(BaseResponsePojo<TodoTaskTypeCount> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                typeAdapter.setCountData(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    // 获取特别关注成员
    private void getFollowPageList() {
        RetrofitUtils.getApiUrl()
                .getFollowPageList("1", "100")
                .compose(RxHelper.observableIO2Main(fragment.requireContext()))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<PageModel<TaskFollowedMembers>>>() {
                    @Override
                    public void onNext(BaseResponsePojo<PageModel<TaskFollowedMembers>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // The new page replaces the old model, and followedIds is cleared
                                // and rebuilt from its rows so that the IDs match what the list
                                // displays.
                                followedModel = response.getData();
                                followedIds.clear();
                                followedAdapter.setNewInstance(response.getData().getRows());
                                if (response.getData().getRows() != null && response.getData().getRows().size() > 0) {
                                    for (int i = 0; i < response.getData().getRows().size(); i++) {
                                        TaskFollowedMembers member = response.getData().getRows().get(i);
                                        followedIds.add(member.getUserId());
                                    }
                                }
                            }
                        } else {
                            // Unlike getCount, an unsuccessful response here shows the server
                            // message.
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    // 添加任务关注人
    private void addFollowList(List<AddTaskFollowedModel> reqs) {
        RetrofitUtils.getApiUrl()
                .addFollowList(reqs)
                .compose(RxHelper.observableIO2Main(fragment.requireContext()))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo>() {
                    @Override
                    public void onNext(BaseResponsePojo baseResponsePojo) {
                        if (baseResponsePojo.isSuccess()) {
                            // After a successful add, the member list is reloaded rather than
                            // patched, which also refreshes followedIds for the next time the
                            // dialog opens.
                            getFollowPageList();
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

    /**
     * 任务类型列表适配器
     */
    class TaskFilterPopAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;
        /**
         * Holds the same list object as dataTypes, because the constructor assigns the passed
         * reference.
         */
        private List<String> datalist = new ArrayList<>();
        /**
         * Stays null until counts arrive. Until then getView leaves the count text as it was
         * inflated.
         */
        private TodoTaskTypeCount model = null;
        /**
         * Starts at 0, so the first type shows as selected before any tap.
         */
        private int selectedPosi = 0;

        public TaskFilterPopAdapter(Context context, List<String> list) {
            this.datalist = list;
            mInflater = LayoutInflater.from(context);
        }

        public void setCountData(TodoTaskTypeCount model) {
            this.model = model;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // A fresh holder is created on every call, but for a recycled view it is replaced by
            // the one stored in the view's tag.
            ViewHolder holder = new ViewHolder();
            if (view == null) {
                view = mInflater.inflate(R.layout.item_task_type, null);
                holder.llType = view.findViewById(R.id.ll_type);
                holder.ctvCount = view.findViewById(R.id.ctv_count);
                holder.tvType = view.findViewById(R.id.tv_type);
                holder.ivSelected = view.findViewById(R.id.iv_selected);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (model != null) {
                // Positions 0 to 3 map to the all, today, obj and project counts, and any later
                // position gets empty text. For example, row 1 shows getTodayCount().
                switch (i) {
                    case 0:
                        holder.ctvCount.setText(model.getAllCount().toString());
                        break;
                    case 1:
                        holder.ctvCount.setText(model.getTodayCount().toString());
                        break;
                    case 2:
                        holder.ctvCount.setText(model.getObjCount().toString());
                        break;
                    case 3:
                        holder.ctvCount.setText(model.getProjectCount().toString());
                        break;
                    default:
                        holder.ctvCount.setText("");
                        break;
                }
            }
            holder.tvType.setText(datalist.get(i));
            // Only the row whose index equals selectedPosi shows its tick. The others are set
            // INVISIBLE rather than GONE, so row layout does not shift.
            if (selectedPosi == i) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
            // The listener is told first, and then selectedPosi is updated and the list redrawn,
            // so the tick moves to the tapped row.
            holder.llType.setOnClickListener(view1 -> {
                if (callBack != null) {
                    callBack.onSelected(i);
                }
                selectedPosi = i;
                notifyDataSetChanged();
            });
            return view;
        }

        private class ViewHolder {
            public LinearLayout llType;
            public ImageView ivSelected;
            public TextView ctvCount;
            public TextView tvType;
        }
    }

    public void deleTaskFollow(String id,int posi) {
        // A position at or beyond the row count returns without a request. For example, with 3
        // rows a posi of 3 is ignored.
        if (followedModel.getRows().size() <=posi) {
            return;
        }
        RetrofitUtils.getApiUrl()
                .deleTaskFollow(id)
                .compose(RxHelper.observableIO2Main(fragment.requireContext()))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo>() {
                    @Override
                    public void onNext(BaseResponsePojo response) {
                        if (response.isSuccess()) {
                            showToast("删除成功");
                            // Rows are removed locally by ID instead of reloading the list.
                            TaskFollowedMembers removed = null;
                            // The row is found by its ID rather than by posi, so the right row is
                            // removed even if the list changed between the tap and the response.
                            for (TaskFollowedMembers row : followedModel.getRows()) {
                                if (id.equals(row.getId())) {
                                    removed = row;
                                    break;
                                }
                            }
                            if (removed != null) {
                                followedModel.getRows().remove(removed);
                                // The removed member's user ID is also dropped from followedIds,
                                // so the next picker dialog is seeded without it.
                                followedIds.remove(removed.getUserId());
                            }
                            // The adapter is refreshed from the same rows list that was just
                            // changed.
                            followedAdapter.setList(followedModel.getRows());
                            if (callBack != null) {
                                // Tells the listener that type position 0 is selected, although
                                // the adapter's selectedPosi is left as it was.
                                callBack.onSelected(0);
                            }
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error toast shows the exception message with a fixed suffix appended
                        // to it.
                        showToast(e.getMessage() + "getNotreadRead");
                    }
                });
    }

    /**
     * Every message from this popup goes through the fragment's context, so the fragment must
     * still be attached when a response arrives.
     */
    public void showToast(String str) {
        ToastUtils.toast(fragment.requireContext(), str);

    }
}
