/*
 * Finds the five required child views of the comment layout and holds them in final fields,
 * failing at once if any is absent. Both inflate methods build the view tree and pass it to bind.
 * bind checks each id in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

/**
 * A view binding class for the layout <code>activity_goto_comment.xml</code>.
 */
public final class ActivityGotoCommentBinding implements ViewBinding {

    /**
     * Root of the inflated tree; bind casts the view it is given to RelativeLayout, so a root of
     * any other type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText etCommentContent;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final NestedRecycleview rvDictionaryList;

    @NonNull
    public final TextView tvCommentSubmit;

    /**
     * Reached only from bind, after every lookup returned a non-null view.
     */
    private ActivityGotoCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull EditText etCommentContent, @NonNull RelativeLayout rlTitle,
            @NonNull NestedRecycleview rvDictionaryList, @NonNull TextView tvCommentSubmit) {
        this.rootView = rootView;
        this.back = back;
        this.etCommentContent = etCommentContent;
        this.rlTitle = rlTitle;
        this.rvDictionaryList = rvDictionaryList;
        this.tvCommentSubmit = tvCommentSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGotoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGotoCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and attaches by hand, so bind receives the layout's own root;
        // inflating with attach set to true would return the parent instead. Passing parent still
        // lets the root take layout params from it, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_goto_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGotoCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a failed lookup breaks out with id naming
        // exactly that view; the order decides which missing id is reported when several are
        // absent.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.et_comment_content;
            EditText etCommentContent = rootView.findViewById(id);
            if (etCommentContent == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_dictionary_list;
            NestedRecycleview rvDictionaryList = rootView.findViewById(id);
            if (rvDictionaryList == null) {
                break missingId;
            }

            id = R.id.tv_comment_submit;
            TextView tvCommentSubmit = rootView.findViewById(id);
            if (tvCommentSubmit == null) {
                break missingId;
            }

            return new ActivityGotoCommentBinding((RelativeLayout) rootView, back, etCommentContent,
                    rlTitle, rvDictionaryList, tvCommentSubmit);
        }
        // Converts the numeric id into its resource name, of the form package:id/entry, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
