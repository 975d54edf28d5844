package com.torromex.okrt.android.view.player.util;

import android.content.Context;

import java.io.File;

/** Where the player keeps its files. */
public class FileUtils {

    private FileUtils() {
    }

    /** The app's own files folder (external when there is one), ending with a separator. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
