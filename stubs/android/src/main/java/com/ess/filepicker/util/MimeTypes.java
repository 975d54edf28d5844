/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker.util;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** MIME types of file extensions (the system's table, then the common office types). */
public final class MimeTypes {
    private static final Map<String, String> COMMON = new HashMap<>();

    static {
        COMMON.put("doc", "application/msword");
        COMMON.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        COMMON.put("xls", "application/vnd.ms-excel");
        COMMON.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        COMMON.put("ppt", "application/vnd.ms-powerpoint");
        COMMON.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        COMMON.put("pdf", "application/pdf");
        COMMON.put("txt", "text/plain");
        COMMON.put("jpg", "image/jpeg");
        COMMON.put("jpeg", "image/jpeg");
        COMMON.put("png", "image/png");
        COMMON.put("gif", "image/gif");
        COMMON.put("mp4", "video/mp4");
        COMMON.put("zip", "application/zip");
    }

    private MimeTypes() {
    }

    public static String extension(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The MIME type of an extension, or null. */
    public static String ofExtension(String extension) {
        if (extension == null || extension.isEmpty()) return null;
        String ext = extension.toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : COMMON.get(ext);
    }
}
