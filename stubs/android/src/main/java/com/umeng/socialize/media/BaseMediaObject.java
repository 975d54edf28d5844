/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize.media;

/** Common fields of shared media. */
public abstract class BaseMediaObject {
    protected String mTitle;
    protected String mDescription;
    protected UMImage mThumb;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
