/*
 * Static helpers that load images into ImageViews through Glide, from URLs, resource ids or local
 * files. Most entry points first return when the context is null or its Activity is destroyed (or
 * finishing, depending on SDK level). They then build a Glide request and target the view. Two
 * RequestOptions objects are created on first use and then shared by every call: one keeps only
 * the source data in the disk cache, and one bypasses both caches. Variants add shape transforms,
 * listeners that toggle progress bars or swap GIF and still views, a single GIF play, and a sizing
 * pass that resizes the view to match the bitmap's aspect ratio.
 */
package com.torromex.okrt.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.BaseActivity;

import java.io.File;

/**
 * Holds only static methods; the private constructor keeps it from being instantiated.
 */
public class BitmapManager {
    private static final String LOCALDIR = "/storage/";
    /**
     * Built on the first call to getOptions and reused by every later call; it is never reset.
     */
    private static RequestOptions options;
    private static RequestOptions noCacheOptions;

    private BitmapManager() {
    }

    /**
     * Returns the shared options for loads that must always refetch, creating them on the first
     * call; like getOptions, it skips transformation and runs at HIGH priority.
     */
    public static RequestOptions getNoCacheOptions() {
        if (noCacheOptions == null) {
            // Neither the memory nor the disk cache is read or written, so every load fetches
            // from the source; onlyRetrieveFromCache(false) allows that.
            noCacheOptions = new RequestOptions()
                    .dontTransform()
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .onlyRetrieveFromCache(false);
        }
        return noCacheOptions;
    }

    /**
     * Returns the shared default options, creating them on the first call with no transformation
     * and HIGH priority.
     */
    public static RequestOptions getOptions() {
        if (options == null) {
            options = new RequestOptions()
                    .dontTransform()
                    .priority(Priority.HIGH)
                    // 仅仅只缓存原来的全分辨率的图像
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        return options;
    }

    /**
     * Loads a URL with the shared default options. The guard below casts the context to Activity,
     * so callers must pass an Activity: any other Context would throw ClassCastException instead
     * of returning.
     */
    public static void loadPic(Context context, String url, ImageView img) {

        if (context == null) {
            return;
        }

        // On SDK levels above 17 the check uses isDestroyed; on 17 and below it falls back to
        // isFinishing, so a finishing Activity is still loaded into on newer devices.
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        // The URL is trimmed before loading, so surrounding whitespace does not change the request
        // or its cache key.
        if (!TextUtil.isEmpty(url)) {
            Glide.with(context)
                    .load(url.trim())
                    .apply(getOptions())
                    .into(img);
        } else {
            // Even without a URL, a request is still sent to the view, which makes Glide cancel
            // any earlier request on it; a recycled view therefore does not receive an older image
            // afterwards.
            Glide.with(context)
                    .load("")
                    .apply(getOptions())
                    .into(img);
        }
    }

    /**
     * Rounds the corners with a fixed radius of 200 pixels, passed without dp conversion, and
     * builds new options on every call instead of using the shared ones.
     */
    public static void loadRoundedPic(Context context, String url, ImageView img) {
        if (context == null) {
            return;
        }

        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        // dontTransform clears any transformations, so it must come before transform; in the other
        // order, the rounding would be removed again.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .transform(new RoundedCorners(200))
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.DATA);


        if (!TextUtil.isEmpty(url)) {
            Glide.with(context)
                    .load(url.trim())
                    .apply(options)
                    .into(img);
        } else {
            Glide.with(context)
                    .load("")
                    .apply(options)
                    .into(img);
        }
    }


    /**
     * Crops the image into a circle. Unlike loadPic, the URL is not trimmed, and the URL branch
     * uses bitmapTransform options instead of the shared defaults.
     */
    public static void loadCircleImage(Context context, String url, ImageView img) {

        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        //来自内存充分缓存    采用默认策略
        //采用 网络-硬盘-内存 （使用硬盘之前先判断内存）
        if (!TextUtil.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(img);
        } else {
            // With no URL, the shared options apply and no circle crop is requested.
            Glide.with(context)
                    .load("")
                    .apply(getOptions())
                    .into(img);
        }
    }

    /**
     * Loads with centre-crop plus rounded corners whose radius radu first passes through
     * UtileUse.dip2px.
     */
    public static void loadRadiusImage(Context context, String url, ImageView img, int radu) {
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        //来自内存充分缓存    采用默认策略
        //采用 网络-硬盘-内存 （使用硬盘之前先判断内存）
        if (!TextUtil.isEmpty(url)) {
            // CenterCrop runs first so the bitmap already matches the view's shape; the rounding
            // then cuts the corners of that cropped bitmap. Rounding first would let the crop trim
            // the rounded edges away.
            Glide.with(context).load(url)
                    .transform(new CenterCrop(), new RoundedCorners(UtileUse.dip2px(radu)))
                    .into(img);
        } else {
            Glide.with(context)
                    .load("")
                    .apply(getOptions())
                    .into(img);
        }
    }

    /**
     * Loads a drawable resource id with the shared default options.
     */
    public static void loadPic(Context context, int resId, ImageView img) {

        if (context == null) {
            return;
        }

        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        Glide.with(context)
                .load(resId)
                .apply(getOptions())
                .into(img);
    }

    /**
     * Fetches a non-empty URL with no memory or disk cache, so repeated calls pull fresh data each
     * time; an empty URL falls back to the shared caching options.
     */
    public static void loadNocachePic(Context context, String url, ImageView img) {

        if (context == null) {
            return;
        }

        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        if (UtileUse.notEmpty(url)) {
            Glide.with(context)
                    .load(url.trim())
                    .apply(getNoCacheOptions())
                    .into(img);
        } else {
            Glide.with(context)
                    .load("")
                    .apply(getOptions())
                    .into(img);
        }
    }


    /**
     * Loads with the caller's options. The caller's options apply only when a URL is present; the
     * empty case uses the shared defaults.
     */
    public static void loadPic(Context context, String url, ImageView img, RequestOptions otp) {

        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        // Puts the loading drawable into the view before the request is sent, so the view stops
        // showing whatever it held before.
        img.setImageResource(R.drawable.common_image_loading);
        if (UtileUse.notEmpty(url)) {
            Glide.with(context)
                    .load(url.trim())
                    .apply(otp)
                    .into(img);
        } else {
            Glide.with(context)
                    .load("")
                    .apply(getOptions())
                    .into(img);
        }
    }


    /***
     * 用于列表加载用户的图像，使用传入的请求选项
     */
    public static void loadListPic(Context context, String url, ImageView img, RequestOptions otp) {

        // Unlike the variant above, this one applies the caller's options in both branches, so any
        // placeholder or error drawable in otp also shows for an empty URL.
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        // Uses android.text.TextUtils here, which treats null and a zero-length string as empty; a
        // URL of only spaces passes this test and is trimmed to an empty string.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(otp).into(img);
        } else {
            Glide.with(context).load("").apply(otp).into(img);
        }
    }

    /**
     * Same as the previous method, but always with the shared default options.
     */
    public static void loadListPic(Context context, String url, ImageView img) {
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(getOptions()).into(img);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(img);
        }
    }

    /**
     * 通过Glide加载一个Bitmap,一般用于在列表下载图像使用
     */
    public static void loadListBitmapPic(Context context, String url, final ImageView img) {

        // Loads the URL untrimmed as a Bitmap.
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed())
                || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            // asBitmap decodes a GIF URL to a still first frame instead of an animation.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide's normal failure handling run on the
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The listener puts the bitmap on the view itself, and returning false
                            // lets the view target set it as well.
                            img.setImageBitmap(resource);
                            return false;
                        }
                    })
                    .into(img);

        } else {
            Glide.with(context).load("").apply(getOptions()).into(img);
        }
    }


    /**
     * Loads the URL as a Bitmap into a SimpleTarget, which is not bound to imageView. When the
     * bitmap arrives, the view's layout params are resized from the bitmap's aspect ratio, with
     * mMinSize and mMaxSize bounding the chosen side.
     */
    public static void loadIntoUseFitWidth(Context context, String url, final ImageView imageView, int mMaxSize, int mMinSize) {
        if (context == null) {
            return;
        }
        // Here the check is isFinishing on every SDK level, plus isDestroyed from level 17 up.
        if (((Activity) context).isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed())) {
            return;
        }

        Glide.with(context)
                .asBitmap()
                .load(url)
                 .apply(getOptions())
                 .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        if (imageView == null) {
                            return;
                        }
                        // The view must already have layout params, because their fields are
                        // written directly below.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();

                        int maxHeight = mMaxSize;
                        int minHeight = mMinSize;
                        int realHeight = resource.getHeight();
                        int realWidth = resource.getWidth();
                        // The ratio of width to height picks the branch. For example, a 600x900
                        // bitmap gives 0.667, which falls in the first branch.
                        float wanhFactor = (float) realWidth / realHeight;
                        // With min 200 and max 800, height 900 exceeds 800, so height becomes 800
                        // and width becomes round(800 * 0.667) = 533. A ratio of exactly 1 lands
                        // here because this branch is tested first.
                        if (wanhFactor <= 1 && wanhFactor >= 0.5) { //长图,0.5<=w/h<=1
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (realHeight < minHeight)  //高度过小，调整ImageView的高度，宽度用比例转换
                            {
                                params.height = minHeight;
                                params.width = Math.round(params.height * wanhFactor);
                            } else if (realHeight > maxHeight)  //高度过大，调整ImageView的高度，宽度用比例转换
                            {
                                params.height = maxHeight;
                                params.width = Math.round(params.height * wanhFactor);
                            } else //高度适中，根据高度直接进行自适应
                            {
                                params.height = realHeight;
                                params.width = Math.round(params.height * wanhFactor);
                            }
                        } else if (wanhFactor >= 1 && wanhFactor <= 1.8) //宽图,1<=w/h<=1.8
                        {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (realWidth < minHeight) //计算出的宽度会小于最小的宽度，调整ImageView的宽度，高度用比例转换
                            {
                                params.width = minHeight;
                                params.height = Math.round(params.width / wanhFactor);
                            } else if (realWidth > maxHeight)   //计算出的宽度大于最大宽度，调整ImageView的宽度，高度用比例转换
                            {
                                params.width = maxHeight;
                                params.height = Math.round(params.width / wanhFactor);
                            } else  //计算出的宽度适中，根据计算出的宽度自适应
                            {
                                params.width = realWidth;
                                params.height = Math.round(params.width / wanhFactor);
                            }
                        } else if (wanhFactor < 0.5)   //超长图,w/h < 0.5
                        {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (realHeight < minHeight) {
                                params.height = minHeight;
                            } else if (realHeight > maxHeight) {
                                params.height = maxHeight;
                            } else {
                                params.height = realHeight;
                            }
                            // The width is half the clamped height, whatever the real ratio.
                            params.width = (int) Math.round(params.height / 2d);
                        } else if (wanhFactor > 1.8) //超宽图,w/h>1.8
                        {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (realWidth < minHeight) {
                                params.width = minHeight;
                            } else if (realWidth > maxHeight) {
                                params.width = maxHeight;
                            } else {
                                params.width = realWidth;
                            }
                            params.height = (int) Math.round(params.width / 2d);
                        }
                        // Setting the params asks the view to lay out again at the computed size
                        // before the bitmap is set a second time.
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Same load as the three-argument loadListPic, but with this method's isFinishing and
     * isDestroyed guard.
     */
    public static void loadImage(Context context, String url, ImageView img) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed())) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url.trim()).apply(getOptions()).into(img);
        } else {
            Glide.with(context).load("").apply(getOptions()).into(img);
        }
    }

    /**
     * Rounds only the chosen corners, takes its Context from the view and skips the lifecycle
     * check. The URL must be non-null because it is trimmed.
     */
    public static void loadImageForRadius(String url, ImageView imageView, int dp, boolean... corners) {
        Context mContext = imageView.getContext();
        RoundedCornersTransform tf = new RoundedCornersTransform(mContext, UtileUse.dip2px(dp));
        // Up to four corner flags are copied in order, and missing ones stay false. For example,
        // passing (true, true) sets the first two flags and leaves the last two off; any flags
        // beyond four are ignored.
        boolean[] array = new boolean[]{false, false, false, false};
        int minLen = corners.length <= 4 ? corners.length : 4;
        for (int i = 0; i < minLen; i++) {
            array[i] = corners[i];
        }
        tf.setNeedCorner(array[0], array[1], array[2], array[3]);
        // 复制共享的选项，避免圆角变换影响其他加载
        RequestOptions options = getOptions().clone()
                .transform(new CenterCrop(), tf);
        // CenterCrop runs before the corner transform, so the corners are cut on the
        // already-cropped bitmap.
        Glide.with(mContext)
                .load(url.trim())
                .apply(options)
                .into(imageView);

    }

    /**
     * Uses resid as both placeholder and error drawable, so the view shows it while loading, on
     * failure and for an empty URL. There is no Activity lifecycle check, and a null context does
     * nothing.
     */
    public static void loadImage(Context context, String url, ImageView img, int resid) {

        RequestOptions options = new RequestOptions()
                .placeholder(resid)
                .error(resid)
                .dontTransform()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        if (!TextUtils.isEmpty(url) && context != null) {
            Glide.with(context).load(url.trim()).apply(options).into(img);
        } else if (context != null) {
            Glide.with(context).load("").apply(options).into(img);
        }
    }


    /**
     * The int argument is a drawable resource id; the options are built before the null check.
     */
    public static void loadImage(Context context, int url, ImageView img) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(img);
    }

    /**
     * Wraps a local file path, which must be non-null, in a file Uri and loads it with Glide's
     * default options.
     */
    public static void loadMediaPic(Context context, String path, ImageView imageView) {
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        Uri uri = Uri.fromFile(new File(path));
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * 加载图片，完成后隐藏进度条
     */
    public static void loadPic(String url, ImageView img, ProgressBar pb, Context context) {

        // With an empty URL, nothing is loaded and the progress bar is left as it was.
        if (context == null) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            // The lifecycle check runs only once a URL is present.
            if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
                return;
            }

            // The progress bar must be non-null because the listeners use it without a check.
            Glide.with(context)
                    .load(url.trim())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The progress bar is hidden on failure too, so it never spins
                            // forever.
                            pb.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            // The image is made visible only on success, so callers can keep it
                            // hidden until the image is ready.
                            img.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(img);
        }
    }

    /**
     * 加载大图
     */
    public static void loadZoomPic(String url, final ImageView img, final ImageView iv_gif_img, final ProgressBar pb, BaseActivity context) {

        if (context == null) {
            return;
        }

        // With an empty URL, this method shows nothing and leaves the progress bar untouched.
        if (!TextUtils.isEmpty(url)) {
            if ((Build.VERSION.SDK_INT > 17 && context.isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && context.isFinishing())) {
                return;
            }

            // The progress bar is optional here; every use is null-checked.
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }

            // fitCenter scales the whole image to fit inside the view without cropping.
            RequestOptions options = new RequestOptions()
                    .fitCenter();

            Glide.with(context)
                    .load(url.trim())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (pb != null) {
                                pb.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (pb != null) {
                                pb.setVisibility(View.GONE);
                            }
                            // An animated result goes to iv_gif_img, which must be non-null, while
                            // img is hidden. A still image goes to img and the GIF view is hidden.
                            // Returning false also lets Glide set the drawable on img.
                            if (resource instanceof GifDrawable) {
                                iv_gif_img.setVisibility(View.VISIBLE);
                                img.setVisibility(View.GONE);
                                iv_gif_img.setImageDrawable(resource);
                            } else {
                                iv_gif_img.setVisibility(View.GONE);
                                img.setVisibility(View.VISIBLE);
                                iv_gif_img.setVisibility(View.GONE);
                                img.setImageDrawable(resource);
                            }

                            return false;
                        }
                    })
                    .into(img);
        }
    }

    /**
     * Loads a large image with centerInside, which only shrinks images larger than the view, and
     * hides the optional progress bar on either outcome.
     */
    public static void loadZoomPic(String url, ImageView img, ProgressBar pb, BaseActivity context, int width, int height) {

        if (context == null) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            if ((Build.VERSION.SDK_INT > 17 && context.isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && context.isFinishing())) {
                return;
            }

            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }

            // centerInside never enlarges a small image, unlike the fitCenter of the other
            // loadZoomPic.
            RequestOptions options = new RequestOptions()
                    .centerInside();

            Glide.with(context)
                    .load(url.trim())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (pb != null) {
                                pb.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (pb != null) {
                                pb.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(img);
        }
    }


    /**
     * 加载错误时默认显示图片
     */
    public static void loadPic(Context context, String url, ImageView img, int errorResId) {

        // Loads a URL, which must be non-null because it is trimmed, and on failure shows the
        // drawable errorResId.
        if (context == null) {
            return;
        }

        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        // The error drawable is resolved up front and wrapped in its own Glide request, which runs
        // only if the main load fails.
        Drawable drawable = ContextCompat.getDrawable(context, errorResId);

        Glide.with(context)
                .load(url.trim())
                .error(Glide.with(context).load(drawable))
                .into(img);
    }


    /**
     * 直接从项目资源中加载图片，使用GIF处理代码循环读取次数，默认不循环
     */
    public static void loadResourceImag(Context context, int resourceId, ImageView imageView, boolean playGif) {
        // When playGif is true, the resource is decoded as a GIF that plays once. Otherwise the
        // resource is set straight on the view without Glide.
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed())
                || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        if (playGif) {   //播放GIF的时候
            Glide.with(context)
                    .asGif()
                    .load(resourceId)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                // A loop count of 1 makes the animation play a single time and
                                // stop.
                                resource.setLoopCount(1);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        } else {         //播放图片的时候
            imageView.setImageResource(resourceId);
        }
    }


    /**
     * 使用网络图片加载GIF
     */
    public static void loadGifImagForUrl(Context context, String url, ImageView imageView) {
        // Loads an untrimmed URL as an animated GIF that plays once; data that is not a GIF makes
        // the request fail.
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed())
                || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        Glide.with(context)
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            resource.setLoopCount(1);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 直接从项目资源中加载图片，使用GIF处理代码循环读取次数，默认不循环
     */
    public static void loadResourceImag(Context context, int resourceId, ImageView imageView, boolean playGif, OnImgLoadFinish finish) {
        // Same as the other loadResourceImag, and also calls finish when the GIF is ready.
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed())
                || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }

        if (playGif) {   //播放GIF的时候
            // skipMemoryCache makes each call decode a new GifDrawable instead of taking one from
            // memory, so the loop count is set on a new animation.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true);
            Glide.with(context)
                    .asGif()
                    .apply(options)
                    .load(resourceId)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                resource.setLoopCount(1);
                            }
                            // The callback fires when the GIF is ready to show, not when its
                            // single play ends. The still-image branch never calls it.
                            if (finish != null) {
                                finish.onLoadFinish();
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        } else {         //播放图片的时候
            imageView.setImageResource(resourceId);
        }
    }

    /**
     * 加载圆角的位图
     */
    public static void loadroundBitmapByShader(Context context, String url, ImageView imageView, int... radu) {
        // Loads an untrimmed URL with centre-crop and rounded corners.
        if (context == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) || (Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
            return;
        }
        // The radius defaults to 5 when no value is passed, and only the first value counts. For
        // example, calling with no radius passes 5 to UtileUse.dip2px.
        int realRadu = 5;
        if (radu.length > 0) {
            realRadu = radu[0];
        }
        // DiskCacheStrategy.ALL stores both the source data and the transformed result on disk.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(UtileUse.dip2px(realRadu)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Callback used by the GIF branch of the five-argument loadResourceImag, invoked once the GIF
     * resource is ready.
     */
    public interface OnImgLoadFinish {
        void onLoadFinish();
    }
}
