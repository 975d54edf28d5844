/*
 * Holds direct references to the seven child views of a comment row: the avatar image, a nested
 * list and five text views, all found once when the binding is created. inflate creates the layout
 * and passes it to bind. bind searches each ID in turn and either builds the binding or throws,
 * naming the first absent view. The only state is the set of final view references, all belonging
 * to the tree whose root is the RelativeLayout returned by getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdapterCourseCommnetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageFilterView headImg;

    @NonNull
    public final NestedRecycleview rvDictionary;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommentUser;

    @NonNull
    public final TextView tvCommentUserJob;

    @NonNull
    public final TextView tvCommentUserName;

    @NonNull
    public final TextView tvLearnTime;

    private AdapterCourseCommnetBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageFilterView headImg,
            @NonNull NestedRecycleview rvDictionary,
            @NonNull TextView tvCommentContent,
            @NonNull TextView tvCommentUser,
            @NonNull TextView tvCommentUserJob,
            @NonNull TextView tvCommentUserName,
            @NonNull TextView tvLearnTime
    ) {
        this.rootView = rootView;
        this.headImg = headImg;
        this.rvDictionary = rvDictionary;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentUser = tvCommentUser;
        this.tvCommentUserJob = tvCommentUserJob;
        this.tvCommentUserName = tvCommentUserName;
        this.tvLearnTime = tvLearnTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCourseCommnetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent. The result is detached, and the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCourseCommnetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent here lets its LayoutParams be applied while attachment stays explicit
        // below. When attachToParent is true, a null parent makes addView fail.
        View root = inflater.inflate(R.layout.adapter_course_commnet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCourseCommnetBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so after a break it names exactly the view that
        // was missing. Once one lookup fails, views later in the order are never searched.
        missingId: {
            id = R.id.head_img;
            ImageFilterView headImg = (ImageFilterView) rootView.findViewById(id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.rv_dictionary;
            NestedRecycleview rvDictionary = (NestedRecycleview) rootView.findViewById(id);
            if (rvDictionary == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView tvCommentContent = (TextView) rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_user;
            TextView tvCommentUser = (TextView) rootView.findViewById(id);
            if (tvCommentUser == null) {
                break missingId;
            }

            id = R.id.tv_comment_user_job;
            TextView tvCommentUserJob = (TextView) rootView.findViewById(id);
            if (tvCommentUserJob == null) {
                break missingId;
            }

            id = R.id.tv_comment_user_name;
            TextView tvCommentUserName = (TextView) rootView.findViewById(id);
            if (tvCommentUserName == null) {
                break missingId;
            }

            id = R.id.tv_learn_time;
            TextView tvLearnTime = (TextView) rootView.findViewById(id);
            if (tvLearnTime == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new AdapterCourseCommnetBinding((RelativeLayout) rootView, headImg, rvDictionary,
                    tvCommentContent, tvCommentUser, tvCommentUserJob, tvCommentUserName, tvLearnTime);
        }
        // getResourceName gives the package-qualified entry name. A missing tv_learn_time
        // therefore shows up by name rather than as a bare integer in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
