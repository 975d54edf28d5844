/*
 * Builds round group avatars off the main thread and provides two small bitmap helpers.
 * displayAvatar keeps the first count URLs and records that list in PENDING as the view's latest
 * request. It then loads each URL through Glide on a pooled thread and merges the results with
 * combine into one 120-pixel circle. The circle is posted to the main thread and set only if the
 * view's latest request is still that list. cropBitmap keeps a top square, and bitmapToBase64
 * encodes a bitmap as JPEG.
 */
package com.torromex.okrt.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片处理工具
 */
public class BitmapUtil {

    /**
     * Side in pixels of each loaded avatar and of the combined image; combine derives all its cell
     * rectangles from it.
     */
    private static final int AVATAR_SIZE = 120;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Carries finished bitmaps back to the main thread, where the ImageView may be touched.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 每个 ImageView 最近一次请求的头像列表 */
    private static final Map<ImageView, List<String>> PENDING = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * 多人组合头像：取前 count(2 或 3) 个头像拼成一个圆形头像。
     * 2 人左右各半；3 人左半一张，右半上下各一张。
     */
    public static void displayAvatar(Context context, List<String> urls, int count, ImageView imageView) {
        // A null context or view returns without loading anything. The worker holds the
        // application context, not the one passed in.
        if (context == null || imageView == null) return;
        final Context appContext = context.getApplicationContext();
        final List<String> list = new ArrayList<>();
        if (urls != null) {
            // Copies at most count URLs. Null urls give an empty list, which still produces a
            // plain grey circle.
            for (int i = 0; i < urls.size() && list.size() < count; i++) {
                list.add(urls.get(i));
            }
        }
        // Each call stores a new list object, so the identity check on the main thread matches
        // only this call's request.
        PENDING.put(imageView, list);
        EXECUTOR.execute(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (String url : list) {
                Bitmap bitmap = null;
                try {
                    // get() blocks this worker thread until Glide delivers a center-cropped
                    // 120×120 bitmap or fails.
                    bitmap = Glide.with(appContext).asBitmap().load(url).centerCrop().submit(AVATAR_SIZE, AVATAR_SIZE).get();
                } catch (Exception e) {
                    OkrLogger.e(e.getMessage());
                }
                // A failed load adds null, so each bitmap keeps its URL's index and that cell is
                // left empty.
                bitmaps.add(bitmap);
            }
            Bitmap combined = combine(bitmaps);
            MAIN.post(() -> {
                // 列表复用时只显示最后一次请求的结果
                if (PENDING.get(imageView) == list) {
                    imageView.setImageBitmap(combined);
                }
            });
        });
    }

    private static Bitmap combine(List<Bitmap> bitmaps) {
        int size = AVATAR_SIZE;
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#E3E7F1"));
        // This grey circle shows through in empty cells and in cells whose load failed.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        int gap = 2;
        List<RectF> cells = new ArrayList<>();
        // Up to two bitmaps use two half-width columns, and three or more split the right column.
        // With size 120 and gap 2, the columns span 0–59 and 61–120, and the right halves span
        // 0–59 and 61–120 in height.
        if (bitmaps.size() <= 2) {
            cells.add(new RectF(0, 0, size / 2f - gap / 2f, size));
            cells.add(new RectF(size / 2f + gap / 2f, 0, size, size));
        } else {
            cells.add(new RectF(0, 0, size / 2f - gap / 2f, size));
            cells.add(new RectF(size / 2f + gap / 2f, 0, size, size / 2f - gap / 2f));
            cells.add(new RectF(size / 2f + gap / 2f, size / 2f + gap / 2f, size, size));
        }
        // Cells are drawn on a separate square, which then fills the circle as a shader, so
        // everything outside the circle is cut off.
        Bitmap content = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(content);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Bitmaps beyond the number of cells are ignored.
        for (int i = 0; i < bitmaps.size() && i < cells.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap == null) continue;
            RectF cell = cells.get(i);
            contentCanvas.drawBitmap(bitmap, centerCropSrc(bitmap, cell), cell, bitmapPaint);
        }
        // 裁成圆形
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setShader(new android.graphics.BitmapShader(content, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circlePaint);
        return result;
    }

    private static Rect centerCropSrc(Bitmap bitmap, RectF dst) {
        // Picks a centered source region with the cell's aspect ratio. A 120×120 bitmap drawn into
        // a 59×120 cell has the wider ratio, so a middle strip about 59 pixels wide is kept at
        // full height.
        float dstRatio = dst.width() / dst.height();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if ((float) w / h > dstRatio) {
            int cw = (int) (h * dstRatio);
            int left = (w - cw) / 2;
            return new Rect(left, 0, left + cw, h);
        } else {
            int ch = (int) (w / dstRatio);
            int top = (h - ch) / 2;
            return new Rect(0, top, w, top + ch);
        }
    }

    /**
     * 从顶部截取宽高相等的部分作为封面；高度不足宽度时保持原图
     */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // An image no taller than it is wide is returned as the same object. Otherwise the top w×w
        // square is kept, so 100×300 becomes its top 100×100.
        if (h <= w) return bitmap;
        return Bitmap.createBitmap(bitmap, 0, 0, w, w);
    }

    /**
     * 图片转 Base64 字符串(JPEG)
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is used, and NO_WRAP yields a single line with no line breaks; JPEG drops
        // any transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
