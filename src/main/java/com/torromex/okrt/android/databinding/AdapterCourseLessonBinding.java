/*
 * Binds the views of a lesson row: two images, five text views and the lesson-info layout, held in
 * final fields for the row's adapter to fill. inflate creates the layout and passes it to bind,
 * which looks up each child by ID. The lesson-info layout is the one exception: it is not looked
 * up but taken from the root itself, so llLessonInfo and getRoot return the same LinearLayout. Any
 * missing child makes bind throw with the name of that view's ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterCourseLessonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLessonOpen;

    @NonNull
    public final ImageView ivLock;

    /**
     * Same object as rootView. Changes made through llLessonInfo, such as visibility or a click
     * listener, apply to the whole row.
     */
    @NonNull
    public final LinearLayout llLessonInfo;

    @NonNull
    public final TextView tvLessonActivate;

    @NonNull
    public final TextView tvLessonDescription;

    @NonNull
    public final TextView tvLessonFree;

    @NonNull
    public final TextView tvLessonTime;

    @NonNull
    public final TextView tvLessonTitle;

    private AdapterCourseLessonBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivLessonOpen,
            @NonNull ImageView ivLock,
            @NonNull LinearLayout llLessonInfo,
            @NonNull TextView tvLessonActivate,
            @NonNull TextView tvLessonDescription,
            @NonNull TextView tvLessonFree,
            @NonNull TextView tvLessonTime,
            @NonNull TextView tvLessonTitle
    ) {
        this.rootView = rootView;
        this.ivLessonOpen = ivLessonOpen;
        this.ivLock = ivLock;
        this.llLessonInfo = llLessonInfo;
        this.tvLessonActivate = tvLessonActivate;
        this.tvLessonDescription = tvLessonDescription;
        this.tvLessonFree = tvLessonFree;
        this.tvLessonTime = tvLessonTime;
        this.tvLessonTitle = tvLessonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCourseLessonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root carries no parent layout params until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCourseLessonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only for layout params at this point. addView below needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_course_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCourseLessonBinding bind(@NonNull View rootView) {
        int id;
        // The block is left early at the first failed lookup, and id then still holds that
        // lookup's ID for the error message below. Between the lookups, the root is cast to
        // LinearLayout with no ID check, so a root of another type throws ClassCastException
        // instead of the missing-view error.
        missingId: {
            id = R.id.iv_lesson_open;
            ImageView ivLessonOpen = (ImageView) rootView.findViewById(id);
            if (ivLessonOpen == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = (ImageView) rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            // The lesson info layout is the root view itself
            LinearLayout llLessonInfo = (LinearLayout) rootView;

            id = R.id.tv_lesson_activate;
            TextView tvLessonActivate = (TextView) rootView.findViewById(id);
            if (tvLessonActivate == null) {
                break missingId;
            }

            id = R.id.tv_lesson_description;
            TextView tvLessonDescription = (TextView) rootView.findViewById(id);
            if (tvLessonDescription == null) {
                break missingId;
            }

            id = R.id.tv_lesson_free;
            TextView tvLessonFree = (TextView) rootView.findViewById(id);
            if (tvLessonFree == null) {
                break missingId;
            }

            id = R.id.tv_lesson_time;
            TextView tvLessonTime = (TextView) rootView.findViewById(id);
            if (tvLessonTime == null) {
                break missingId;
            }

            id = R.id.tv_lesson_title;
            TextView tvLessonTitle = (TextView) rootView.findViewById(id);
            if (tvLessonTitle == null) {
                break missingId;
            }

            // Reached once all five text views were found. rootView is passed twice: once as the
            // root and once as llLessonInfo through the local cast above.
            return new AdapterCourseLessonBinding((LinearLayout) rootView, ivLessonOpen, ivLock,
                    llLessonInfo, tvLessonActivate, tvLessonDescription, tvLessonFree, tvLessonTime,
                    tvLessonTitle);
        }
        // Only reached through a break, so id always names a view for which findViewById returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
