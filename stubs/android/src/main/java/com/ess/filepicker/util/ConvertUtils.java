/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker.util;

import java.text.DecimalFormat;

/** Size text. */
public final class ConvertUtils {
    private ConvertUtils() {
    }

    /** A byte count as text: "512B", "1.50KB", "2.00MB", "1.25GB". */
    public static String toFileSizeString(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileSize < 1024) return fileSize + "B";
        if (fileSize < 1024L * 1024) return df.format(fileSize / 1024.0) + "KB";
        if (fileSize < 1024L * 1024 * 1024) return df.format(fileSize / (1024.0 * 1024)) + "MB";
        return df.format(fileSize / (1024.0 * 1024 * 1024)) + "GB";
    }
}
