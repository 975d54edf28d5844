/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker.util;

/** Intent keys. */
public final class Const {
    private Const() {
    }

    /** The ArrayList of EssFile in the result intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_KEY_MAX_COUNT = "extra_key_max_count";
    public static final String EXTRA_KEY_FILE_TYPES = "extra_key_file_types";
}
