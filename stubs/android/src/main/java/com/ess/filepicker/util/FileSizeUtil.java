/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker.util;

import java.text.DecimalFormat;

/** Size text. */
public final class FileSizeUtil {
    private FileSizeUtil() {
    }

    /** A byte count as text with at most two decimals: "0B", "512B", "1.5KB", "2MB", "1.25GB". */
    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (fileSize <= 0) return "0B";
        if (fileSize < 1024) return fileSize + "B";
        if (fileSize < 1024L * 1024) return df.format(fileSize / 1024.0) + "KB";
        if (fileSize < 1024L * 1024 * 1024) return df.format(fileSize / (1024.0 * 1024)) + "MB";
        return df.format(fileSize / (1024.0 * 1024 * 1024)) + "GB";
    }
}
