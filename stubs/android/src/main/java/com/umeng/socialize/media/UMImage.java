/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share: a drawable resource. */
public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public Object getSource() {
        return source;
    }
}
