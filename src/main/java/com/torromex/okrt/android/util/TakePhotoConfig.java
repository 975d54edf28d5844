/*
 * Holds photo request codes, a 150 by 150 size and storage paths. It builds picture paths under
 * the public Pictures directory, in a folder named after the app label, and falls back to
 * CameraSDK when the label is null or empty.
 */
package com.torromex.okrt.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class TakePhotoConfig {

    public static final int PHOTOZOOM = 0;
    public static final int IMAGE_COMPLETE = 2;
    public static final int PHOTOTAKE = 6;

    public static int width = 150; // 宽
    public static int height = 150; // 高

    /**
     * These paths are resolved once, when the class is initialised, from the external storage
     * root.
     */
    public static String photoSavePath = Environment.getExternalStorageDirectory() + "/jinred/"; // 图片保存路径
    public static String pdfSavePath = Environment.getExternalStorageDirectory() + "/jinred/PDF/"; // PDF保存路径

    /**
     * Computed once at class initialisation, so it keeps the same name until it is reassigned.
     */
    public static String photoSaveName = String.valueOf(System.currentTimeMillis()) + ".png";


    /**
     * 在公共图片目录下以应用名为文件夹生成照片保存路径
     */
    public static String getCamerasdk(Context context){
        String appName = getApplicationName(context);
        if (appName==null ||appName.equals("")) {
            appName = "CameraSDK";
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        //使用毫秒值给照片起名字
        String fileName = System.currentTimeMillis() + ".png";

        String finalFileName = appName + "/" + fileName;
        File imageFile = new File(dir, finalFileName);
        // Creates the app folder if needed but not the file itself. Each call names the file after
        // the current millisecond.
        imageFile.getParentFile().mkdirs();
        String path = imageFile.getPath();
        return path;
    }


    /**
     * 公共图片目录下以应用名命名的文件夹路径
     */
    public static String getPICTURES(Context context){
        String appName = getApplicationName(context);
        if (appName==null ||appName.equals("")) {
            appName = "CameraSDK";
        }
        // Returns the folder path without creating the folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
        String path = dir.getPath();
        return path;
    }

    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext()
                    .getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        // The label is taken from the application info found for this context's package name.
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

}
