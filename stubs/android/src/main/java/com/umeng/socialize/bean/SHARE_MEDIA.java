/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize.bean;

/** Share platforms. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    DINGTALK("com.alibaba.android.rimet"),
    SINA("com.sina.weibo");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the platform's app. */
    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name().toLowerCase();
    }
}
