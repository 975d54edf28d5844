/*
 * Builds a filter popup with three lists: a single-choice sort order, a multi-choice task state
 * list, and a multi-choice role list that is hidden when from is 1. The constructor's sort, states
 * and roles arguments seed the selections: resetSelected parses the comma-separated one-based
 * numbers into statesPosi and rolesPosi and checks the matching rows. Row taps only update
 * sortPosi and those lists. Only the commit and reset buttons report back, calling
 * SelectedCallBack with a one-based sort and comma-separated strings before dismissing. The
 * callback has to be set through setCallback before either button is pressed.
 */
package com.torromex.okrt.android.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.util.DeviceUtil;
import com.torromex.okrt.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskFilterPopWindow extends PopupWindow {

    private final Context mContext;
    private ListView lvSortType;
    private TaskFilterPopAdapter sortAdapter;
    private ListView lvStateType;
    private TaskFilterPopAdapter stateAdapter;
    private ListView lvRoleType;
    private TaskFilterPopAdapter roleAdapter;
    private TextView tvReset;
    private TextView tvCommit;
    SelectedCallBack callBack;
    private int sortPosi;
    List<String> dataSorts = new ArrayList<>();
    List<String> dataRoles = new ArrayList<>();
    List<String> dataStates = new ArrayList<>();
    /**
     * Seeds the checked sort row in resetSelected; the constructor always overwrites this default.
     */
    private int sort = 6;
    /**
     * Selected states and roles as one-based number strings, so the first row is "1"; commit joins
     * them in tap order.
     */
    private List<String> statesPosi = new ArrayList<>();
    private List<String> rolesPosi = new ArrayList<>();
    /**
     * A value of 1 hides the role list; commit sends roles only when this is 0 and an empty string
     * otherwise.
     */
    private int from = 0;
    private TextView tv_role;
    private String states;
    private String roles;

    public TaskFilterPopWindow(Context mContext, int from, int sort, String states, String roles) {
        super(mContext);
        this.from = from;
        this.sort = sort;
        this.states = states;
        this.roles = roles;
        this.mContext = mContext;
        init();
        // Elevation is converted from 11dp to pixels.
        setElevation(DeviceUtil.dp2px(mContext, 11.0F));
    }

    public TaskFilterPopWindow setCallback(SelectedCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void init() {
        @SuppressLint("InflateParams") View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.task_filter_pop_wins, null);
        setContentView(mMenuView);
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(android.R.style.Animation_Activity);

        String[] dataArraySorts = mContext.getResources().getStringArray(R.array.task_sort_types);
        String[] dataArrayRoles = mContext.getResources().getStringArray(R.array.task_role);
        String[] dataArrayStates = mContext.getResources().getStringArray(R.array.task_type_modify);

        dataSorts.addAll(Arrays.asList(dataArraySorts));
        dataRoles.addAll(Arrays.asList(dataArrayRoles));
        dataStates.addAll(Arrays.asList(dataArrayStates));
        lvSortType = mMenuView.findViewById(R.id.lv_task_sort_type);
        lvStateType = mMenuView.findViewById(R.id.lv_task_state_type);
        lvRoleType = mMenuView.findViewById(R.id.lv_task_role_type);
        tv_role = mMenuView.findViewById(R.id.tv_role);
        tvReset = mMenuView.findViewById(R.id.tv_reset);
        tvCommit = mMenuView.findViewById(R.id.tv_commit);
        sortAdapter = new TaskFilterPopAdapter(mContext, dataSorts);
        roleAdapter = new TaskFilterPopAdapter(mContext, dataRoles);
        stateAdapter = new TaskFilterPopAdapter(mContext, dataStates);
        lvSortType.setAdapter(sortAdapter);
        lvRoleType.setAdapter(roleAdapter);
        lvStateType.setAdapter(stateAdapter);
        // Choice modes are set before resetSelected runs, since ListView ignores setItemChecked
        // while its choice mode is none.
        lvStateType.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvSortType.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvRoleType.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        if (from == 1) {
            tv_role.setVisibility(View.GONE);
            lvRoleType.setVisibility(View.GONE);
        } else {
            tv_role.setVisibility(View.VISIBLE);
            lvRoleType.setVisibility(View.VISIBLE);
        }
        // Sort taps only record the row; the ListView's single-choice mode moves the check itself.
        lvSortType.setOnItemClickListener((parent, view, position, id) -> {
            sortPosi = position;
        });
        lvStateType.setOnItemClickListener((parent, view, position, id) -> {
            // Toggles the tapped state's one-based number, so row 2 adds or removes "3".
            if (statesPosi.contains(String.valueOf(position + 1))) {
                statesPosi.remove(String.valueOf(position + 1));
            } else {
                statesPosi.add(String.valueOf(position + 1));
            }
            // Removing the last state is undone: a toast is shown, the number is added back and
            // the row is rechecked, so at least one state stays selected.
            if (statesPosi.size() == 0) {
                ToastUtils.toast(mContext, "至少选择一个任务状态");
                statesPosi.add(String.valueOf(position + 1));
                lvStateType.setItemChecked(position, true);
            }
        });

        // Roles toggle the same way but with no minimum, so an empty role selection is allowed.
        lvRoleType.setOnItemClickListener((parent, view, position, id1) -> {
            if (rolesPosi.contains(String.valueOf(position + 1))) {
                rolesPosi.remove(String.valueOf(position + 1));
            } else {
                rolesPosi.add(String.valueOf(position + 1));
            }
        });

        // After reset sets sortPosi to 5, this reports sort 6, the fixed states "1,2,3,4" and null
        // roles, then closes.
        tvReset.setOnClickListener(v -> {
            reset();
            callBack.onSelected(sortPosi + 1, "1,2,3,4", null);
            dismiss();
        });

        tvCommit.setOnClickListener(v -> {
            // Joins the states with commas and no trailing comma, so ["1", "3"] becomes "1,3" and
            // an empty list gives "".
            String states = "";
            for (int i = 0; i < statesPosi.size(); i++) {
                if (i == statesPosi.size() - 1) {
                    states = states + statesPosi.get(i);
                } else {
                    states = states + statesPosi.get(i) + ",";
                }
            }
            // Roles are joined the same way as the states.
            String roles = "";
            for (int i = 0; i < rolesPosi.size(); i++) {
                if (i == rolesPosi.size() - 1) {
                    roles = roles + rolesPosi.get(i);
                } else {
                    roles = roles + rolesPosi.get(i) + ",";
                }
            }
            if (from == 0) {
                callBack.onSelected(sortPosi + 1, states, roles);
            } else {
                callBack.onSelected(sortPosi + 1, states, "");
            }
            dismiss();
        });
        resetSelected();
    }

    /**
     * Rebuilds the selections from the constructor arguments and drops any taps; an empty or null
     * string leaves that selection empty.
     */
    private void resetSelected() {
        statesPosi.clear();
        rolesPosi.clear();
        if (!TextUtils.isEmpty(states)) {
            // Split keeps the numbers as strings, so contains matches the one-based strings the
            // tap handlers produce.
            statesPosi.addAll(Arrays.asList(states.split(",")));
        }
        if (!TextUtils.isEmpty(roles)) {
            rolesPosi.addAll(Arrays.asList(roles.split(",")));
        }
        // Only the first four state rows and three role rows are synced; for example, states "1,3"
        // checks state rows 0 and 2 and unchecks rows 1 and 3.
        for (int i = 0; i < 4; i++) {
            if (statesPosi.contains(String.valueOf(i + 1))) {
                lvStateType.setItemChecked(i, true);
            } else {
                lvStateType.setItemChecked(i, false);
            }
        }
        for (int i = 0; i < 3; i++) {
            if (rolesPosi.contains(String.valueOf(i + 1))) {
                lvRoleType.setItemChecked(i, true);
            } else {
                lvRoleType.setItemChecked(i, false);
            }
        }
        // sortPosi is a zero-based list position; sort is one-based
        sortPosi = sort - 1;
        lvSortType.setItemChecked(sortPosi, true);
    }

    private void reset() {
        statesPosi.clear();
        rolesPosi.clear();
        for (int i = 0; i < 3; i++) {
            statesPosi.add(String.valueOf(i));
            rolesPosi.add(String.valueOf(i));
            lvRoleType.setItemChecked(i, true);
            lvStateType.setItemChecked(i, true);
        }
        statesPosi.add("3");
        sortPosi = 5;
        lvSortType.setItemChecked(sortPosi, true);
    }

    /**
     * Only sets row text and keeps no selection state; each of the three lists gets its own
     * instance over its own string list.
     */
    class TaskFilterPopAdapter extends BaseAdapter {

        private List<String> datalist = new ArrayList<>();
        private final LayoutInflater mInflater;

        public TaskFilterPopAdapter(Context context, List<String> datalist) {
            this.datalist = datalist;
            mInflater = LayoutInflater.from(context);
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

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.define_repeat_child_item, null);
                holder.tv_text = convertView.findViewById(R.id.child_repeat_way);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_text.setText(datalist.get(position));
            return convertView;
        }

        private class ViewHolder {
            public CheckedTextView tv_text;
        }
    }

    /**
     * sort is one-based; states and roles are comma-separated one-based numbers, and roles is ""
     * when from is not 0 and null after reset.
     */
    public interface SelectedCallBack {
        void onSelected(int sort, String states, String roles);
    }
}
