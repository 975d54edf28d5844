/*
 * Abstract RecyclerView adapter base that subclasses extend for shared binding helpers. It sets
 * HTML-formatted text and loads circular avatars, either from a path string or from a drawable
 * resource id. Both avatar loads show default_head as a placeholder.
 */
package com.torromex.okrt.android.ui.base;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torromex.okrt.android.R;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    public void setViewHtml(String html,TextView textView){
        textView.setText(Html.fromHtml(html));
    }


    /**
     * 加载头像
     */
    public void setGlideCropImage(Context context, String path, ImageView imageView) {
        // Circle-cropped load from a string path or URL, with default_head shown until it loads.
        Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.default_head)
                .into(imageView);
    }

    /**
     * 加载头像
     */
    public void setGlideCropImage(Context context, int path, ImageView imageView) {
        // Boxing with Integer.valueOf picks Glide's load(Integer) overload, which treats the value
        // as a drawable resource id.
        Glide.with(context).load(Integer.valueOf(path)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.default_head)
                .into(imageView);
    }


}
