/*
 * Binds the dialog_okr_score layout, whose root is a LinearLayoutCompat rather than a plain
 * LinearLayout. The layout holds an ImageFilterView, two LinearLayoutCompat containers, a
 * RecyclerView and six TextViews. Both inflate overloads produce the tree from that layout and
 * return through bind. bind resolves the ten IDs in a fixed order and stops at the first absent
 * one. It builds the binding only after every lookup has succeeded. getRoot returns the root typed
 * as LinearLayoutCompat.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogOkrScoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageFilterView ifvHeadImg;

    @NonNull
    public final LinearLayoutCompat llObjInfo;

    /**
     * The same R.id.ll_title constant is bound as a RelativeLayout in DialogOkrAlignedBinding; the
     * type only has to match the view that carries that ID in this layout.
     */
    @NonNull
    public final LinearLayoutCompat llTitle;

    @NonNull
    public final RecyclerView rvKrs;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvObjScore;

    @NonNull
    public final TextView tvObjTitle;

    @NonNull
    public final TextView tvUnitHint;

    /**
     * Private and called only from bind with views already checked, so each public field is
     * non-null for the life of the object.
     */
    private DialogOkrScoreBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull ImageFilterView ifvHeadImg,
                                  @NonNull LinearLayoutCompat llObjInfo,
                                  @NonNull LinearLayoutCompat llTitle,
                                  @NonNull RecyclerView rvKrs,
                                  @NonNull TextView tvCancel,
                                  @NonNull TextView tvDone,
                                  @NonNull TextView tvHint,
                                  @NonNull TextView tvObjScore,
                                  @NonNull TextView tvObjTitle,
                                  @NonNull TextView tvUnitHint) {
        this.rootView = rootView;
        this.ifvHeadImg = ifvHeadImg;
        this.llObjInfo = llObjInfo;
        this.llTitle = llTitle;
        this.rvKrs = rvKrs;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvHint = tvHint;
        this.tvObjScore = tvObjScore;
        this.tvObjTitle = tvObjTitle;
        this.tvUnitHint = tvUnitHint;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkrScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the parent may be null and the new root stays detached. With it
     * true, addView is called on the parent before bind runs.
     */
    @NonNull
    public static DialogOkrScoreBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_okr_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkrScoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Ten IDs are tried in order. If every view up to tv_hint is found but tv_obj_score is
        // missing, the break leaves id at R.id.tv_obj_score. tv_obj_title and tv_unit_hint are
        // skipped, and the message names tv_obj_score.
        missingId: {
            id = R.id.ifv_head_img;
            // The result is cast to ImageFilterView on assignment, so a view of another class at
            // ifv_head_img throws a ClassCastException instead of reaching the missing-view path.
            ImageFilterView ifvHeadImg = rootView.findViewById(id);
            if (ifvHeadImg == null) {
                break missingId;
            }

            id = R.id.ll_obj_info;
            LinearLayoutCompat llObjInfo = rootView.findViewById(id);
            if (llObjInfo == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayoutCompat llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rv_krs;
            RecyclerView rvKrs = rootView.findViewById(id);
            if (rvKrs == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_obj_score;
            TextView tvObjScore = rootView.findViewById(id);
            if (tvObjScore == null) {
                break missingId;
            }

            id = R.id.tv_obj_title;
            TextView tvObjTitle = rootView.findViewById(id);
            if (tvObjTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit_hint;
            TextView tvUnitHint = rootView.findViewById(id);
            if (tvUnitHint == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; a plain LinearLayout root would fail this
            // cast.
            return new DialogOkrScoreBinding((LinearLayoutCompat) rootView, ifvHeadImg, llObjInfo,
                    llTitle, rvKrs, tvCancel, tvDone, tvHint, tvObjScore, tvObjTitle, tvUnitHint);
        }
        // id holds the ID of the failed lookup, because each step assigns it before searching; the
        // resource name gives the readable entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
