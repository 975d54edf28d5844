package com.torromex.okrt.android.util;

import android.content.Context;
import android.content.Intent;

/**
 * 相册等返回结果中的图片路径
 */
public class UriUtils {

    public static String getImagePath(Context context, Intent data) {
        if (data == null || data.getData() == null) return null;
        return GetImagePath.getPath(context, data.getData());
    }
}
