/*
 * Connects the add-plan-task screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_add_plan_task and hands its root to bind, which looks up eight child views by
 * id and stores them, with the root, in one immutable object. The constructor is private, so
 * instances come only through inflate or bind. Every public field is non-null once an instance
 * exists, because bind throws before construction if any lookup fails.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddPlanTaskBinding implements ViewBinding {
    /**
     * Root given to bind, and returned by getRoot. bind casts it to ConstraintLayout, so the
     * layout's top-level element must be that class or bind fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvTaskList;

    @NonNull
    public final EditText searchTask;

    @NonNull
    public final SmartRefreshLayout swipelayout;

    @NonNull
    public final TextView tvAddTask;

    /**
     * Typed ImageView despite the tv prefix, so the view under tv_finish must be an ImageView or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ImageView tvFinish;

    @NonNull
    public final TextView tvSelectType;

    @NonNull
    public final TextView tvTotalNum;

    private ActivityAddPlanTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvTaskList,
            @NonNull EditText searchTask, @NonNull SmartRefreshLayout swipelayout,
            @NonNull TextView tvAddTask, @NonNull ImageView tvFinish,
            @NonNull TextView tvSelectType, @NonNull TextView tvTotalNum) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.rvTaskList = rvTaskList;
        this.searchTask = searchTask;
        this.swipelayout = swipelayout;
        this.tvAddTask = tvAddTask;
        this.tvFinish = tvFinish;
        this.tvSelectType = tvSelectType;
        this.tvTotalNum = tvTotalNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: with no parent, the inflated root gets no layout params
        // from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater only uses parent to build layout params, and
        // the next step decides on attaching. Passing attachToParent true with a null parent
        // therefore throws at addView.
        View root = inflater.inflate(R.layout.activity_add_plan_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already a child
        // of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddPlanTaskBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        // Lookups run in the order below, so when several views are absent the message names the
        // earliest one. For example, if rv_task_list and search_task are both missing, it names
        // rv_task_list.
        missingId: {
            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_task_list;
            RecyclerView rvTaskList = rootView.findViewById(id);
            if (rvTaskList == null) {
                break missingId;
            }

            id = R.id.search_task;
            EditText searchTask = rootView.findViewById(id);
            if (searchTask == null) {
                break missingId;
            }

            id = R.id.swipelayout;
            SmartRefreshLayout swipelayout = rootView.findViewById(id);
            if (swipelayout == null) {
                break missingId;
            }

            id = R.id.tv_add_task;
            TextView tvAddTask = rootView.findViewById(id);
            if (tvAddTask == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            ImageView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_select_type;
            TextView tvSelectType = rootView.findViewById(id);
            if (tvSelectType == null) {
                break missingId;
            }

            id = R.id.tv_total_num;
            TextView tvTotalNum = rootView.findViewById(id);
            if (tvTotalNum == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new ActivityAddPlanTaskBinding((ConstraintLayout) rootView, rlTitle, rvTaskList,
                    searchTask, swipelayout, tvAddTask, tvFinish, tvSelectType, tvTotalNum);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
