/*
 * Stand-in for UMeng share (com.umeng.umsdk:share-core/share-board), which no registry serves:
 * sharing goes to other apps through UMeng's SDKs, so here a share does nothing but report success
 * to its listener; the share board is a plain list dialog of the platforms.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/** A pick on the share board. */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
