/*
 * Glide loading helpers for image views. The ImageFilterView variants crop to a circle, optionally
 * add a border, and show a fixed placeholder while loading. The ImageView variants load plainly or
 * with caller-built RequestOptions.
 */
package com.torromex.okrt.android.util.extension

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.GlideCircleBorderTransform

/**
 *圆形的圖片加载
 */
fun ImageFilterView.load(url: String?) {
    // Crops to a circle and shows default_head until the image arrives.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .placeholder(R.drawable.default_head)
        .into(this)
}

/**
 *圆形的圖片加载 带描边
 */
fun ImageFilterView.loadWithBorder(
    url: String?,
    borderWidth: Float = 2f,
    @ColorRes colorId: Int = android.R.color.white
) {
    // CircleCrop runs first and the border transform second, so the border follows the circular
    // edge. colorId is a color resource, resolved to a color int here.
    val multiTransformation = MultiTransformation<Bitmap>(
        CircleCrop(),
        GlideCircleBorderTransform(borderWidth, ContextCompat.getColor(context, colorId))
    )
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(multiTransformation))
        .placeholder(R.drawable.default_head)
        .into(this)
}

/**
 *圆形的圖片加载
 */
fun ImageFilterView.loadProjectLogo(url: String?) {
    // Same circle crop, but with model_load_fail as the placeholder.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .placeholder(R.drawable.model_load_fail)
        .into(this)
}

/**
 * ImageView 加载延伸方法
 */
fun ImageView.load(url: String, options: (RequestOptions) -> RequestOptions) {
    // options receives a fresh RequestOptions and returns the one to apply, for example {
    // it.centerCrop() }.
    Glide.with(context).load(url).apply(options(RequestOptions())).into(this)
}

/**
 * ImageView 加载延伸方法
 */
fun ImageView.load(url: String?) {
    // No transformation or placeholder is applied.
    Glide.with(context).load(url).into(this)

}
