/*
 * Connects the add-target screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_add_target and passes its root to bind, which looks up twenty-nine child views
 * by id and keeps them, with the root, in one immutable object. The constructor is private, so
 * instances come only from bind, and bind throws a NullPointerException naming the first absent id
 * rather than building a partial object. Each field's declared type must match the view found
 * under its id, including the app's own NestedRecycleview and NoTouchRecyclerView and library
 * widgets such as SwipeRecyclerView and TextInputLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.NoTouchRecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 添加目标布局.
 */
public final class ActivityAddTargetBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts its argument to ConstraintLayout, so binding a view
     * of any other class fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addKr;

    @NonNull
    public final TextView addTargetNext;

    /**
     * findViewById returns whatever view carries align_head_img, so the layout must declare an
     * ImageFilterView there for the assignment in bind to succeed.
     */
    @NonNull
    public final ImageFilterView alignHeadImg;

    @NonNull
    public final TextView alignOkrContent;

    @NonNull
    public final ImageView alignOkrContentBg;

    @NonNull
    public final NestedRecycleview alignedRecycle;

    @NonNull
    public final ImageView black;

    /**
     * Found by id under the root, unlike rootView, which is bind's argument itself.
     */
    @NonNull
    public final ConstraintLayout clAligned;

    @NonNull
    public final SwipeRecyclerView krList;

    @NonNull
    public final LinearLayout llAlign;

    @NonNull
    public final LinearLayoutCompat llBottomBar;

    @NonNull
    public final LinearLayoutCompat llEtTitle;

    @NonNull
    public final LinearLayoutCompat llModifyConfident;

    @NonNull
    public final LinearLayoutCompat llModifyType;

    /**
     * Named with an ll prefix but typed RelativeLayout. The type, not the name, decides what the
     * layout must hold under ll_title.
     */
    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final EditText okrContent;

    @NonNull
    public final ImageView okrDetailsItemLine2;

    @NonNull
    public final LinearLayoutCompat okrGotoSelect;

    @NonNull
    public final ImageView okrShow;

    /**
     * Likewise typed FrameLayout despite the rl prefix.
     */
    @NonNull
    public final FrameLayout rlAlign;

    @NonNull
    public final NoTouchRecyclerView rvAlignInfo;

    @NonNull
    public final ImageView showAllAlign;

    /**
     * Its id is camel case, textInputLayout, unlike the snake_case ids used for the other views.
     */
    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView tvApproveInfo;

    @NonNull
    public final TextView tvConfident;

    @NonNull
    public final TextView tvModifyPermission;

    @NonNull
    public final TextView tvOkrType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private ActivityAddTargetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addKr,
            @NonNull TextView addTargetNext, @NonNull ImageFilterView alignHeadImg,
            @NonNull TextView alignOkrContent, @NonNull ImageView alignOkrContentBg,
            @NonNull NestedRecycleview alignedRecycle, @NonNull ImageView black,
            @NonNull ConstraintLayout clAligned, @NonNull SwipeRecyclerView krList,
            @NonNull LinearLayout llAlign, @NonNull LinearLayoutCompat llBottomBar,
            @NonNull LinearLayoutCompat llEtTitle, @NonNull LinearLayoutCompat llModifyConfident,
            @NonNull LinearLayoutCompat llModifyType, @NonNull RelativeLayout llTitle,
            @NonNull EditText okrContent, @NonNull ImageView okrDetailsItemLine2,
            @NonNull LinearLayoutCompat okrGotoSelect, @NonNull ImageView okrShow,
            @NonNull FrameLayout rlAlign, @NonNull NoTouchRecyclerView rvAlignInfo,
            @NonNull ImageView showAllAlign, @NonNull TextInputLayout textInputLayout,
            @NonNull TextView tvApproveInfo, @NonNull TextView tvConfident,
            @NonNull TextView tvModifyPermission, @NonNull TextView tvOkrType,
            @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.addKr = addKr;
        this.addTargetNext = addTargetNext;
        this.alignHeadImg = alignHeadImg;
        this.alignOkrContent = alignOkrContent;
        this.alignOkrContentBg = alignOkrContentBg;
        this.alignedRecycle = alignedRecycle;
        this.black = black;
        this.clAligned = clAligned;
        this.krList = krList;
        this.llAlign = llAlign;
        this.llBottomBar = llBottomBar;
        this.llEtTitle = llEtTitle;
        this.llModifyConfident = llModifyConfident;
        this.llModifyType = llModifyType;
        this.llTitle = llTitle;
        this.okrContent = okrContent;
        this.okrDetailsItemLine2 = okrDetailsItemLine2;
        this.okrGotoSelect = okrGotoSelect;
        this.okrShow = okrShow;
        this.rlAlign = rlAlign;
        this.rvAlignInfo = rvAlignInfo;
        this.showAllAlign = showAllAlign;
        this.textInputLayout = textInputLayout;
        this.tvApproveInfo = tvApproveInfo;
        this.tvConfident = tvConfident;
        this.tvModifyPermission = tvModifyPermission;
        this.tvOkrType = tvOkrType;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout rather than View, so callers get the narrower type without
        // casting.
        return rootView;
    }

    @NonNull
    public static ActivityAddTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached, without container layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater only uses parent to create layout params.
        // The explicit addView below does the attaching, which means attachToParent true with a
        // null parent throws at that call.
        View root = inflater.inflate(R.layout.activity_add_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already a child
        // of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddTargetBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        // There are twenty-nine lookups, one per field, in field order, and the first null breaks
        // out. For example, if both ll_title and tv_type are absent, the message names ll_title.
        missingId: {
            id = R.id.add_kr;
            TextView addKr = rootView.findViewById(id);
            if (addKr == null) {
                break missingId;
            }

            id = R.id.add_target_next;
            TextView addTargetNext = rootView.findViewById(id);
            if (addTargetNext == null) {
                break missingId;
            }

            id = R.id.align_head_img;
            ImageFilterView alignHeadImg = rootView.findViewById(id);
            if (alignHeadImg == null) {
                break missingId;
            }

            id = R.id.align_okr_content;
            TextView alignOkrContent = rootView.findViewById(id);
            if (alignOkrContent == null) {
                break missingId;
            }

            id = R.id.align_okr_content_bg;
            ImageView alignOkrContentBg = rootView.findViewById(id);
            if (alignOkrContentBg == null) {
                break missingId;
            }

            id = R.id.aligned_recycle;
            // NestedRecycleview is the app's own class, so the view under aligned_recycle must be
            // that class or a subclass for the assignment to succeed.
            NestedRecycleview alignedRecycle = rootView.findViewById(id);
            if (alignedRecycle == null) {
                break missingId;
            }

            id = R.id.black;
            ImageView black = rootView.findViewById(id);
            if (black == null) {
                break missingId;
            }

            id = R.id.cl_aligned;
            ConstraintLayout clAligned = rootView.findViewById(id);
            if (clAligned == null) {
                break missingId;
            }

            id = R.id.kr_list;
            // Same type rule for the SwipeRecyclerView under kr_list.
            SwipeRecyclerView krList = rootView.findViewById(id);
            if (krList == null) {
                break missingId;
            }

            id = R.id.ll_align;
            LinearLayout llAlign = rootView.findViewById(id);
            if (llAlign == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayoutCompat llBottomBar = rootView.findViewById(id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.ll_et_title;
            LinearLayoutCompat llEtTitle = rootView.findViewById(id);
            if (llEtTitle == null) {
                break missingId;
            }

            id = R.id.ll_modify_confident;
            LinearLayoutCompat llModifyConfident = rootView.findViewById(id);
            if (llModifyConfident == null) {
                break missingId;
            }

            id = R.id.ll_modify_type;
            LinearLayoutCompat llModifyType = rootView.findViewById(id);
            if (llModifyType == null) {
                break missingId;
            }

            id = R.id.ll_title;
            RelativeLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.okr_content;
            EditText okrContent = rootView.findViewById(id);
            if (okrContent == null) {
                break missingId;
            }

            id = R.id.okr_details_item_line2;
            ImageView okrDetailsItemLine2 = rootView.findViewById(id);
            if (okrDetailsItemLine2 == null) {
                break missingId;
            }

            id = R.id.okr_goto_select;
            LinearLayoutCompat okrGotoSelect = rootView.findViewById(id);
            if (okrGotoSelect == null) {
                break missingId;
            }

            id = R.id.okr_show;
            ImageView okrShow = rootView.findViewById(id);
            if (okrShow == null) {
                break missingId;
            }

            id = R.id.rl_align;
            FrameLayout rlAlign = rootView.findViewById(id);
            if (rlAlign == null) {
                break missingId;
            }

            id = R.id.rv_align_info;
            // Same type rule for NoTouchRecyclerView under rv_align_info.
            NoTouchRecyclerView rvAlignInfo = rootView.findViewById(id);
            if (rvAlignInfo == null) {
                break missingId;
            }

            id = R.id.show_all_align;
            ImageView showAllAlign = rootView.findViewById(id);
            if (showAllAlign == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            // Same type rule for the Material TextInputLayout.
            TextInputLayout textInputLayout = rootView.findViewById(id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.tv_approve_info;
            TextView tvApproveInfo = rootView.findViewById(id);
            if (tvApproveInfo == null) {
                break missingId;
            }

            id = R.id.tv_confident;
            TextView tvConfident = rootView.findViewById(id);
            if (tvConfident == null) {
                break missingId;
            }

            id = R.id.tv_modify_permission;
            TextView tvModifyPermission = rootView.findViewById(id);
            if (tvModifyPermission == null) {
                break missingId;
            }

            id = R.id.tv_okr_type;
            TextView tvOkrType = rootView.findViewById(id);
            if (tvOkrType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            // Last check; passing it means every lookup above succeeded.
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Every local here is non-null. Argument order must follow the constructor's parameter
            // list, since many share the types TextView, ImageView and LinearLayoutCompat, and a
            // swap would still compile.
            return new ActivityAddTargetBinding((ConstraintLayout) rootView, addKr, addTargetNext,
                    alignHeadImg, alignOkrContent, alignOkrContentBg, alignedRecycle, black,
                    clAligned, krList, llAlign, llBottomBar, llEtTitle, llModifyConfident,
                    llModifyType, llTitle, okrContent, okrDetailsItemLine2, okrGotoSelect, okrShow,
                    rlAlign, rvAlignInfo, showAllAlign, textInputLayout, tvApproveInfo,
                    tvConfident, tvModifyPermission, tvOkrType, tvTitle, tvType);
        }
        // id still holds the failing lookup's value, because each step assigns it before
        // searching. getResourceName expands it to the package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null makes a layout that is out of step with this
        // class fail at bind time, not later on field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
