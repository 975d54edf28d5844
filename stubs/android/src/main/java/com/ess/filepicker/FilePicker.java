/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Entry point: FilePicker.from(activity or fragment).chooseForMimeType()...start(). */
public final class FilePicker {
    private final Activity activity;
    private final Fragment fragment;

    private FilePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static FilePicker from(Fragment fragment) {
        return new FilePicker(fragment.getActivity(), fragment);
    }

    /** Pick files of the types given to setFileTypes. */
    public SelectCreator chooseForMimeType() {
        return new SelectCreator(activity, fragment);
    }
}
