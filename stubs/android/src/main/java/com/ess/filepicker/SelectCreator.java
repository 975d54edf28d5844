/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ess.filepicker.activity.SelectFileByScanActivity;
import com.ess.filepicker.util.Const;

import java.util.ArrayList;
import java.util.Arrays;

/** The options of one pick and its start. */
public final class SelectCreator {
    private final Activity activity;
    private final Fragment fragment;
    private int maxCount = 10;
    private final ArrayList<String> fileTypes = new ArrayList<>();
    private int requestCode;

    SelectCreator(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public SelectCreator setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Extensions (without dot) of the files that may be chosen. */
    public SelectCreator setFileTypes(String... fileTypes) {
        this.fileTypes.clear();
        this.fileTypes.addAll(Arrays.asList(fileTypes));
        return this;
    }

    public SelectCreator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Opens the picker; the files come back to onActivityResult under the request code. */
    public void start() {
        if (activity == null) return;
        Intent intent = new Intent(activity, SelectFileByScanActivity.class)
                .putExtra(Const.EXTRA_KEY_MAX_COUNT, maxCount)
                .putStringArrayListExtra(Const.EXTRA_KEY_FILE_TYPES, fileTypes);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
