package com.torromex.okrt.android.ui.base;

/**
 * Callback that receives a new title string through onModify.
 */
public interface ModifyObjectsTitle {
    void onModify(String title);
}
