/*
 * Finds the ten required views of the reminder list layout, including a SmartRefreshLayout and a
 * NestedRecycleview, and holds them in final fields. Callers either inflate a new tree or pass an
 * existing root to bind. bind looks the ids up one after another and stops at the first that is
 * absent, throwing a NullPointerException that names it, so a returned binding never holds a null
 * view.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout <code>activity_goto_remind.xml</code>.
 */
public final class ActivityGotoRemindBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the passed view to ConstraintLayout, so a different root type
     * throws ClassCastException even when all ten ids are present.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final RelativeLayout rlBatchOperation;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final NestedRecycleview rvRemindList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvChooseNum;

    @NonNull
    public final TextView tvChooseRemind;

    @NonNull
    public final TextView tvGotoRemindMore;

    @NonNull
    public final TextView tvRemindTitle;

    /**
     * Private so that instances come only from bind, which has already verified every argument is
     * non-null.
     */
    private ActivityGotoRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView ivSelectAll, @NonNull RelativeLayout rlBatchOperation,
            @NonNull RelativeLayout rlTitle, @NonNull NestedRecycleview rvRemindList,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvChooseNum,
            @NonNull TextView tvChooseRemind, @NonNull TextView tvGotoRemindMore,
            @NonNull TextView tvRemindTitle) {
        this.rootView = rootView;
        this.back = back;
        this.ivSelectAll = ivSelectAll;
        this.rlBatchOperation = rlBatchOperation;
        this.rlTitle = rlTitle;
        this.rvRemindList = rvRemindList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvChooseNum = tvChooseNum;
        this.tvChooseRemind = tvChooseRemind;
        this.tvGotoRemindMore = tvGotoRemindMore;
        this.tvRemindTitle = tvRemindTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGotoRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that neither uses a parent for layout params nor attaches the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGotoRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflating so that the returned root, not the parent, is
        // what bind searches and stores. Calling this with attachToParent true and a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_goto_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGotoRemindBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // holding the id that was missing.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_select_all;
            ImageView ivSelectAll = rootView.findViewById(id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.rl_batch_operation;
            RelativeLayout rlBatchOperation = rootView.findViewById(id);
            if (rlBatchOperation == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_remind_list;
            NestedRecycleview rvRemindList = rootView.findViewById(id);
            if (rvRemindList == null) {
                break missingId;
            }

            // findViewById searches the whole subtree under rootView, so these views may sit at
            // any depth, not only as direct children.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_choose_num;
            TextView tvChooseNum = rootView.findViewById(id);
            if (tvChooseNum == null) {
                break missingId;
            }

            id = R.id.tv_choose_remind;
            TextView tvChooseRemind = rootView.findViewById(id);
            if (tvChooseRemind == null) {
                break missingId;
            }

            id = R.id.tv_goto_remind_more;
            TextView tvGotoRemindMore = rootView.findViewById(id);
            if (tvGotoRemindMore == null) {
                break missingId;
            }

            id = R.id.tv_remind_title;
            TextView tvRemindTitle = rootView.findViewById(id);
            if (tvRemindTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded, so every field of the new binding is
            // non-null.
            return new ActivityGotoRemindBinding((ConstraintLayout) rootView, back, ivSelectAll,
                    rlBatchOperation, rlTitle, rvRemindList, smartRefreshLayout, tvChooseNum,
                    tvChooseRemind, tvGotoRemindMore, tvRemindTitle);
        }
        // Reports the resource name, of the form package:id/entry, instead of the raw number, so
        // the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
